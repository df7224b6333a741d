// Stand-in for the game engine's hook that runs the top-level interface's scripts; the stand-in has nothing to do.
package net.runelite.standalone;

public class class141
{
	static void method3149(int interfaceId, int arg)
	{
	}
}
