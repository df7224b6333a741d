// Stand-in for the host API's menu entry types.
package net.runelite.api;

public enum MenuOpcode
{
	NPC_FIRST_OPTION(9),
	NPC_SECOND_OPTION(10),
	NPC_THIRD_OPTION(11),
	NPC_FOURTH_OPTION(12),
	NPC_FIFTH_OPTION(13),
	EXAMINE_NPC(1003),
	RUNELITE(1500);

	private final int id;

	MenuOpcode(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
