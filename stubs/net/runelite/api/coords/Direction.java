// Stand-in for the host API's facing directions.
package net.runelite.api.coords;

public enum Direction
{
	NORTH,
	EAST,
	SOUTH,
	WEST
}
