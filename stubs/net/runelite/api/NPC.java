// Stand-in for the host API's NPC.
package net.runelite.api;

import java.awt.Polygon;

public interface NPC
{
	int getId();

	String getName();

	int getCombatLevel();

	int getIndex();

	NPCDefinition getTransformedDefinition();

	boolean isDead();

	Polygon getConvexHull();
}
