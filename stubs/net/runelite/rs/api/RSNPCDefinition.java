// Stand-in for the host's view of the engine's NPC definition.
package net.runelite.rs.api;

import net.runelite.api.NPCDefinition;

public interface RSNPCDefinition extends NPCDefinition
{
	int[] getConfigs();

	RSNPCDefinition transform();

	int getSize();
}
