// Stand-in for the game engine's animation sequence.
package net.runelite.standalone;

public class Sequence
{
	int field3110;
}
