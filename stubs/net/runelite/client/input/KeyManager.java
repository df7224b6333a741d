// Stand-in for the client framework's key dispatch: the host hands it each key event and it passes it to every registered listener.
package net.runelite.client.input;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyManager implements KeyEventDispatcher
{
	private final List<KeyListener> listeners = new CopyOnWriteArrayList<>();

	public void registerKeyListener(KeyListener listener)
	{
		listeners.add(listener);
	}

	public void unregisterKeyListener(KeyListener listener)
	{
		listeners.remove(listener);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e)
	{
		for (KeyListener listener : listeners)
		{
			if (e.getID() == KeyEvent.KEY_PRESSED)
			{
				listener.keyPressed(e);
			}
			else if (e.getID() == KeyEvent.KEY_RELEASED)
			{
				listener.keyReleased(e);
			}
			else if (e.getID() == KeyEvent.KEY_TYPED)
			{
				listener.keyTyped(e);
			}
		}
		return false;
	}
}
