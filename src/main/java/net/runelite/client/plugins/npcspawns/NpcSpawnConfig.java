/*
 * Declares the one setting of the "npcspawneditor" group: a spawns folder path, read by the
 * plugin, with a relative default.
 */
package net.runelite.client.plugins.npcspawns;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("npcspawneditor")
public interface NpcSpawnConfig extends Config
{
	@ConfigItem(
		keyName = "npcSpawnsFolder",
		name = "Spawns Folder",
		description = "The folder that the NPC spawns belong in"
	)
	default String outputLocation()
	{
		return "./norse-game-server/data/npcs/spawns/";
	}
}
