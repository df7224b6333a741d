/*
 * Checks that MenuOpened treats the last array element as the first menu entry, and that an empty
 * array gives null instead of an index error.
 */
package net.runelite.api.events;

import net.runelite.api.MenuEntry;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MenuOpenedTest
{
	@Test
	public void firstEntryIsTheLastElement()
	{
		MenuOpened opened = new MenuOpened();
		MenuEntry top = new MenuEntry();
		opened.setMenuEntries(new MenuEntry[]{new MenuEntry(), top});
		assertSame(top, opened.getFirstEntry());

		opened.setMenuEntries(new MenuEntry[0]);
		assertNull(opened.getFirstEntry());
	}
}
