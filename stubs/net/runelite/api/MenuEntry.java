// Stand-in for the host API's menu entry.
package net.runelite.api;

public class MenuEntry
{
}
