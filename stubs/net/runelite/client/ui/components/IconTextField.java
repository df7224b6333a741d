// Stand-in for the client framework's search field: a text field with its icon's state shown as a label, no art.
package net.runelite.client.ui.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class IconTextField extends JPanel
{
	public enum Icon
	{
		SEARCH,
		LOADING_DARKER,
		ERROR
	}

	private final JLabel iconLabel = new JLabel();
	private final JTextField textField = new JTextField();
	private Runnable onClear;

	public IconTextField()
	{
		super(new BorderLayout());
		iconLabel.setForeground(Color.LIGHT_GRAY);
		add(iconLabel, BorderLayout.WEST);
		add(textField, BorderLayout.CENTER);
		textField.getDocument().addDocumentListener(new DocumentListener()
		{
			@Override
			public void insertUpdate(DocumentEvent e)
			{
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				if (e.getDocument().getLength() == 0 && onClear != null)
				{
					onClear.run();
				}
			}

			@Override
			public void changedUpdate(DocumentEvent e)
			{
			}
		});
	}

	public void setIcon(Icon icon)
	{
		iconLabel.setText(icon.name());
	}

	public void setHoverBackgroundColor(Color color)
	{
		// The stub restores on mouse exit the background the panel had when this was called, and
		// each call adds another listener, whereas the framework's field keeps a single hover
		// colour.
		Color background = getBackground();
		textField.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseEntered(MouseEvent e)
			{
				setBackground(color);
			}

			@Override
			public void mouseExited(MouseEvent e)
			{
				setBackground(background);
			}
		});
	}

	public void addActionListener(ActionListener listener)
	{
		textField.addActionListener(listener);
	}

	public void setOnClear(Runnable onClear)
	{
		this.onClear = onClear;
	}

	public String getText()
	{
		return textField.getText();
	}

	public void setEditable(boolean editable)
	{
		textField.setEditable(editable);
	}
}
