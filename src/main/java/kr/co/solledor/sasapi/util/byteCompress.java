package kr.co.solledor.sasapi.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

/** Zlib (deflate) compression of text, the body format readable on every platform. */
public class byteCompress {

	public static byte[] xPlatformDeFlate(String text) {
		byte[] input = text.getBytes(StandardCharsets.UTF_8);
		Deflater deflater = new Deflater();
		deflater.setInput(input);
		deflater.finish();
		MemoryOutputStream out = new MemoryOutputStream(Math.max(32, input.length));
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			int n = deflater.deflate(buf);
			out.write(buf, 0, n);
		}
		deflater.end();
		return out.toByteArray();
	}
}
