// Stand-in for the host API's chat message types.
package net.runelite.api;

public enum ChatMessageType
{
	CONSOLE,
	PUBLICCHAT
}
