// Stand-in for the game engine's holder of the current plane.
package net.runelite.standalone;

public class ItemContainer
{
	static int level;
}
