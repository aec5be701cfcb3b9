package kr.co.solledor.sasapi.util;

import java.io.ByteArrayOutputStream;

/** A ByteArrayOutputStream whose internal buffer can be reached, so callers can wipe it. */
public class MemoryOutputStream extends ByteArrayOutputStream {

	public MemoryOutputStream(int size) {
		super(size);
	}

	/** The internal buffer itself (not a copy). */
	public byte[] getBuf() {
		return buf;
	}
}
