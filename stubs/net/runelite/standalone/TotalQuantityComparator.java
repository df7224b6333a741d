// Stand-in for the game engine's tile height lookup: the height of the tile under a scene-local point.
package net.runelite.standalone;

public class TotalQuantityComparator
{
	public static int getTileHeight(int x, int y, int plane)
	{
		return Client.tileHeights[plane][x >> 7][y >> 7];
	}
}
