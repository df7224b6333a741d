// Stand-in for the game server: it prints and keeps each chat line that the client sends it.
package gameserver;

import java.util.ArrayList;
import java.util.List;

public class GameServer
{
	public static final List<String> received = new ArrayList<>();

	public static void receive(String message)
	{
		System.out.println("server received: " + message);
		received.add(message);
	}
}
