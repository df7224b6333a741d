// Stand-in for the client framework's annotation describing a plugin.
package net.runelite.client.plugins;

public @interface PluginDescriptor
{
	String name();

	PluginType type();

	String description();

	String[] tags();

	boolean enabledByDefault();

	boolean developerPlugin();
}
