// Stand-in for the host API's event posted for each entry the engine adds to the menu.
package net.runelite.api.events;

import lombok.Data;

@Data
public class MenuEntryAdded implements Event
{
	private final String option;
	private final String target;
	private final int type;
	private final int identifier;
	private final int actionParam0;
	private final int actionParam1;
}
