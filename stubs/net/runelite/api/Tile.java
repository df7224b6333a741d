// Stand-in for the host API's scene tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Tile
{
	WorldPoint getWorldLocation();
}
