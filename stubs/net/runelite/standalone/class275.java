// Stand-in for the game engine's holder of the component that script commands without an id act on.
package net.runelite.standalone;

public class class275
{
	static ComponentType field3521;
}
