// Stand-in for the host API's event posted when a setting is changed.
package net.runelite.api.events;

import lombok.Data;

@Data
public class ConfigChanged implements Event
{
	private final String group;
	private final String key;
	private final String newValue;
}
