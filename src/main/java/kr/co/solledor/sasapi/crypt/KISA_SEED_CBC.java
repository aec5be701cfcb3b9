/*
 * Both public entry points go through run, which builds a fresh padded CBC cipher on every call,
 * so no cipher state is shared between calls.
 */
package kr.co.solledor.sasapi.crypt;

import org.spongycastle.crypto.BufferedBlockCipher;
import org.spongycastle.crypto.engines.SEEDEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PKCS7Padding;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

/**
 * SEED (KISA, 128-bit key, 16-byte block) in CBC mode with PKCS#7 padding, the calling
 * convention of KISA's reference code: key, IV, message, offset, length. The block cipher is
 * SpongyCastle's SEEDEngine. Decrypting with a wrong key or damaged data returns null.
 */
public class KISA_SEED_CBC {

	public static byte[] SEED_CBC_Encrypt(byte[] key, byte[] iv, byte[] message, int offset, int length) {
		return run(true, key, iv, message, offset, length);
	}

	public static byte[] SEED_CBC_Decrypt(byte[] key, byte[] iv, byte[] message, int offset, int length) {
		return run(false, key, iv, message, offset, length);
	}

	private static byte[] run(boolean encrypt, byte[] key, byte[] iv, byte[] message, int offset, int length) {
		try {
			BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
					new CBCBlockCipher(new SEEDEngine()), new PKCS7Padding());
			// Only the first 16 bytes of key and iv are read. Shorter arrays fail here and, when
			// encrypting, surface as IllegalArgumentException.
			cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key, 0, 16), iv, 0, 16));
			// getOutputSize is an upper bound. Encrypting 20 bytes gives 32 (12 bytes of padding),
			// but decrypting those 32 allocates 32 and yields only 20 once the padding is
			// stripped, hence the trim below.
			byte[] out = new byte[cipher.getOutputSize(length)];
			int n = cipher.processBytes(message, offset, length, out, 0);
			n += cipher.doFinal(out, n);
			if (n == out.length) {
				return out;
			}
			byte[] exact = new byte[n];
			System.arraycopy(out, 0, exact, 0, n);
			return exact;
		} catch (Exception e) {
			// Encryption failures throw. Decryption failures, such as bad padding after a wrong
			// key, return null, which callers must check.
			if (encrypt) {
				throw new IllegalArgumentException("SEED-CBC: " + e.getMessage(), e);
			}
			return null;
		}
	}
}
