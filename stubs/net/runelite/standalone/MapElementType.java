// Stand-in for the game engine's component lookup: the group in the high 16 bits, the child in the low.
package net.runelite.standalone;

public class MapElementType
{
	static ComponentType getComponent(int id)
	{
		return ComponentType.interfaces[id >> 16][id & 0xffff];
	}
}
