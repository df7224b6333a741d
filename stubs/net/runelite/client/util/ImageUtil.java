// Stand-in for the client framework's image helpers.
package net.runelite.client.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class ImageUtil
{
	public static BufferedImage getResourceStreamFromClass(Class<?> type, String path)
	{
		try
		{
			return ImageIO.read(type.getResourceAsStream(path));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
