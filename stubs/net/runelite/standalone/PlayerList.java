// Stand-in for the game engine's player list: only its count of players in high resolution.
package net.runelite.standalone;

public class PlayerList
{
	static int highResolutionPlayerCount;
}
