// Stand-in for the game engine's scene tag packing: each argument keeps its own bits.
package net.runelite.standalone;

public class class13
{
	static long method238(int x, int y, int type, boolean flag, int id)
	{
		return (x & 127) | (y & 127) << 7 | (type & 3) << 14 | (flag ? 1 : 0) << 16 | (long)id << 17;
	}
}
