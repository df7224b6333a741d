// Stand-in for the game engine's net cache connection and its count of failures.
package net.runelite.standalone;

public class class241
{
	static NetSocket NetCache_socket;
	static int field3365;
}
