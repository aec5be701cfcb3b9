package kr.co.solledor.sasapi.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 (RFC 4648) for the SAS engine: encode gives the characters, decode accepts text with
 * line breaks or spaces.
 */
public class Base64 {

	public static char[] encode(byte[] data) {
		if (data == null) {
			return new char[0];
		}
		return java.util.Base64.getEncoder().encodeToString(data).toCharArray();
	}

	public static byte[] decode(String text) {
		if (text == null) {
			return new byte[0];
		}
		return java.util.Base64.getMimeDecoder().decode(text.trim());
	}

	/** Decodes text and reads the bytes as UTF-8. */
	public static String decodeString(String text) {
		return new String(decode(text), StandardCharsets.UTF_8);
	}
}
