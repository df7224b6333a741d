// Stand-in for the host's mapping annotation that records an engine member's obfuscated signature.
package net.runelite.mapping;

public @interface ObfuscatedSignature
{
	String signature();

	String garbageValue() default "";
}
