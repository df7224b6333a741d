// Stand-in for the game engine's base of moving entities: position, path queue, animation and frame fields.
package net.runelite.standalone;

import net.runelite.rs.api.RSModel;

public abstract class PathingEntity
{
	int x;
	int y;
	int[] pathX = new int[10];
	int[] pathY = new int[10];
	byte[] field539 = new byte[10];
	int field480 = -1;
	int field482;
	boolean field483;
	int field484 = 1;
	int field486;
	int field487 = -1;
	int field511;
	int field512;
	int field515;
	int field517;
	int field519 = -1;
	int field523;
	int field532;
	int field536;
	int field540;
	int field543 = -1;
	int actionFrameCycle;
	int poseFrameCycle;
	int spotAnimationFrameCycle;

	abstract boolean hasConfig();

	protected class96 vmethod2937(int arg)
	{
		return null;
	}

	public RSModel getModel()
	{
		return vmethod2937(0);
	}

	// The host's hook for animation changes; nothing listens to it in the stand-in.
	void animationChanged(int arg)
	{
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getOrientation()
	{
		return field482;
	}

	public int getAnimation()
	{
		return field487;
	}

	public int getActionFrame()
	{
		return field515;
	}

	public void setActionFrame(int frame)
	{
		field515 = frame;
	}

	public int getPoseFrame()
	{
		return field512;
	}

	public void setPoseFrame(int frame)
	{
		field512 = frame;
	}

	public int getSpotAnimationFrame()
	{
		return field486;
	}

	public void setSpotAnimationFrame(int frame)
	{
		field486 = frame;
	}

	public int getActionFrameCycle()
	{
		return actionFrameCycle;
	}

	public int getPoseFrameCycle()
	{
		return poseFrameCycle;
	}

	public int getSpotAnimationFrameCycle()
	{
		return spotAnimationFrameCycle;
	}
}
