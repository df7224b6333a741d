/*
 * Provides two fixed BigInteger constants and two static helpers. updatePlayer places a player
 * entity in the scene for the current cycle, using one of two scene insertion calls and stamping a
 * per-tile cycle marker. setIfOpKeys records key and modifier byte arrays in numbered slots on a
 * component and keeps a flag saying whether any slot still holds keys.
 */
package net.runelite.standalone;

import java.math.BigInteger;

import net.runelite.mapping.Export;
import net.runelite.mapping.ObfuscatedName;
import net.runelite.mapping.ObfuscatedSignature;

@ObfuscatedName("ck")
public class MiscUtils
{

	/**
	 * The value is assigned once, in the static block below, while rsaExponent is set inline; both
	 * are built at class load.
	 */
	@ObfuscatedName("n")
	static final BigInteger rsaModulus;

	@ObfuscatedName("u")
	static final BigInteger rsaExponent = new BigInteger("80782894952180643741752986186714059433953886149239752893425047584684715842049");

	static
	{
		rsaModulus = new BigInteger("7237300117305667488707183861728052766358166655052137727439795191253340127955075499635575104901523446809299097934591732635674173519120047404024393881551683");
	}

	@ObfuscatedName("gw")
	@ObfuscatedSignature(
		signature = "(Lbd;ZB)V",
		garbageValue = "1"
	)
	static void updatePlayer(PlayerEntity player, boolean allowSkip)
	{
		// Players that are null, have no config, or have field257 set are not placed at all.
		if (player != null && player.hasConfig() && !player.field257)
		{
			player.field276 = false;
			// Skipping starts above 200 high-resolution players, or above 50 in low-memory mode,
			// and only when the caller allows it. For example, 60 players qualifies only in
			// low-memory mode.
			if ((Client.lowMemory && PlayerList.highResolutionPlayerCount > 50 || PlayerList.highResolutionPlayerCount > 200) && allowSkip && player.field480 == player.field543)
			{
				player.field276 = true;
			}

			// Positions use 128 units per tile. For example, x = 6464 gives tile 50, and 6464 &
			// 127 = 64 marks it as the tile's centre.
			int tileX = player.x >> 7;
			int tileY = player.y >> 7;
			// Only tiles inside the 104 by 104 area are placed; players outside it are left out of
			// the scene.
			if (tileX >= 0 && tileX < 104 && tileY >= 0 && tileY < 104)
			{

				long tag = class13.method238(0, 0, 0, false, player.field280);
				// Between cycles field261 (inclusive) and field267 (exclusive), with field271 set,
				// the player goes in through method2690 with four extra bounds and is never marked
				// skipped.
				if (player.field271 != null && Client.gameCycle >= player.field261 && Client.gameCycle < player.field267)
				{
					player.field276 = false;
					player.field264 = TotalQuantityComparator.getTileHeight(player.x, player.y, ItemContainer.level);
					player.field537 = Client.gameCycle;
					PlayerEntity.sceneManager.method2690(ItemContainer.level, player.x, player.y, player.field264, 60, player, player.field482, tag, player.field272, player.field273, player.field285, player.field275);
				}
				else
				{
					// a player centred on a tile is added to it only once per cycle
					if ((player.x & 127) == 64 && (player.y & 127) == 64)
					{
						if (Client.field794[tileX][tileY] == Client.field868)
						{
							return;
						}

						Client.field794[tileX][tileY] = Client.field868;
					}

					player.field264 = TotalQuantityComparator.getTileHeight(player.x, player.y, ItemContainer.level);
					player.field537 = Client.gameCycle;
					PlayerEntity.sceneManager.method2689(ItemContainer.level, player.x, player.y, player.field264, 60, player, player.field482, tag, player.field483);
				}

			}
		}
	}

	@ObfuscatedName("x")
	@ObfuscatedSignature(
		signature = "(Lhp;I[B[BI)V",
		garbageValue = "-1438393709"
	)
	@Export("setIfOpKeys")
	static final void setIfOpKeys(ComponentType component, int index, byte[] keys, byte[] modifiers)
	{
		// The four 11-slot arrays are created on the first non-null keys. Clearing a slot on a
		// component that has none returns without allocating. index must be 0 to 10.
		if (component.field2555 == null)
		{
			if (keys == null)
			{
				return;
			}

			component.field2555 = new byte[11][];
			component.field2546 = new byte[11][];
			component.field2547 = new int[11];
			component.field2505 = new int[11];
		}

		component.field2555[index] = keys;
		if (keys == null)
		{
			// Clearing a slot rescans all slots, so field2544 stays true while any other slot
			// still has keys. Setting keys just sets it true.
			component.field2544 = false;

			for (int i = 0; i < component.field2555.length; ++i)
			{
				if (component.field2555[i] != null)
				{
					component.field2544 = true;
					break;
				}
			}
		}
		else
		{
			component.field2544 = true;
		}

		// Modifiers are stored even when keys is null. field2547 and field2505 are allocated above
		// but not written here.
		component.field2546[index] = modifiers;
	}
}
