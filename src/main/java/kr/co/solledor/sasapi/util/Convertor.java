package kr.co.solledor.sasapi.util;

/** Byte-array helpers: slices, hex text, big-endian int. */
public class Convertor {

	/** The bytes from index from (inclusive) to index to (exclusive). */
	public static byte[] byteArraySlice(byte[] data, int from, int to) {
		byte[] out = new byte[to - from];
		System.arraycopy(data, from, out, 0, out.length);
		return out;
	}

	public static String byteArrayToHex(byte[] data) {
		return Bytes.bytesToHexString(data);
	}

	public static byte[] hexToByteArray(String hex) {
		return Bytes.hexStringToBytes(hex);
	}

	/** Reads up to the first four bytes as a big-endian unsigned value. */
	public static int byteToint(byte[] data) {
		int value = 0;
		for (int i = 0; i < data.length && i < 4; i++) {
			value = (value << 8) | (data[i] & 0xff);
		}
		return value;
	}
}
