package kr.co.solledor.sasapi.util;

/** Fixed-width fields of a byte-counted packet: text cut or space-padded to width bytes. */
public class StringByByte {

	public static String makeString(String text, int width) {
		if (text == null) {
			text = "";
		}
		byte[] src = text.getBytes();
		int end = text.length();
		while (src.length > width) {
			end = text.offsetByCodePoints(end, -1);
			src = text.substring(0, end).getBytes();
		}
		byte[] out = new byte[width];
		int n = Math.min(src.length, width);
		System.arraycopy(src, 0, out, 0, n);
		for (int i = n; i < width; i++) {
			out[i] = (byte) ' ';
		}
		return new String(out);
	}
}
