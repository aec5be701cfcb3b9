package kr.co.solledor.sasapi.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** GZIP compression of byte arrays. */
public class GZip {

	public static byte[] zip(byte[] data) {
		try {
			MemoryOutputStream out = new MemoryOutputStream(Math.max(32, data.length / 2));
			GZIPOutputStream gz = new GZIPOutputStream(out);
			gz.write(data);
			gz.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] unzip(byte[] data) {
		return unzip(data, 0, data.length);
	}

	public static byte[] unzip(byte[] data, int offset, int length) {
		try {
			GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data, offset, length));
			MemoryOutputStream out = new MemoryOutputStream(Math.max(32, length * 2));
			byte[] buf = new byte[8192];
			int n;
			while ((n = gz.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			gz.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
