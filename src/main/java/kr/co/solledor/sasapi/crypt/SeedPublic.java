/*
 * driveKeyFromByteArray must run first. It sets key and iv, which enc and dec use on every call
 * until the next derivation. Two instances given the same random bytes derive the same key and IV,
 * so text from enc on one decrypts with dec on the other.
 */
package kr.co.solledor.sasapi.crypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * SEED-CBC text cipher whose key and IV are derived from shared random bytes: SHA-256 of the
 * bytes, first half key, second half IV. Output is prefix + Base64 (or hex) of the cipher bytes.
 */
public class SeedPublic extends AbstractCrypto {

	public byte[] key = null;
	public byte[] iv = null;

	public void driveKeyFromByteArray(byte[] random) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(random);
			key = new byte[16];
			iv = new byte[16];
			System.arraycopy(digest, 0, key, 0, 16);
			System.arraycopy(digest, 16, iv, 0, 16);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String enc(String plain) {
		if (key == null) {
			throw new IllegalStateException("SeedPublic: no key; call driveKeyFromByteArray first");
		}
		// UTF-8 is used in both directions, so non-ASCII text survives the round trip.
		byte[] data = plain.getBytes(StandardCharsets.UTF_8);
		return toText(KISA_SEED_CBC.SEED_CBC_Encrypt(key, iv, data, 0, data.length));
	}

	/** The plain text, or null when the text does not decrypt with this key. */
	@Override
	public String dec(String cipherText) {
		if (key == null) {
			throw new IllegalStateException("SeedPublic: no key; call driveKeyFromByteArray first");
		}
		byte[] data = fromText(cipherText);
		// A null from a wrong key or damaged text is passed straight through as the result.
		byte[] plain = KISA_SEED_CBC.SEED_CBC_Decrypt(key, iv, data, 0, data.length);
		return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
	}
}
