// Stand-in for the host's view of the engine's model.
package net.runelite.rs.api;

import java.awt.Polygon;

public interface RSModel
{
	Polygon getConvexHull(int x, int y, int orientation, int tileHeight);
}
