// Stand-in for the game engine's NPC definition, read from npcs.txt; its model is a plain box of its size.
package net.runelite.standalone;

import net.runelite.rs.api.RSNPCDefinition;

public class NPCType implements RSNPCDefinition
{
	int id;
	String name;
	int combatLevel;
	int size = 1;
	// The varp whose value picks among configs, which hold NPC ids (-1 for none).
	int varp = -1;
	int[] configs;
	int field3067;

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public int getCombatLevel()
	{
		return combatLevel;
	}

	@Override
	public int[] getConfigs()
	{
		return configs;
	}

	@Override
	public int getSize()
	{
		return size;
	}

	@Override
	public NPCType transform()
	{
		int value = Client.varps[varp];
		if (value < 0 || value >= configs.length || configs[value] == -1)
		{
			return null;
		}
		return class10.clientInstance.getNpcDefinition(configs[value]);
	}

	class96 getModel(Sequence action, int actionFrame, Sequence movement, int movementFrame)
	{
		return new class96(size * 128, size * 128);
	}
}
