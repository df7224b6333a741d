// Stand-in for the client framework's side panel base.
package net.runelite.client.ui;

import javax.swing.JPanel;

public class PluginPanel extends JPanel
{
	public static final int PANEL_WIDTH = 225;

	public void onActivate()
	{
	}
}
