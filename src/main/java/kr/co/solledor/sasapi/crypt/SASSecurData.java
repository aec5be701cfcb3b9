/*
 * Decryption uses KISA_SEED_CBC with the same split as SeedPublic: the first 16 digest bytes are
 * the key and the last 16 are the IV.
 */
package kr.co.solledor.sasapi.crypt;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import kr.co.solledor.sasapi.util.Base64;

/**
 * Secret values (certificate PINs) handed to the engine. Without a secure key they arrive as plain
 * text; once the app sets a key with setSecureKey they arrive as Base64 SEED-CBC cipher text under
 * a key and IV taken from SHA-256 of that key.
 */
public class SASSecurData {

	/**
	 * Static, so one key serves every instance. A null or empty key means values arrive as plain
	 * text.
	 */
	public static String secureKey = null;

	public static void setSecureKey(String key) {
		secureKey = key;
	}

	/** The secret as characters (decrypted when a secure key is set). */
	public char[] sasDecSecureData(String data) {
		if (data == null) {
			return new char[0];
		}
		if (secureKey == null || secureKey.length() == 0) {
			return data.toCharArray();
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(secureKey.getBytes(StandardCharsets.UTF_8));
			byte[] enc = Base64.decode(data);
			byte[] plain = KISA_SEED_CBC.SEED_CBC_Decrypt(Arrays.copyOfRange(digest, 0, 16),
					Arrays.copyOfRange(digest, 16, 32), enc, 0, enc.length);
			if (plain == null) {
				// A null input, a failed decryption and any other error all give an empty array,
				// so an empty result cannot tell a failure from an empty secret.
				return new char[0];
			}
			CharBuffer cb = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(plain));
			// The decoder's backing array can be longer than the text, so only the span from
			// position to limit is copied. That array and the plain bytes are then zeroed, so they
			// do not hold the secret after return.
			char[] out = Arrays.copyOfRange(cb.array(), cb.position(), cb.limit());
			Arrays.fill(plain, (byte) 0);
			Arrays.fill(cb.array(), '\0');
			return out;
		} catch (Exception e) {
			return new char[0];
		}
	}
}
