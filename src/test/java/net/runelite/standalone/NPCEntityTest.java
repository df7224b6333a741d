/*
 * Checks NPCEntity against the engine client made by PluginHost: identity and combat level from
 * its definition or a varp-driven transform, definition-change events, model and hull building,
 * packed animation frames, path movement, the component script command handler and a few static
 * helpers. Tests set the engine's static fields (varps, script stacks, interfaces, the net cache
 * socket, menu arrays) directly and read results back from them. setUp starts a fresh host and
 * clears the shared chat and server logs.
 */
package net.runelite.standalone;

import com.google.inject.Injector;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gameserver.GameServer;
import net.runelite.api.events.NpcDefinitionChanged;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

public class NPCEntityTest
{
	private Injector injector;
	private Client client;
	private NPCEntity npc;

	@Before
	public void start() throws Exception
	{
		injector = PluginHost.start();
		client = class10.clientInstance;
		npc = new NPCEntity();
		Client.chat.clear();
		GameServer.received.clear();
	}

	@Test
	public void identityComesFromTheDefinition()
	{
		npc.npcType = client.getNpcDefinition(5);
		assertEquals(5, npc.getId());
		assertEquals("Hill giant", npc.getName());
		assertEquals(28, npc.getCombatLevel());
		// With no transform, the transformed definition is the definition object itself.
		assertSame(npc.npcType, npc.getTransformedDefinition());
	}

	@Test
	public void identityComesFromTransformWithConfigsAndIsNoneWithout()
	{
		npc.npcType = client.getNpcDefinition(7);
		// Definition 7 transforms by varp 100: value 1 selects definition 3, the Guard of level
		// 21.
		Client.varps[100] = 1;
		assertEquals(3, npc.getId());
		assertEquals("Guard", npc.getName());
		assertEquals(21, npc.getCombatLevel());
		assertSame(client.getNpcDefinition(3), npc.getTransformedDefinition());

		Client.varps[100] = 2;
		// Value 2 selects no definition, so identity falls back to -1 and null.
		assertEquals(-1, npc.getId());
		assertNull(npc.getName());
		assertEquals(-1, npc.getCombatLevel());
		assertNull(npc.getTransformedDefinition());

		npc.npcType = null;
		// A null definition gives the same fallbacks rather than throwing.
		assertEquals(-1, npc.getId());
		assertNull(npc.getName());
	}

	@Test
	public void definitionChangePostsDespawnOrChange()
	{
		List<Object> events = new ArrayList<>();
		EventBus eventBus = injector.getInstance(EventBus.class);
		eventBus.subscribe(NpcDespawned.class, this, events::add);
		eventBus.subscribe(NpcDefinitionChanged.class, this, events::add);

		npc.onDefinitionChanged(null);
		npc.npcType = client.getNpcDefinition(1);
		npc.onDefinitionChanged(npc.npcType);
		npc.npcType = client.getNpcDefinition(7);
		Client.varps[100] = 2;
		npc.onDefinitionChanged(npc.npcType);

		// The three calls yield exactly one despawn followed by one definition change, compared by
		// the events' value equality.
		assertEquals(List.of(new NpcDespawned(npc), new NpcDefinitionChanged(npc)), events);
	}

	@Test
	public void modelJoinsTheSpotAnimationAndHullMovesWithTheNpc()
	{
		npc.npcType = client.getNpcDefinition(1);
		class96 model = (class96)npc.getModel();
		assertEquals(8, model.verticesX.length);
		// Definition 1 alone gives an 8-vertex model with field1405 false.
		assertEquals(128, npc.field532);
		assertFalse(model.field1405);

		npc.field519 = 4;
		npc.field486 = 0;
		npc.npcType.field3067 = 1;
		// With field519, field486 and the definition's field3067 set, the model joins a second
		// 8-vertex part for 16 in all.
		model = (class96)npc.getModel();
		// Restored at once so later reads of the definition see its old value.
		npc.npcType.field3067 = 0;
		assertEquals(16, model.verticesX.length);
		assertTrue(model.field1405);

		npc.x = 64;
		npc.y = 64;
		Rectangle hull = npc.getConvexHull().getBounds();
		npc.x += 128;
		// Moving the NPC one tile, 128 units, shifts the hull's bounds by 128.
		assertEquals(hull.x + 128, npc.getConvexHull().getBounds().x);

		npc.npcType = null;
		// Without a definition there is no hull.
		assertNull(npc.getConvexHull());
	}

