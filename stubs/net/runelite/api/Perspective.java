// Stand-in for the host API's scene geometry: tile heights come from the engine's height map.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.standalone.TotalQuantityComparator;

public class Perspective
{
	public static int getTileHeight(Client client, LocalPoint point, int plane)
	{
		return TotalQuantityComparator.getTileHeight(point.getX(), point.getY(), plane);
	}
}
