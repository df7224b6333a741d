// Stand-in for the host API's event posted when an NPC leaves the scene.
package net.runelite.api.events;

import lombok.Data;

import net.runelite.api.NPC;

@Data
public class NpcDespawned implements Event
{
	private final NPC npc;
}
