// Stand-in for the host's mapping annotation that names an engine member the host exports.
package net.runelite.mapping;

public @interface Export
{
	String value();
}
