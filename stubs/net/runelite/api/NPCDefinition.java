// Stand-in for the host API's NPC definition.
package net.runelite.api;

public interface NPCDefinition
{
	int getId();

	String getName();

	int getCombatLevel();
}
