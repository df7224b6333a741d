// Stand-in for the game engine's chat entry point.
package net.runelite.standalone;

public class DirectByteBuffer
{
	static void method3381(int type, String name, String message)
	{
		Client.addChat(type, name, message);
	}
}
