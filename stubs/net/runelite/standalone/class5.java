// Stand-in for the game engine's hook that runs an interface's load scripts; the stand-in has nothing to do.
package net.runelite.standalone;

public class class5
{
	static void method90(int interfaceId, int arg)
	{
	}
}
