// Stand-in for the game engine's reader of a packet's bytes: it keeps the bytes it was handed.
package net.runelite.standalone;

import java.util.Arrays;

public class class41
{
	static byte[] bytesRead;

	static void method941(byte[] bytes, int size)
	{
		bytesRead = Arrays.copyOf(bytes, size);
	}
}
