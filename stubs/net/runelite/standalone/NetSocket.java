// Stand-in for the game engine's socket: it writes to the stream it wraps.
package net.runelite.standalone;

import java.io.IOException;
import java.io.OutputStream;

public class NetSocket
{
	private final OutputStream out;

	public NetSocket(OutputStream out)
	{
		this.out = out;
	}

	void vmethod5193(byte[] bytes, int offset, int length) throws IOException
	{
		out.write(bytes, offset, length);
	}

	void close() throws IOException
	{
		out.close();
	}
}
