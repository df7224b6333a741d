package net.runelite.api.events;

import lombok.Data;

import net.runelite.api.MenuEntry;

/**
 * An event fired when the right-click menu on the game canvas is opened.
 *
 * @see net.runelite.api.MenuOpcode
 * @see net.runelite.api.MenuEntry
 */
@Data
public class MenuOpened implements Event
{
	/**
	 * Whether the menu entries have been modified
	 */
	private boolean modified;

	/**
	 * Entries in the opened menu
	 */
	private MenuEntry[] menuEntries;

	/**
	 * @return the last entry in the menu, or null if there are no entries
	 */
	public MenuEntry getFirstEntry()
	{
		// Returns the element at the end of the array. An empty array gives null, and a null array
		// throws NullPointerException.
		return menuEntries.length > 0 ? menuEntries[menuEntries.length - 1] : null;
	}
}
