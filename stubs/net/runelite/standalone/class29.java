// Stand-in for the game engine's spot animation: every id has one, a plain box of one tile.
package net.runelite.standalone;

public class class29
{
	static class29 method621(int id)
	{
		return new class29();
	}

	class96 getModel(int frame)
	{
		return new class96(128, 128);
	}
}
