// Stand-in for the game engine's packet buffer.
package net.runelite.standalone;

public class Packet
{
	byte[] payload;
	int offset;

	Packet(int size)
	{
		payload = new byte[size];
	}

	void putByte(int value)
	{
		payload[offset++] = (byte)value;
	}

	// Three bytes, high first.
	void method5515(int value)
	{
		putByte(value >> 16);
		putByte(value >> 8);
		putByte(value);
	}
}
