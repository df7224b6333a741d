// Stand-in for the client framework's colour scheme.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	public static final Color DARKER_GRAY_COLOR = new Color(30, 30, 30);
	public static final Color DARK_GRAY_COLOR = new Color(40, 40, 40);
	public static final Color DARK_GRAY_HOVER_COLOR = new Color(60, 60, 60);
}
