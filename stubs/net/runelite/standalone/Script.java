// Stand-in for the game engine's script.
package net.runelite.standalone;

public class Script
{
}
