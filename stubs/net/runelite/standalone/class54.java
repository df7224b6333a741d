// Stand-in for the game engine's hook that refreshes the menu after a change; the stand-in has nothing to do.
package net.runelite.standalone;

public class class54
{
	static void method1242()
	{
	}
}
