// Stand-in for the host's view of the engine's NPC.
package net.runelite.rs.api;

import net.runelite.api.NPC;
import net.runelite.api.NPCDefinition;

public interface RSNPC extends NPC
{
	RSNPCDefinition getDefinition();

	void setIndex(int index);

	void setDead(boolean dead);

	void onDefinitionChanged(NPCDefinition definition);
}
