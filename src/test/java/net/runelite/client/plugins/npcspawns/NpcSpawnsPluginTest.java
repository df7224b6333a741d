/*
 * Drives the NPC spawn editor plugin end to end through the host wiring. Each test starts a fresh
 * injector, then feeds key events through KeyManager, menu inserts through the engine client, and
 * clicks and focus changes through the event bus. Results are read from the engine's static menu
 * arrays, its chat log, the game server's received list and the panel's Swing components. Because
 * those are static, setUp clears them and sets a selected tile before every test. Searches go
 * through the real text field and wait on the Swing thread before the result list is read.
 */
package net.runelite.client.plugins.npcspawns;

import com.google.inject.Injector;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import gameserver.GameServer;
import net.runelite.api.MenuOpcode;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.FocusChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.PluginHost;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.components.IconTextField;
import net.runelite.standalone.Client;
import net.runelite.standalone.NPCEntity;
import net.runelite.standalone.class10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class NpcSpawnsPluginTest
{
	private Injector injector;
	private NpcSpawnsPlugin plugin;
	private Client client;
	private EventBus eventBus;
	private NpcSpawnsPanel panel;

	@Before
	public void start() throws Exception
	{
		injector = PluginHost.start();
		plugin = injector.getInstance(NpcSpawnsPlugin.class);
		client = class10.clientInstance;
		eventBus = injector.getInstance(EventBus.class);
		// The panel is the toolbar's first tab, the only one the plugin adds, as the first test
		// checks.
		panel = (NpcSpawnsPanel)injector.getInstance(ClientToolbar.class).getComponentAt(0);
		// Menu count, chat and server log are static on their classes, so they carry over between
		// tests unless cleared here.
		Client.menuOptionCount = 0;
		Client.onMenuOptionsChanged(-1);
		Client.chat.clear();
		GameServer.received.clear();
		// A selected tile at 3200, 3200 on plane 0 gives spawn commands their coordinates unless a
		// test replaces or nulls it.
		client.selectedSceneTile = () -> new WorldPoint(3200, 3200, 0);
	}

	/**
	 * Depth-first search that tests each child before descending into it, returning the first
	 * match or null when no component of that type exists.
	 */
	private static <T extends Component> T find(Container container, Class<T> type)
	{
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
			{
				return type.cast(component);
			}
			T found = component instanceof Container ? find((Container)component, type) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/**
	 * Reads a private plugin field by reflection, so tests can check state that has no getter.
	 */
	private Object pluginField(String name) throws Exception
	{
		Field field = NpcSpawnsPlugin.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(plugin);
	}

	/**
	 * The event goes through KeyManager, so it reaches the plugin only while its key listener is
	 * registered; id picks press or release.
	 */
	private void shift(int id)
	{
		injector.getInstance(KeyManager.class).dispatchKeyEvent(new KeyEvent(new JPanel(), id, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
	}

	private List<String> menu()
	{
		// Only the first menuOptionCount entries are live; later array slots may hold old options.
		return Arrays.asList(Arrays.copyOf(Client.menuOptions, Client.menuOptionCount));
	}

	// Clicks the menu entry with that option, as the host posts the click.
	private MenuOptionClicked click(String option)
	{
		// indexOf finds the first entry with that option, so with duplicates the earliest one is
		// clicked.
		int i = menu().indexOf(option);
		// Maps the entry's raw type back to a MenuOpcode; a type that no constant carries makes
		// orElseThrow fail the test.
		MenuOpcode opcode = Arrays.stream(MenuOpcode.values()).filter(o -> o.getId() == Client.menuTypes[i]).findFirst().orElseThrow();
		MenuOptionClicked click = new MenuOptionClicked(option, Client.menuTargets[i], opcode, Client.menuIdentifiers[i]);
		eventBus.post(MenuOptionClicked.class, click);
		return click;
	}

	// Types the text at the end of the search bar and presses Enter, then waits for the Swing thread.
	private List<Object> search(String text) throws Exception
	{
		JTextField field = find(find(panel, IconTextField.class), JTextField.class);
		// Text is appended, not replaced, so searches build on each other: "man" followed by
		// "kind" searches for "mankind".
		field.getDocument().insertString(field.getDocument().getLength(), text, null);
		// Fires the field's action listeners as Enter would, on the Swing thread.
		SwingUtilities.invokeAndWait(field::postActionEvent);
		// The empty task waits until anything the action queued on the Swing thread has run, so
		// the list is read after the search finishes.
		SwingUtilities.invokeAndWait(() ->
		{
		});
		ListModel<?> results = find(panel, JList.class).getModel();
		Object[] items = new Object[results.getSize()];
		Arrays.setAll(items, results::getElementAt);
		return Arrays.asList(items);
	}

	@Test
	public void startUpAddsTheNpcSpawnsTab()
	{
		ClientToolbar toolbar = injector.getInstance(ClientToolbar.class);
		assertEquals(1, toolbar.getTabCount());
		assertEquals("NPC Spawns", toolbar.getTitleAt(0));
	}

	@Test
	public void searchListsTheNpcsWhoseNameHoldsTheText() throws Exception
	{
		List<Boolean> onSwingThread = new ArrayList<>();
		// Records, for every change of the field's editable flag, whether it happened on the Swing
		// thread.
		find(find(panel, IconTextField.class), JTextField.class).addPropertyChangeListener("editable", e -> onSwingThread.add(SwingUtilities.isEventDispatchThread()));
		// Results read as "id: name", and "man" matching "Man" shows the match ignores case.
		assertEquals(List.of("1: Man", "2: Woman"), search("man"));
		// A search changes the editable flag twice, and both changes must run on the Swing thread.
		assertEquals(List.of(true, true), onSwingThread);
	}

	@Test
	public void searchWithAnEmptyBarOrNoMatch() throws Exception
	{
		IconTextField searchBar = find(panel, IconTextField.class);
		// An empty bar yields no results and leaves the label showing SEARCH.
		assertEquals(List.of(), search(""));
		assertEquals("SEARCH", find(searchBar, JLabel.class).getText());

		search("man");
		// The bar now holds "mankind", which matches nothing, so the label shows ERROR and the
		// field is editable again.
		assertEquals(List.of(), search("kind"));
		assertEquals("ERROR", find(searchBar, JLabel.class).getText());
		assertTrue(find(searchBar, JTextField.class).isEditable());
	}

	@Test
	public void spawnNpcSendsAddSpawn()
	{
		// With Shift held, the plugin appends Spawn NPC after the engine's Walk here entry, typed
		// as RUNELITE.
		shift(KeyEvent.KEY_PRESSED);
		client.insertMenuItem("Walk here", "", 23, 0, 50, 50, false);
		assertEquals(List.of("Walk here", "Spawn NPC"), menu());
		assertEquals(MenuOpcode.RUNELITE.getId(), Client.menuTypes[1]);

		find(panel, JFormattedTextField.class).setText("1");
		find(panel, JSpinner.class).setValue(5);
		MenuOptionClicked click = click("Spawn NPC");

		// The command carries the id field's value, the spinner's value, then the selected tile's
		// x and y, followed by N.
		assertEquals(List.of("::addspawn 1 5 3200 3200 N"), GameServer.received);
		// The same command is echoed to chat as a console message.
		assertEquals(List.of("[CONSOLE] ::addspawn 1 5 3200 3200 N"), Client.chat);
		// The click is consumed, so the engine does not act on the entry itself.
		assertTrue(click.isConsumed());
	}

	@Test
	public void spawnNpcNeedsShiftAndATileAndReadsGroupedIds()
	{
		client.insertMenuItem("Walk here", "", 23, 0, 50, 50, false);
		// Without Shift the plugin adds nothing.
		assertEquals(List.of("Walk here"), menu());

		shift(KeyEvent.KEY_PRESSED);
		client.insertMenuItem("Walk here", "", 23, 0, 50, 50, false);
		client.selectedSceneTile = null;
		// With no selected tile the click is left unconsumed and nothing is sent.
		assertFalse(click("Spawn NPC").isConsumed());
		assertEquals(List.of(), GameServer.received);

		client.selectedSceneTile = () -> new WorldPoint(3200, 3201, 0);
		// Grouped digits "1,234" are read as 1234; the spinner keeps its default of 0 and the
		// tile's y is now 3201.
		find(panel, JFormattedTextField.class).setText("1,234");
		click("Spawn NPC");
		assertEquals(List.of("::addspawn 1234 0 3200 3201 N"), GameServer.received);

		shift(KeyEvent.KEY_RELEASED);
		client.insertMenuItem("Walk here", "", 23, 0, 50, 50, false);
		// The menu is never cleared here, so earlier entries stay and only the last Walk here,
		// added after the release, lacks a Spawn NPC.
		assertEquals(List.of("Walk here", "Walk here", "Spawn NPC", "Walk here"), menu());
	}

	@Test
	public void removeNpcSendsRemoveSpawnForTheCacheSlot()
	{
		shift(KeyEvent.KEY_PRESSED);
		// Cache slot 7 holds an NPC, matching the identifier 7 of both Examine entries.
		Client.npcs[7] = new NPCEntity();
		client.insertMenuItem("Examine", "Man", MenuOpcode.EXAMINE_NPC.getId(), 7, 0, 0, false);
		// An Examine entry whose type is the Examine NPC id plus 2000 also gets Remove NPC.
		client.insertMenuItem("Examine", "Man", MenuOpcode.EXAMINE_NPC.getId() + 2000, 7, 0, 0, false);
		assertEquals(List.of("Examine", "Remove NPC", "Examine", "Remove NPC"), menu());

		assertTrue(click("Remove NPC").isConsumed());
		// The removal names the cache slot taken from the entry's identifier.
		assertEquals(List.of("::removespawn 7"), GameServer.received);

		Client.npcs[7] = null;
		click("Remove NPC");
		// With slot 7 empty the click sends nothing more.
		assertEquals(List.of("::removespawn 7"), GameServer.received);
	}

	@Test
	public void focusLossReleasesShift()
	{
		shift(KeyEvent.KEY_PRESSED);
		// Losing focus clears the Shift flag, since the release may never reach the client.
		eventBus.post(FocusChanged.class, new FocusChanged(false));
		client.insertMenuItem("Walk here", "", 23, 0, 50, 50, false);
		assertEquals(List.of("Walk here"), menu());
	}

	@Test
	public void spawnsFolderFollowsTheConfig() throws Exception
	{
		// With no stored setting the plugin uses the config's default folder.
		assertEquals(new File("./norse-game-server/data/npcs/spawns/"), pluginField("spawnsFolder"));

		// Setting the key posts a ConfigChanged event, and the plugin updates its folder from it.
		injector.getInstance(ConfigManager.class).setConfiguration("npcspawneditor", "npcSpawnsFolder", "/tmp/spawns");
		assertEquals("/tmp/spawns", injector.getInstance(NpcSpawnConfig.class).outputLocation());
		assertEquals(new File("/tmp/spawns"), pluginField("spawnsFolder"));
	}

	@Test
	public void shutDownStopsMenuEventsAndShift() throws Exception
	{
		shift(KeyEvent.KEY_PRESSED);
		plugin.shutDown();
		client.insertMenuItem("Walk here", "", 23, 0, 50, 50, false);
		assertEquals(List.of("Walk here"), menu());

		shift(KeyEvent.KEY_RELEASED);
		// Shutdown unregisters the key listener, so the release is never seen and the flag stays
		// true.
		assertEquals(true, pluginField("shiftDown"));
	}
}