	@Test
	public void interpolationPacksTheFramesWhileTheModelIsBuilt()
	{
		List<Integer> frames = new ArrayList<>();
		// The definition records the frame arguments and throws, so the test sees what getModel
		// passes without building a model.
		npc.npcType = new NPCType()
		{
			@Override
			class96 getModel(Sequence action, int actionFrame, Sequence movement, int movementFrame)
			{
				frames.add(actionFrame);
				frames.add(movementFrame);
				throw new IllegalStateException();
			}
		};
		client.interpolateNpcAnimations = true;
		npc.field487 = 20;
		npc.field515 = 5;
		npc.actionFrameCycle = 3;
		npc.field512 = 6;
		npc.poseFrameCycle = 1;
		try
		{
			npc.getModel();
			fail();
		}
		catch (IllegalStateException expected)
		{
		}
		// With interpolation on, each frame is packed as 0x80000000 | cycle << 16 | frame: action
		// cycle 3 and frame 5 give 0x80030005, pose cycle 1 and frame 6 give 0x80010006.
		assertEquals(List.of(0x80030005, 0x80010006), frames);
		assertEquals(5, npc.getActionFrame());
		// The plain frames return even though getModel threw, so the packed values live only while
		// the model is built.
		assertEquals(6, npc.getPoseFrame());
	}

	@Test
	public void moveToSnapsQueuesOrResets()
	{
		npc.moveTo(10, 10, true);
		// Snapping places the NPC at the tile centre, 10 * 128 + 64 = 1344.
		assertEquals(1344, npc.x);
		assertEquals(1344, npc.y);

		npc.moveTo(12, 11, false);
		// A queued move adds a step at the front and keeps the old tile behind it, leaving x
		// unmoved.
		assertEquals(1, npc.field536);
		assertEquals(12, npc.pathX[0]);
		assertEquals(10, npc.pathX[1]);
		assertEquals(1344, npc.x);

		for (int i = 0; i < 12; ++i)
		{
			npc.moveTo(12, 12 - i % 2, false);
		}
		// The step count stops growing at 9 however many moves are queued.
		assertEquals(9, npc.field536);

		npc.moveTo(30, 12, false);
		assertEquals(0, npc.field536);
		// A move to tile 30 clears the queue and snaps x to 30 * 128 + 64 = 3904.
		assertEquals(30 * 128 + 64, npc.x);
	}

	@Test
	public void addPathStepMovesByEachDirectionAndMovesCancelActions()
	{
		// Expected tile offsets for directions 0 to 7, e.g. direction 0 is (-1, +1) and direction
		// 4 is (+1, 0).
		int[][] steps = {{-1, 1}, {0, 1}, {1, 1}, {-1, 0}, {1, 0}, {-1, -1}, {0, -1}, {1, -1}};
		for (int direction = 0; direction < 8; ++direction)
		{
			npc.moveTo(10, 10, true);
			npc.addPathStep(direction, (byte)2);
			assertArrayEquals(steps[direction], new int[]{npc.pathX[0] - 10, npc.pathY[0] - 10});
			assertEquals(2, npc.field539[0]);
		}

		// Sequence 30 gets field3110 1, which makes both a path step and a snap reset field487 to
		// -1; sequence 31, left unset, is kept.
		ComponentType.method3767(30).field3110 = 1;
		npc.field487 = 30;
		npc.addPathStep(1, (byte)1);
		assertEquals(-1, npc.field487);
		npc.field487 = 30;
		npc.moveTo(10, 10, true);
		assertEquals(-1, npc.field487);
		npc.field487 = 31;
		npc.moveTo(10, 10, true);
		assertEquals(31, npc.field487);
	}

