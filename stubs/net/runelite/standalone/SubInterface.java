// Stand-in for the game engine's open sub-interface.
package net.runelite.standalone;

public class SubInterface
{
	int id;
	int field438;
}
