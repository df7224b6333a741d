// Stand-in for the game engine's login screen helper.
package net.runelite.standalone;

public class class157
{
}
