// Stand-in for the game engine's scene: it keeps each entity added to it with its tag, and draws nothing.
package net.runelite.standalone;

import java.util.ArrayList;
import java.util.List;

public class Scene
{
	record Entry(Object entity, long tag)
	{
	}

	final List<Entry> entries = new ArrayList<>();

	void method2689(int plane, int x, int y, int height, int size, Object entity, int orientation, long tag, boolean flag)
	{
		entries.add(new Entry(entity, tag));
	}

	void method2690(int plane, int x, int y, int height, int size, Object entity, int orientation, long tag, int minX, int minY, int maxX, int maxY)
	{
		entries.add(new Entry(entity, tag));
	}
}
