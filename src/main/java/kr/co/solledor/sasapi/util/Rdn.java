package kr.co.solledor.sasapi.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** RFC 2253 attribute values: removes the escapes (\, \+ ... and \XX hex bytes) and outer quotes. */
public class Rdn {

	public static String unescapeValue(String value) {
		if (value == null) {
			return null;
		}
		String v = value.trim();
		if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
			v = v.substring(1, v.length() - 1);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			if (c == '\\' && i + 1 < v.length()) {
				char n = v.charAt(i + 1);
				if (i + 2 < v.length() && isHex(n) && isHex(v.charAt(i + 2))) {
					out.write(Integer.parseInt(v.substring(i + 1, i + 3), 16));
					i += 2;
				} else {
					byte[] b = String.valueOf(n).getBytes(StandardCharsets.UTF_8);
					out.write(b, 0, b.length);
					i += 1;
				}
			} else {
				byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				out.write(b, 0, b.length);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static boolean isHex(char c) {
		return Character.digit(c, 16) >= 0;
	}
}
