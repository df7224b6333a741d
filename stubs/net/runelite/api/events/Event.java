// Stand-in for the host API's marker of events.
package net.runelite.api.events;

public interface Event
{
}
