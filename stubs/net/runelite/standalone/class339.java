// Stand-in for the game engine's hook that loads an interface; the stand-in has nothing to do.
package net.runelite.standalone;

public class class339
{
	static void method6425(int interfaceId)
	{
	}
}
