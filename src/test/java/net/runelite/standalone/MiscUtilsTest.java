/*
 * Exercises MiscUtils' player placement and interface key slots, and LoginScreen's start values
 * and packet read, against the engine's static state. setUp puts a player at the centre of tile
 * (10, 20), 10 * 128 + 64 = 1344 local units in x, on a tile of height -30, and precomputes the
 * scene tag expected for field280 42.
 */
package net.runelite.standalone;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MiscUtilsTest
{
	private PlayerEntity player;
	private long tag;

	@Before
	public void setUp()
	{
		// A new Scene per test so its entries list starts empty.
		PlayerEntity.sceneManager = new Scene();
		player = new PlayerEntity();
		player.field280 = 42;
		player.x = 10 * 128 + 64;
		player.y = 20 * 128 + 64;
		Client.tileHeights[0][10][20] = -30;
		Client.field794 = new int[104][104];
		Client.field868 = 1;
		PlayerList.highResolutionPlayerCount = 0;
		tag = class13.method238(0, 0, 0, false, 42);
	}

	@Test
	public void updatePlayerAddsAPlayerOnTheSceneOnceACycle()
	{
		MiscUtils.updatePlayer(player, true);
		assertFalse(player.field276);
		MiscUtils.updatePlayer(player, false);
		// After both calls the scene holds one entry with the precomputed tag, and field264 holds
		// the tile height -30.
		assertEquals(List.of(new Scene.Entry(player, tag)), PlayerEntity.sceneManager.entries);
		assertEquals(-30, player.field264);

		// Changing field868 lets the same player be added again, giving a second entry.
		Client.field868 = 2;
		MiscUtils.updatePlayer(player, false);
		assertEquals(2, PlayerEntity.sceneManager.entries.size());

		// x = 104 * 128 + 64 puts the player on tile 104, past the 104-tile grid, so nothing is
		// added.
		player.x = 104 * 128 + 64;
		MiscUtils.updatePlayer(player, false);
		assertEquals(2, PlayerEntity.sceneManager.entries.size());
	}

	@Test
	public void aShownModelIsAddedEveryTimeAndCrowdingFlagsIdlePlayers()
	{
		// With highResolutionPlayerCount at 201, a call with true sets field276.
		PlayerList.highResolutionPlayerCount = 201;
		MiscUtils.updatePlayer(player, true);
		assertTrue(player.field276);

		// Giving field271 a model and field267 a cycle after gameCycle clears field276 and leaves
		// two entries, both with the tag.
		player.field271 = new class96(128, 128);
		player.field267 = Client.gameCycle + 1;
		MiscUtils.updatePlayer(player, true);
		assertFalse(player.field276);
		assertEquals(List.of(new Scene.Entry(player, tag), new Scene.Entry(player, tag)), PlayerEntity.sceneManager.entries);
	}

	@Test
	public void setIfOpKeysMakesSlotsAndTracksAnyKeys()
	{
		ComponentType component = new ComponentType();
		MiscUtils.setIfOpKeys(component, 3, null, null);
		// Clearing a slot on a fresh component creates no arrays.
		assertNull(component.field2555);

		byte[] keys = {1};
		byte[] modifiers = {2};
		MiscUtils.setIfOpKeys(component, 3, keys, modifiers);
		MiscUtils.setIfOpKeys(component, 5, keys, null);
		// After keys for slots 3 and 5 the arrays have 11 slots, and the modifiers array is kept
		// by reference.
		assertEquals(11, component.field2555.length);
		assertEquals(11, component.field2547.length);
		assertSame(modifiers, component.field2546[3]);

		MiscUtils.setIfOpKeys(component, 3, null, null);
		// field2544 stays true while any slot still has keys: clearing slot 3 leaves slot 5, and
		// clearing slot 5 leaves none.
		assertTrue(component.field2544);
		MiscUtils.setIfOpKeys(component, 5, null, null);
		assertFalse(component.field2544);
	}

	@Test
	public void loginScreenStartsAsItsStaticBlockSetsIt()
	{
		assertEquals(202, LoginScreen.loginWindowX);
		assertEquals(10, LoginScreen.loadingBarPercentage);
		assertEquals(-1, LoginScreen.selectedWorld);
		assertEquals(1, LoginScreen.loginStage);
		assertTrue(LoginScreen.inputEnabled);
		assertEquals(-1L, LoginScreen.lastTypeTime);
	}

	@Test
	public void readPacketHandsBothReadersTheSameSize()
	{
		Packet packet = new Packet(6);
		packet.payload = new byte[]{1, 2, 3, 4, 5, 6};
		// With size 4, the first four of six payload bytes are read and the offset advances by the
		// same 4.
		LoginScreen.readPacket(packet, 4);
		assertArrayEquals(new byte[]{1, 2, 3, 4}, class41.bytesRead);
		assertEquals(4, packet.offset);
	}
}
