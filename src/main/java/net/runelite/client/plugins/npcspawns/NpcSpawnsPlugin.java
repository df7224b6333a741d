/*
 * Developer plugin that turns shift-held right-clicks into spawn edits sent as game commands.
 * startUp installs the panel's toolbar button, reads the config, subscribes to events and
 * registers a key listener, and shutDown undoes these. While shiftDown is set, onMenuEntryAdded
 * adds "Spawn NPC" beside "Walk here" and "Remove NPC" beside NPC examine entries.
 * onMenuOptionClicked turns those entries into ::addspawn or ::removespawn commands, taking the
 * spawn parameters from the panel.
 */
package net.runelite.client.plugins.npcspawns;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Provides;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.MenuOpcode;
import net.runelite.api.NPC;
import net.runelite.api.Tile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ConfigChanged;
import net.runelite.api.events.FocusChanged;
import net.runelite.api.events.MenuEntryAdded;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.PluginType;
import net.runelite.client.plugins.devtools.DevToolsPlugin;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.NavigationButton;
import net.runelite.client.util.ImageUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
	name = "NPC Spawn Editor",
	type = PluginType.UTILITY,
	description = "Edit NPC spawns",
	tags = {"tool", "spawn", "npcs"},
	enabledByDefault = false,
	developerPlugin = true
)
@Singleton
public class NpcSpawnsPlugin extends Plugin
{
	private static final Logger log = LoggerFactory.getLogger(NpcSpawnsPlugin.class);

	@Inject
	private Client client;
	@Inject
	private ClientThread clientThread;
	@Inject
	private ClientToolbar clientToolbar;
	@Inject
	private NpcSpawnsInput inputListener;
	@Inject
	private KeyManager keyManager;
	@Inject
	private NpcSpawnConfig config;
	@Inject
	private EventBus eventbus;

	private NpcSpawnsPanel uiPanel;
	private NavigationButton uiNavigationButton;
	// Set through setShiftDown and cleared when the window loses focus; both inserted menu entries
	// depend on it.
	private boolean shiftDown;
	private static final String WALK_HERE = "Walk here";
	private static final String REMOVE = "Remove NPC";
	private static final String SPAWN = "Spawn NPC";

	private static final Set<MenuOpcode> NPC_MENU_ACTIONS = ImmutableSet.of(MenuOpcode.NPC_FIRST_OPTION,
		MenuOpcode.NPC_SECOND_OPTION, MenuOpcode.NPC_THIRD_OPTION, MenuOpcode.NPC_FOURTH_OPTION, MenuOpcode.NPC_FIFTH_OPTION);

	private File spawnsFolder;

