// Stand-in for the host API's event posted when a menu entry is clicked.
package net.runelite.api.events;

import lombok.Data;

import net.runelite.api.MenuOpcode;

@Data
public class MenuOptionClicked implements Event
{
	private final String option;
	private final String target;
	private final MenuOpcode menuOpcode;
	private final int identifier;
	private boolean consumed;

	public void consume()
	{
		consumed = true;
	}
}