	@Test
	public void componentCommandPopsArgumentsBySignature()
	{
		ComponentType component = new ComponentType();
		class275.field3521 = component;
		push(10, 7, 1, 2, 2);
		pushStrings("abc", "isY");
		// Signature string isY yields the handler [10, 7, "abc"] and field2570 [1, 2], and both
		// stacks end empty.
		assertEquals(1, NPCEntity.handleComponentCommand(1407, null, false));
		assertArrayEquals(new Object[]{10, 7, "abc"}, component.field2569);
		assertArrayEquals(new int[]{1, 2}, component.field2570);
		assertTrue(component.field2489);
		assertEquals(0, class32.intStackSize);
		assertEquals(0, class32.scriptStringStackSize);

		ComponentType.interfaces = new ComponentType[][]{{}, {null, null, component}};
		// With the true flag, the component comes from the popped id: 1 << 16 | 2 is
		// interfaces[1][2]; with -1 and an empty string the handler becomes null.
		push(-1, 1 << 16 | 2);
		pushStrings("");
		assertEquals(1, NPCEntity.handleComponentCommand(2407, null, true));
		assertNull(component.field2569);

		push(10);
		pushStrings("");
		// Opcode 1413 returns 2 rather than 1.
		assertEquals(2, NPCEntity.handleComponentCommand(1413, null, false));
	}

	@Test
	public void eachOpcodeSetsItsOwnHandler() throws Exception
	{
		Set<String> handlers = new HashSet<>();
		for (int opcode = 1400; opcode <= 1427; ++opcode)
		{
			// A fresh component for each opcode, so only the field that opcode set is non-null.
			class275.field3521 = new ComponentType();
			push(10);
			pushStrings("");
			NPCEntity.handleComponentCommand(opcode, null, false);
			for (Field field : ComponentType.class.getDeclaredFields())
			{
				if (field.getType() == Object[].class && field.get(class275.field3521) != null)
				{
					handlers.add(field.getName());
				}
			}
		}
		// 28 opcodes, but 27 distinct handler fields are expected.
		assertEquals(27, handlers.size());
	}

	private static void push(int... values)
	{
		for (int value : values)
		{
			class32.intStack[class32.intStackSize++] = value;
		}
	}

	private static void pushStrings(String... values)
	{
		for (String value : values)
		{
			class32.scriptStringStack[class32.scriptStringStackSize++] = value;
		}
	}

	@Test
	public void alreadyOnFriendListGoesToChat()
	{
		NPCEntity.showAlreadyOnFriendList("Bob");
		// Chat lines carry their message type, here 30, in brackets.
		assertEquals(List.of("[30] Bob is already on your friend list"), Client.chat);
	}

	@Test
	public void netCacheModeIsWrittenOrTheSocketDropped()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		class241.NetCache_socket = new NetSocket(out);
		NPCEntity.sendNetCacheMode(true);
		NPCEntity.sendNetCacheMode(false);
		// Each call writes four bytes, a first byte of 2 for true and 3 for false, then three
		// zeros.
		assertArrayEquals(new byte[]{2, 0, 0, 0, 3, 0, 0, 0}, out.toByteArray());

		List<String> calls = new ArrayList<>();
		class241.NetCache_socket = new NetSocket(new OutputStream()
		{
			@Override
			public void write(int b) throws IOException
			{
				throw new IOException();
			}

			@Override
			public void close()
			{
				calls.add("close");
			}
		});
		int failures = class241.field3365;
		NPCEntity.sendNetCacheMode(true);
		// A failed write closes the socket, drops it and counts one failure in field3365.
		assertEquals(List.of("close"), calls);
		assertNull(class241.NetCache_socket);
		assertEquals(failures + 1, class241.field3365);

		NPCEntity.sendNetCacheMode(true);
		// With no socket left, a further call writes nothing and the count stays the same.
		assertEquals(failures + 1, class241.field3365);
	}

	@Test
	public void openSubInterfaceDropsComponentMenuEntries()
	{
		ComponentType.interfaces = new ComponentType[][]{{}, {new ComponentType()}};
		Client.menuOptionCount = 0;
		Client.onMenuOptionsChanged(-1);
		int[] types = {23, 57, 1003, 24, 58, 9};
		for (int type : types)
		{
			client.insertMenuItem("option " + type, "", type, 0, 0, 0, false);
		}

		// 1 << 16 is group 1, child 0 of the interfaces table.
		SubInterface subInterface = NPCEntity.openSubInterface(1 << 16, 12, 1);
		assertSame(subInterface, Client.subInterfaces.get(1 << 16));
		assertEquals(12, subInterface.id);
		assertEquals(3, Client.menuOptionCount);
		// Entries of types 57, 24 and 58 are dropped while the others keep their order.
		assertArrayEquals(new String[]{"option 23", "option 1003", "option 9"}, Arrays.copyOf(Client.menuOptions, 3));
	}
}
