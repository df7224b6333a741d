// Stand-in for the game engine's holder of the component that dotted script commands act on.
package net.runelite.standalone;

public class class289
{
	static ComponentType field3617;
}
