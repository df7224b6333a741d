// Stand-in for the client framework's plugin kinds.
package net.runelite.client.plugins;

public enum PluginType
{
	UTILITY
}