	@Provides
	NpcSpawnConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(NpcSpawnConfig.class);
	}

	@Override
	protected void startUp() throws Exception
	{
		final BufferedImage icon = ImageUtil.getResourceStreamFromClass(DevToolsPlugin.class, "devtools_icon.png");

		uiPanel = injector.getInstance(NpcSpawnsPanel.class);

		uiNavigationButton = NavigationButton.builder()
			.tooltip("NPC Spawns")
			.icon(icon)
			.priority(6)
			.panel(uiPanel)
			.build();

		clientToolbar.addNavigation(uiNavigationButton);

		// The config is read before subscribing, so spawnsFolder is set before any change event
		// can arrive.
		updateConfig();
		addSubscriptions();

		keyManager.registerKeyListener(inputListener);

		clientThread.invoke(() ->
		{
		});
	}

	@Override
	protected void shutDown() throws Exception
	{
		eventbus.unregister(this);
		keyManager.unregisterKeyListener(inputListener);
		clientToolbar.removeNavigation(uiNavigationButton);
	}

	private void addSubscriptions()
	{
		eventbus.subscribe(ConfigChanged.class, this, this::onConfigChanged);
		eventbus.subscribe(FocusChanged.class, this, this::onFocusChanged);
		eventbus.subscribe(MenuEntryAdded.class, this, this::onMenuEntryAdded);
		eventbus.subscribe(MenuOptionClicked.class, this, this::onMenuOptionClicked);
	}

	private void onConfigChanged(ConfigChanged configChanged)
	{
		// The group name must match the @ConfigGroup value on NpcSpawnConfig, or changes are
		// ignored.
		if (!configChanged.getGroup().equals("npcspawneditor"))
		{
			return;
		}

		updateConfig();
	}

	private void onFocusChanged(final FocusChanged focusChanged)
	{
		// Losing focus clears the flag, so a shift release missed while the window was unfocused
		// cannot leave the spawn entries enabled.
		if (!focusChanged.isFocused())
		{
			shiftDown = false;
		}
	}

	private void onMenuEntryAdded(MenuEntryAdded event)
	{
		int type = event.getType();

		// Strip the deprioritize offset from the menu type
		if (type >= 2000)
		{
			type -= 2000;
		}

		// "Walk here" is matched by its option text, and its target, identifier and params are
		// copied into a RUNELITE entry named "Spawn NPC".
		if (shiftDown && event.getOption().equals(WALK_HERE))
		{
			Tile selectedSceneTile = client.getSelectedSceneTile();
			// Without a hovered tile there is no spawn location, so no entry is added; the click
			// handler re-reads the tile for the same reason.
			if (selectedSceneTile == null)
			{
				return;
			}

			client.insertMenuItem(SPAWN, event.getTarget(), MenuOpcode.RUNELITE.getId(), event.getIdentifier(), event.getActionParam0(), event.getActionParam1(), false);
		}
		else if (shiftDown && type == MenuOpcode.EXAMINE_NPC.getId())
		{
			// The test above uses the stripped type, so an examine entry 2000 above EXAMINE_NPC's
			// id still matches; the click handler uses the copied identifier as an index into the
			// cached NPC array.
			client.insertMenuItem(REMOVE, event.getTarget(), MenuOpcode.RUNELITE.getId(), event.getIdentifier(), event.getActionParam0(), event.getActionParam1(), false);
		}
	}

	private void onMenuOptionClicked(MenuOptionClicked click)
	{
		if (click.getMenuOpcode() == MenuOpcode.RUNELITE && click.getOption().equals(SPAWN))
		{
			Tile target = client.getSelectedSceneTile();

			if (target == null)
			{
				return;
			}
			final WorldPoint worldPoint = target.getWorldLocation();
			int npcId = uiPanel.getNpcId();

			int walkRange = uiPanel.getWalkRange();

			String direction = uiPanel.getDirection();

			// For example, ID 1234, range 5, tile (3222, 3218) and a facing starting with N give
			// "::addspawn 1234 5 3222 3218 N"; the command is echoed to the console, then sent.
			String command = String.format("::addspawn %d %d %d %d %s", npcId, walkRange, worldPoint.getX(), worldPoint.getY(), direction);
			client.addChatMessage(ChatMessageType.CONSOLE, "", command, "RL+");
			// Script 96 sends the command as a chat message
			client.runScript(96, ChatMessageType.PUBLICCHAT, command);
			// Consuming the click stops the client from acting on the clicked entry itself.
			click.consume();
			return;
		}

		if (click.getMenuOpcode() == MenuOpcode.RUNELITE && click.getOption().equals(REMOVE))
		{
			int id = click.getIdentifier();
			NPC[] cachedNPCs = client.getCachedNPCs();
			// An empty slot at this index means the NPC is gone, and nothing is sent.
			NPC npc = cachedNPCs[id];

			if (npc == null)
			{
				return;
			}
			// The command carries the cached-array index, not the definition ID.
			String command = "::removespawn " + id;
			client.runScript(96, ChatMessageType.PUBLICCHAT, command);
			click.consume();
			return;
		}
	}

	private void updateConfig()
	{
		// Rebuilt at startup and on each change to the group, from the configured path as given.
		spawnsFolder = new File(config.outputLocation());
	}

	void setShiftDown(boolean shiftDown)
	{
		this.shiftDown = shiftDown;
	}

}
