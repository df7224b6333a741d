// Stand-in for the game engine's model: vertices only (up is negative y), no faces, textures or camera.
package net.runelite.standalone;

import java.awt.Point;
import java.awt.Polygon;
import java.util.Arrays;
import java.util.Comparator;

import net.runelite.rs.api.RSModel;

public class class96 implements RSModel
{
	int[] verticesX;
	int[] verticesY;
	int[] verticesZ;
	int field1711;
	boolean field1405;

	// A box standing on the ground, width wide on both ground axes and height tall.
	class96(int width, int height)
	{
		int half = width / 2;
		verticesX = new int[]{-half, half, half, -half, -half, half, half, -half};
		verticesY = new int[]{0, 0, 0, 0, -height, -height, -height, -height};
		verticesZ = new int[]{-half, -half, half, half, -half, -half, half, half};
	}

	class96(class96[] models, int count)
	{
		verticesX = new int[0];
		verticesY = new int[0];
		verticesZ = new int[0];
		for (int i = 0; i < count; ++i)
		{
			verticesX = join(verticesX, models[i].verticesX);
			verticesY = join(verticesY, models[i].verticesY);
			verticesZ = join(verticesZ, models[i].verticesZ);
		}
	}

	private static int[] join(int[] first, int[] second)
	{
		int[] joined = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, joined, first.length, second.length);
		return joined;
	}

	// Works out the model's bounds; field1711 is its height.
	void method2228()
	{
		field1711 = -Arrays.stream(verticesY).min().orElse(0);
	}

	void method2239(int dx, int dy, int dz)
	{
		for (int i = 0; i < verticesX.length; ++i)
		{
			verticesX[i] += dx;
			verticesY[i] += dy;
			verticesZ[i] += dz;
		}
	}

	// A plain projection with no camera: each vertex is turned by the orientation (2048 a full turn), moved to
	// (x, y) and raised by its height above the tile; the result is the convex hull of those points.
	@Override
	public Polygon getConvexHull(int x, int y, int orientation, int tileHeight)
	{
		double angle = orientation * Math.PI / 1024;
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		int count = verticesX.length;
		Point[] points = new Point[count];
		for (int i = 0; i < count; ++i)
		{
			int turnedX = (int)Math.round(verticesX[i] * cos + verticesZ[i] * sin);
			int turnedZ = (int)Math.round(verticesZ[i] * cos - verticesX[i] * sin);
			points[i] = new Point(x + turnedX, y + turnedZ + tileHeight + verticesY[i]);
		}
		Arrays.sort(points, Comparator.comparingInt((Point p) -> p.x).thenComparingInt(p -> p.y));
		Point[] hull = new Point[2 * count];
		int size = 0;
		for (int i = 0; i < count; ++i)
		{
			while (size >= 2 && turn(hull[size - 2], hull[size - 1], points[i]) <= 0)
			{
				--size;
			}
			hull[size++] = points[i];
		}
		for (int i = count - 2, lower = size + 1; i >= 0; --i)
		{
			while (size >= lower && turn(hull[size - 2], hull[size - 1], points[i]) <= 0)
			{
				--size;
			}
			hull[size++] = points[i];
		}
		Polygon polygon = new Polygon();
		for (int i = 0; i < size - 1; ++i)
		{
			polygon.addPoint(hull[i].x, hull[i].y);
		}
		return polygon;
	}

	private static long turn(Point origin, Point a, Point b)
	{
		return (long)(a.x - origin.x) * (b.y - origin.y) - (long)(a.y - origin.y) * (b.x - origin.x);
	}
}
