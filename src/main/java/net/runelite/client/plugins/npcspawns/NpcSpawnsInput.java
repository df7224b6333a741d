/*
 * Keeps the plugin's Shift flag in step with the Shift key: a press sets it and a release clears
 * it, while other keys and typed characters change nothing.
 */
package net.runelite.client.plugins.npcspawns;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the plugin whether Shift is held.
 */
@Singleton
public class NpcSpawnsInput implements KeyListener
{
	@Inject
	private NpcSpawnsPlugin plugin;

	@Override
	public void keyTyped(KeyEvent e)
	{
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_SHIFT)
		{
			plugin.setShiftDown(true);
		}
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_SHIFT)
		{
			plugin.setShiftDown(false);
		}
	}
}
