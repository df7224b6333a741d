// Stand-in for the client framework's toolbar: each navigation button's panel is a tab, activated when it is selected.
package net.runelite.client.ui;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

public class ClientToolbar extends JTabbedPane
{
	public ClientToolbar()
	{
		addChangeListener(e ->
		{
			if (getSelectedComponent() instanceof PluginPanel panel)
			{
				panel.onActivate();
			}
		});
	}

	public void addNavigation(NavigationButton button)
	{
		addTab(button.getTooltip(), new ImageIcon(button.getIcon()), button.getPanel());
	}

	public void removeNavigation(NavigationButton button)
	{
		remove(button.getPanel());
	}
}
