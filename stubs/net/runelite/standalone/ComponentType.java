// Stand-in for the game engine's interface component: the fields that scripts set, and the loaded interfaces.
package net.runelite.standalone;

import java.util.HashMap;
import java.util.Map;

public class ComponentType
{
	static ComponentType[][] interfaces;
	private static final Map<Integer, Sequence> sequences = new HashMap<>();

	Object[] field2488;
	Object[] field2493;
	Object[] field2468;
	Object[] field2471;
	Object[] field2592;
	Object[] field2565;
	Object[] field2461;
	Object[] field2569;
	int[] field2570;
	Object[] field2575;
	Object[] field2576;
	Object[] field2566;
	Object[] field2559;
	Object[] field2563;
	Object[] field2571;
	int[] field2561;
	Object[] field2573;
	int[] field2574;
	Object[] field2567;
	Object[] field2564;
	Object[] field2578;
	Object[] field2479;
	Object[] field2580;
	Object[] field2553;
	Object[] field2582;
	Object[] field2545;
	Object[] field2584;
	Object[] field2586;
	Object[] field2587;
	Object[] field2585;
	boolean field2489;
	byte[][] field2555;
	byte[][] field2546;
	int[] field2547;
	int[] field2505;
	boolean field2544;

	// The sequence for an id, made on first use and kept.
	static Sequence method3767(int id)
	{
		return sequences.computeIfAbsent(id, key -> new Sequence());
	}
}
