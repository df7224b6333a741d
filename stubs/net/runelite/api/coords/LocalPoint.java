// Stand-in for the host API's scene-local coordinate, 128 units a tile.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class LocalPoint
{
	int x;
	int y;
}
