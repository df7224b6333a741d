// Stand-in for the game engine's test of whether a menu entry belongs to an interface component.
package net.runelite.standalone;

import java.util.Set;

public class PendingSpawn
{
	// The menu types of interface component entries.
	private static final Set<Integer> COMPONENT_MENU_TYPES = Set.of(24, 25, 26, 28, 29, 30, 57, 58);

	static boolean method896(int type)
	{
		return COMPONENT_MENU_TYPES.contains(type);
	}
}
