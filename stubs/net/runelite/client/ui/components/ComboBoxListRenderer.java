// Stand-in for the client framework's combo box renderer: it shows each value's text.
package net.runelite.client.ui.components;

import javax.swing.DefaultListCellRenderer;

public class ComboBoxListRenderer extends DefaultListCellRenderer
{
}
