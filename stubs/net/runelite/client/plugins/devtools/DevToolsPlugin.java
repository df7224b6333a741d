// Stand-in for the client framework's developer tools plugin: only its package's icon is used.
package net.runelite.client.plugins.devtools;

import net.runelite.client.plugins.Plugin;

public class DevToolsPlugin extends Plugin
{
}
