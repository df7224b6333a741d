/*
 * Side panel that gathers the spawn parameters and offers a name search over NPC definitions. The
 * constructor builds an ID field, a walk-range spinner, a facing combo box, and a search bar above
 * a result list. An action in the bar queues lookup on the client thread, which scans the
 * definitions there and posts every component change back to the Swing thread. The plugin reads
 * the current ID, range and facing through the three getters each time a spawn entry is clicked.
 */
package net.runelite.client.plugins.npcspawns;

import com.google.common.base.Strings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyListener;
import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import net.runelite.api.Client;
import net.runelite.api.NPCDefinition;
import net.runelite.api.coords.Direction;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.PluginPanel;
import net.runelite.client.ui.components.ComboBoxListRenderer;
import net.runelite.client.ui.components.IconTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class NpcSpawnsPanel extends PluginPanel
{
	private static final Logger log = LoggerFactory.getLogger(NpcSpawnsPanel.class);

	private final ScheduledExecutorService executor;
	private final Client client;
	private final ClientThread clientThread;
	private final NpcSpawnsPlugin plugin;
	private final IconTextField searchBar;
	private final JList searchResults;
	private final JFormattedTextField spawnIdTextField;
	private final JSpinner walkDistance;
	private final JComboBox<Direction> directionComboBox;

	/**
	 * Set true on the Swing thread when a scan starts and false when its result is posted.
	 */
	private boolean loading = false;

	@Inject
	public NpcSpawnsPanel(NpcSpawnsPlugin plugin, Client client, ScheduledExecutorService executor, ClientThread clientThread)
	{
		this.client = client;
		this.clientThread = clientThread;
		this.executor = executor;
		this.plugin = plugin;
		log.info("Executor is null? {}", executor == null);
		setBorder(new EmptyBorder(7, 10, 0, 10));
		setBackground(ColorScheme.DARK_GRAY_COLOR);
		setLayout(new GridBagLayout());

		// Constraints for the one child, the container: column 0, row 1, stretched across by
		// weightx 1, with a 10 pixel bottom inset.
		final var c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.PAGE_END;
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 1;
		c.weighty = 0;
		c.insets = new Insets(0, 0, 10, 0);

		final var container = new JPanel();
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

		// Create input panel
		final var inputPanel = new JPanel();
		inputPanel.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		// Three rows of two columns are filled in add order, so each label added below lands to
		// the left of its field.
		inputPanel.setLayout(new GridLayout(3, 2));
		inputPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		// The field uses the default locale's number format, which can insert grouping separators;
		// getNpcId strips commas before parsing for that reason.
		spawnIdTextField = new JFormattedTextField(NumberFormat.getInstance());
		spawnIdTextField.setText("0");
		// The default number model starts at 0 with step 1 and no bounds, and holds Integer values
		// that getWalkRange unboxes.
		walkDistance = new JSpinner(new SpinnerNumberModel());
		directionComboBox = new JComboBox<>(Direction.values());
		directionComboBox.setRenderer(new ComboBoxListRenderer());

		inputPanel.add(new JLabel("ID:"));
		inputPanel.add(spawnIdTextField);

		inputPanel.add(new JLabel("Range:"));
		inputPanel.add(walkDistance);

		inputPanel.add(new JLabel("Face:"));
		inputPanel.add(directionComboBox);

		// Create search panel
		var searchPanel = new JPanel();
		searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.Y_AXIS));

		// Create search bar
		searchBar = new IconTextField();
		searchBar.setIcon(IconTextField.Icon.SEARCH);
		searchBar.setPreferredSize(new Dimension(PluginPanel.PANEL_WIDTH - 20, 30));
		searchBar.setMaximumSize(new Dimension(1000, 30));
		searchBar.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		searchBar.setHoverBackgroundColor(ColorScheme.DARK_GRAY_HOVER_COLOR);
		searchBar.setMinimumSize(new Dimension(0, 30));
		// Each action event hands a lookup to the client thread, the thread that reads the definitions.
		searchBar.addActionListener(e -> clientThread.invoke(this::lookup));

		// Create results list
		searchResults = new JList(new DefaultListModel());
		final var scrollableList = new JScrollPane(searchResults);
		scrollableList.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		scrollableList.setBorder(new EmptyBorder(5, 5, 5, 5));
		scrollableList.setPreferredSize(new Dimension(0, 330));
		scrollableList.setAlignmentY(Component.BOTTOM_ALIGNMENT);

		searchBar.setOnClear(() -> ((DefaultListModel<?>)searchResults.getModel()).clear());

		searchPanel.add(searchBar);
		searchPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		searchPanel.add(scrollableList);
		searchPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);

		// Glue at both ends of the vertical box takes up spare height, so the input and search
		// sections stay together between them.
		container.add(Box.createGlue());
		container.add(inputPanel);
		container.add(Box.createRigidArea(new Dimension(0, 10)));
		container.add(searchPanel);
		container.add(Box.createGlue());

		add(container, c);
	}

	@Override
	public void onActivate()
	{
		super.onActivate();
		// Focus goes to the search bar each time the panel is shown, so typing can start a search
		// at once.
		searchBar.requestFocusInWindow();
	}

	/**
	 * Uses client to find all NPCs matching specified name.
	 */
	private void lookup()
	{
		String lookup = searchBar.getText();
		System.out.println("TESTING");

		// Null or empty text returns before the bar is locked, so no unlock is needed on this
		// path.
		if (Strings.isNullOrEmpty(lookup))
		{
			return;
		}

		// The bar stays locked while the scan runs, and both exit paths below unlock it again. The
		// components are changed on the Swing thread.
		SwingUtilities.invokeLater(() ->
		{
			searchBar.setEditable(false);
			searchBar.setIcon(IconTextField.Icon.LOADING_DARKER);

			loading = true;
		});

		// The model is captured by the Swing-thread lambdas below, which clear and refill it.
		DefaultListModel listModel = (DefaultListModel)searchResults.getModel();

		// Match NPC definition names against lookup
		Predicate<NPCDefinition> matchesInput = def -> def.getName().toLowerCase().contains(lookup.toLowerCase());
		// Scans definition ids 0 through 9499 in order, drops ids with no definition, keeps names
		// that contain the text regardless of case, and formats each as "id: name"; with text
		// "man", a definition 12 named Man becomes "12: Man".
		List<String> filteredNpcs = IntStream.range(0, 9500).mapToObj(client::getNpcDefinition)
			.filter(Objects::nonNull)
			.filter(matchesInput)
			.map(def -> def.getId() + ": " + def.getName())
			.collect(Collectors.toList());

		// With no match, the error icon is shown and the list is emptied, and the bar is unlocked
		// just as on the success path.
		if (filteredNpcs.size() == 0)
		{
			SwingUtilities.invokeLater(() ->
			{
				searchBar.setIcon(IconTextField.Icon.ERROR);
				searchBar.setEditable(true);
				loading = false;
				listModel.clear();
			});
			return;
		}

		// invokeLater runs tasks in the order they were queued, so this unlock always follows the
		// lock queued above; the old results are replaced in scan order.
		SwingUtilities.invokeLater(() ->
		{
			searchBar.setIcon(IconTextField.Icon.SEARCH);
			searchBar.setEditable(true);
			loading = false;

			listModel.clear();
			filteredNpcs.stream().forEach(listModel::addElement);
		});
	}

	/**
	 * Commas are removed before parsing, so "1,234" yields 1234; text that is still not a plain
	 * integer, such as empty text, makes parseInt throw NumberFormatException.
	 */
	public int getNpcId()
	{
		return Integer.parseInt(spawnIdTextField.getText().replace(",", ""));
	}

	public int getWalkRange()
	{
		return (int)walkDistance.getValue();
	}

	public String getDirection()
	{
		// Only the first letter of the selected constant's name is returned, uppercased, so a
		// constant named WEST yields "W".
		return Character.toString(((Direction)directionComboBox.getSelectedItem()).name().toUpperCase().charAt(0));
	}

	/**
	 * Key listeners are attached to the search bar, so they see keys only while the bar has focus;
	 * removal needs the same instance that was added.
	 */
	void addInputKeyListener(KeyListener l)
	{
		searchBar.addKeyListener(l);
	}

	void removeInputKeyListener(KeyListener l)
	{
		searchBar.removeKeyListener(l);
	}
}
