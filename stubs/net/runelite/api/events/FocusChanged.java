// Stand-in for the host API's event posted when the client window gains or loses focus.
package net.runelite.api.events;

import lombok.Data;

@Data
public class FocusChanged implements Event
{
	private final boolean focused;
}
