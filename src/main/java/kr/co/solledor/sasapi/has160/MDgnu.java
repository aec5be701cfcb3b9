/*
 * Bytes collect in block until 64 are present, then compress folds them into the five chaining
 * words h. count tracks the total input length for the final padding. digest appends the padding
 * and the length, writes h out little-endian and resets, so one instance can hash message after
 * message.
 */
package kr.co.solledor.sasapi.has160;

/**
 * HAS-160, the Korean hash standard (TTAS.KO-12.0011/R2): 160-bit digest, 64-byte blocks read
 * little-endian, 80 steps in four rounds. update() feeds bytes, getFormattedValue() finishes the
 * digest and gives it as lower-case hex, reset() starts over.
 */
public class MDgnu {

	/**
	 * Left rotation applied to a at each of the 20 steps of a round, indexed by step number.
	 */
	private static final int[] S1 = { 5, 11, 7, 15, 6, 13, 8, 14, 7, 12, 9, 11, 8, 15, 6, 12, 9, 14, 5, 13 };
	/**
	 * Per-round rotation applied to b as it becomes the next c.
	 */
	private static final int[] S2 = { 10, 17, 25, 30 };
	/**
	 * Per-round additive constant; round 0 adds nothing.
	 */
	private static final int[] K = { 0x00000000, 0x5a827999, 0x6ed9eba1, 0x8f1bbcdc };
	/**
	 * For each round, which of the 20 words in x feeds each of the 20 steps. Entries 16 to 19 pick
	 * the XOR words built per round.
	 */
	private static final int[][] L = {
			{ 18, 0, 1, 2, 3, 19, 4, 5, 6, 7, 16, 8, 9, 10, 11, 17, 12, 13, 14, 15 },
			{ 18, 3, 6, 9, 12, 19, 15, 2, 5, 8, 16, 11, 14, 1, 4, 17, 7, 10, 13, 0 },
			{ 18, 12, 5, 14, 7, 19, 0, 9, 2, 11, 16, 4, 13, 6, 15, 17, 8, 1, 10, 3 },
			{ 18, 7, 2, 13, 8, 19, 3, 14, 9, 4, 16, 15, 10, 5, 0, 17, 11, 6, 1, 12 } };
	/** For each round, the four groups of message words XORed into X[16..19]. */
	private static final int[][] EXTRA = {
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 },
			{ 3, 6, 9, 12, 15, 2, 5, 8, 11, 14, 1, 4, 7, 10, 13, 0 },
			{ 12, 5, 14, 7, 0, 9, 2, 11, 4, 13, 6, 15, 8, 1, 10, 3 },
			{ 7, 2, 13, 8, 3, 14, 9, 4, 15, 10, 5, 0, 11, 6, 1, 12 } };

	private final int[] h = new int[5];
	private final byte[] block = new byte[64];
	private int blockLen;
	private long count;

	public MDgnu() {
		reset();
	}

	public void reset() {
		h[0] = 0x67452301;
		h[1] = 0xefcdab89;
		h[2] = 0x98badcfe;
		h[3] = 0x10325476;
		h[4] = 0xc3d2e1f0;
		blockLen = 0;
		count = 0;
	}

	public void update(byte[] data) {
		update(data, 0, data.length);
	}

	public void update(byte[] data, int offset, int length) {
		for (int i = offset; i < offset + length; i++) {
			block[blockLen++] = data[i];
			if (blockLen == 64) {
				compress(block);
				blockLen = 0;
			}
		}
		count += length;
	}

	/** Finishes the digest (then resets) and returns the 20 bytes. */
	public byte[] digest() {
		// The bit count is taken before padding because the update calls below also raise count.
		long bits = count * 8;
		update(new byte[] { (byte) 0x80 });
		// Zeros are added until blockLen is 56, so the 8 length bytes end the block. For "abc" (3
		// bytes), 0x80 makes 4 and 52 zeros make 56. A 60-byte input reaches 61, wraps through one
		// compress and then needs 56 more zeros.
		while (blockLen != 56) {
			update(new byte[] { 0 });
		}
		byte[] len = new byte[8];
		for (int i = 0; i < 8; i++) {
			// The length is written least significant byte first, matching the little-endian word
			// order.
			len[i] = (byte) (bits >>> (8 * i));
		}
		update(len);
		byte[] out = new byte[20];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				out[i * 4 + j] = (byte) (h[i] >>> (8 * j));
			}
		}
		reset();
		return out;
	}

	/** Finishes the digest (then resets) and returns it as lower-case hex. */
	public String getFormattedValue() {
		byte[] d = digest();
		StringBuilder sb = new StringBuilder(40);
		for (byte b : d) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	private void compress(byte[] in) {
		int[] x = new int[20];
		for (int i = 0; i < 16; i++) {
			x[i] = (in[i * 4] & 0xff) | ((in[i * 4 + 1] & 0xff) << 8) | ((in[i * 4 + 2] & 0xff) << 16)
					| ((in[i * 4 + 3] & 0xff) << 24);
		}
		int a = h[0], b = h[1], c = h[2], d = h[3], e = h[4];
		int[] m = new int[16];
		System.arraycopy(x, 0, m, 0, 16);
		for (int r = 0; r < 4; r++) {
			int[] g = EXTRA[r];
			// The four extra words are rebuilt every round from the message words in m, in that
			// round's order from EXTRA.
			x[16] = m[g[0]] ^ m[g[1]] ^ m[g[2]] ^ m[g[3]];
			x[17] = m[g[4]] ^ m[g[5]] ^ m[g[6]] ^ m[g[7]];
			x[18] = m[g[8]] ^ m[g[9]] ^ m[g[10]] ^ m[g[11]];
			x[19] = m[g[12]] ^ m[g[13]] ^ m[g[14]] ^ m[g[15]];
			for (int j = 0; j < 20; j++) {
				int f;
				if (r == 0) {
					f = (b & c) | (~b & d);
				} else if (r == 2) {
					f = c ^ (b | ~d);
				} else {
					f = b ^ c ^ d;
				}
				int t = Integer.rotateLeft(a, S1[j]) + f + e + x[L[r][j]] + K[r];
				e = d;
				d = c;
				c = Integer.rotateLeft(b, S2[r]);
				b = a;
				a = t;
			}
		}
		// Feed-forward: the round output is added to the previous chaining value, with int
		// overflow wrapping modulo 2^32.
		h[0] += a;
		h[1] += b;
		h[2] += c;
		h[3] += d;
		h[4] += e;
	}
}
