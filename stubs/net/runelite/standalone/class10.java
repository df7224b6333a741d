// Stand-in for the game engine's holder of its one client.
package net.runelite.standalone;

public class class10
{
	public static Client clientInstance;
}
