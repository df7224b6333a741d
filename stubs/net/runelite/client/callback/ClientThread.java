// Stand-in for the client framework's game thread: the stand-in engine has no thread of its own, so work runs at once.
package net.runelite.client.callback;

public class ClientThread
{
	public void invoke(Runnable runnable)
	{
		runnable.run();
	}
}
