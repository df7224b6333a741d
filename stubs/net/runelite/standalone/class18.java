// Stand-in for the game engine's hook that lays out a component's children; the stand-in has nothing to do.
package net.runelite.standalone;

public class class18
{
	static void updateLayer(ComponentType[] group, ComponentType parent, boolean flag)
	{
	}
}
