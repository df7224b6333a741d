// Stand-in for the host's mapping annotation that records an engine member's obfuscated name.
package net.runelite.mapping;

public @interface ObfuscatedName
{
	String value();
}
