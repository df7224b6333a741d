// Stand-in for the host API's event posted when an NPC's definition changes.
package net.runelite.api.events;

import lombok.Data;

import net.runelite.api.NPC;

@Data
public class NpcDefinitionChanged implements Event
{
	private final NPC npc;
}
