// Stand-in for the game engine's player: the fields the scene update reads and writes.
package net.runelite.standalone;

public class PlayerEntity extends PathingEntity
{
	static Scene sceneManager = new Scene();

	boolean field257;
	boolean field276;
	int field280;
	class96 field271;
	int field261;
	int field267;
	int field264;
	int field537;
	int field272;
	int field273;
	int field285;
	int field275;

	// The stand-in's players always carry their appearance.
	@Override
	boolean hasConfig()
	{
		return true;
	}
}
