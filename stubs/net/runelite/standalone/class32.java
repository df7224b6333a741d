// Stand-in for the game engine's script stacks.
package net.runelite.standalone;

public class class32
{
	static int[] intStack = new int[1000];
	static int intStackSize;
	static String[] scriptStringStack = new String[1000];
	static int scriptStringStackSize;
}
