// Stand-in for the game engine's hook that marks a component for redrawing; the stand-in has nothing to do.
package net.runelite.standalone;

public class FriendManager
{
	static void method608(ComponentType component)
	{
	}
}
