// Stand-in for the game engine's reader of a packet: it reads past the bytes it was handed.
package net.runelite.standalone;

public class class338
{
	static void method6413(Packet packet, int size)
	{
		packet.offset += size;
	}
}
