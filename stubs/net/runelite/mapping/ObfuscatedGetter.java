// Stand-in for the host's mapping annotation that records the multiplier of an engine field.
package net.runelite.mapping;

public @interface ObfuscatedGetter
{
	int intValue() default 0;

	long longValue() default 0;
}
