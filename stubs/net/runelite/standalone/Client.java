// Stand-in for the game engine's client: its menu, chat, NPC slots and definitions, with no game loop, network or drawing.
package net.runelite.standalone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gameserver.GameServer;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Tile;
import net.runelite.api.events.MenuEntryAdded;
import net.runelite.client.eventbus.EventBus;

public final class Client implements net.runelite.api.Client
{
	static int gameCycle;
	static boolean lowMemory;
	static int[][] field794 = new int[104][104];
	static int field868;
	static ComponentType field936;
	static int toplevel = -1;
	static final SubInterfaces subInterfaces = new SubInterfaces();
	public static String[] menuOptions = new String[500];
	public static String[] menuTargets = new String[500];
	public static int[] menuTypes = new int[500];
	public static int[] menuIdentifiers = new int[500];
	public static int[] menuActionParams0 = new int[500];
	public static int[] menuActionParams1 = new int[500];
	public static boolean[] menuBooleanArray = new boolean[500];
	public static int menuOptionCount;
	// How many menu entries MenuEntryAdded has been posted for.
	private static int menuOptionsPosted;
	// The one height map: plane, tile x, tile y.
	static int[][][] tileHeights = new int[4][104][104];
	static int[] varps = new int[2000];
	public static NPCEntity[] npcs = new NPCEntity[32768];
	public static final List<String> chat = new ArrayList<>();
	private static Map<Integer, NPCType> npcTypes;

	public EventBus callbacks;
	// The tile that the host marks under the mouse.
	public Tile selectedSceneTile;
	public boolean interpolateNpcAnimations;

	static final class SubInterfaces extends HashMap<Integer, SubInterface>
	{
		void put(SubInterface subInterface, int parentId)
		{
			put(parentId, subInterface);
		}
	}

	public static void onMenuOptionsChanged(int arg)
	{
		int from = Math.min(menuOptionsPosted, menuOptionCount);
		int to = menuOptionCount;
		menuOptionsPosted = to;
		for (int i = from; i < to; ++i)
		{
			class10.clientInstance.callbacks.post(MenuEntryAdded.class, new MenuEntryAdded(menuOptions[i], menuTargets[i], menuTypes[i], menuIdentifiers[i], menuActionParams0[i], menuActionParams1[i]));
		}
	}

	static void addChat(Object type, String name, String message)
	{
		String line = "[" + type + "] " + (name.isEmpty() ? "" : name + ": ") + message;
		System.out.println(line);
		chat.add(line);
	}

	@Override
	public Tile getSelectedSceneTile()
	{
		return selectedSceneTile;
	}

	@Override
	public void insertMenuItem(String option, String target, int opcode, int identifier, int param0, int param1, boolean forceLeftClick)
	{
		menuOptions[menuOptionCount] = option;
		menuTargets[menuOptionCount] = target;
		menuTypes[menuOptionCount] = opcode;
		menuIdentifiers[menuOptionCount] = identifier;
		menuActionParams0[menuOptionCount] = param0;
		menuActionParams1[menuOptionCount] = param1;
		menuBooleanArray[menuOptionCount] = forceLeftClick;
		++menuOptionCount;
		onMenuOptionsChanged(-1);
	}

	/**
	 * The sender argument is dropped, and the message goes only to standard output and the chat
	 * list, where the real client adds it to the chat box with its sender.
	 */
	@Override
	public void addChatMessage(ChatMessageType type, String name, String message, String sender)
	{
		addChat(type, name, message);
	}

	/**
	 * Only script 96 does anything here, and every other script id is ignored, unlike the real
	 * client, which runs the script with the given arguments.
	 */
	@Override
	public void runScript(Object... args)
	{
		// Script 96 sends its text as public chat to the game server.
		if (args[0].equals(96))
		{
			GameServer.receive((String)args[2]);
		}
	}

	@Override
	public NPCEntity[] getCachedNPCs()
	{
		return npcs;
	}

	@Override
	public NPCType getNpcDefinition(int id)
	{
		if (npcTypes == null)
		{
			npcTypes = readNpcTypes();
		}
		return npcTypes.get(id);
	}

	// Each line of npcs.txt: id, name, combat level, size, and optionally the varp and the ids it picks among.
	private static Map<Integer, NPCType> readNpcTypes()
	{
		Map<Integer, NPCType> types = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(Client.class.getResourceAsStream("npcs.txt"), StandardCharsets.UTF_8)))
		{
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				if (line.isBlank() || line.startsWith("#"))
				{
					continue;
				}
				String[] parts = line.split(",");
				NPCType type = new NPCType();
				type.id = Integer.parseInt(parts[0]);
				type.name = parts[1];
				type.combatLevel = Integer.parseInt(parts[2]);
				type.size = Integer.parseInt(parts[3]);
				if (parts.length > 4)
				{
					type.varp = Integer.parseInt(parts[4]);
					type.configs = Arrays.stream(parts[5].split(";")).mapToInt(Integer::parseInt).toArray();
				}
				types.put(type.id, type);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return types;
	}

	@Override
	public EventBus getCallbacks()
	{
		return callbacks;
	}

	@Override
	public int getPlane()
	{
		return ItemContainer.level;
	}

	@Override
	public boolean isInterpolateNpcAnimations()
	{
		return interpolateNpcAnimations;
	}
}
