/*
 * Callers set the key, and optionally the IV, then call encrypt or decrypt. Each call builds a new
 * engine through newEngine, so calls share no cipher state. Only "NOPADDING" in the mode string,
 * in any letter case, changes behaviour; the chaining is CBC whatever the string says.
 */
package kr.co.solledor.sasapi.crypt.customcipher;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.BufferedBlockCipher;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PKCS7Padding;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

/**
 * Common part of the engine's block ciphers: key and IV setters, CBC mode, PKCS#5/7 padding unless
 * the mode string says "NoPadding". Subclasses supply the block cipher.
 */
public abstract class BlockModeCipher {

	public final String mode;
	public byte[] key = null;
	public byte[] iv = null;

	/** mode as "CBC/PKCS5Padding" (a leading cipher name such as "AES/" is ignored). */
	protected BlockModeCipher(String mode) {
		this.mode = mode == null ? "CBC/PKCS5Padding" : mode;
	}

	protected abstract BlockCipher newEngine();

	public void setKey(byte[] key) {
		this.key = key;
	}

	public void setIV(byte[] iv) {
		this.iv = iv;
	}

	public byte[] encrypt(byte[] data) {
		return run(true, data);
	}

	/** Throws IllegalArgumentException when the data does not decrypt (bad key or padding). */
	public byte[] decrypt(byte[] data) {
		return run(false, data);
	}

	private byte[] run(boolean encrypt, byte[] data) {
		BlockCipher cbc = new CBCBlockCipher(newEngine());
		// Under NoPadding the data must be a whole number of blocks (16 bytes for AES and ARIA); a
		// partial final block makes doFinal fail.
		BufferedBlockCipher cipher = mode.toUpperCase().contains("NOPADDING")
				? new BufferedBlockCipher(cbc) : new PaddedBufferedBlockCipher(cbc, new PKCS7Padding());
		// Without setIV the IV is a block of zero bytes, so both sides must agree on that.
		byte[] ivBytes = iv == null ? new byte[cbc.getBlockSize()] : iv;
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), ivBytes, 0, cbc.getBlockSize()));
		// This is an upper bound. With padding, decryption returns fewer bytes; for example, 32
		// cipher bytes carrying 5 padding bytes give 27, and the trim below drops the rest.
		byte[] out = new byte[cipher.getOutputSize(data.length)];
		int n = cipher.processBytes(data, 0, data.length, out, 0);
		try {
			n += cipher.doFinal(out, n);
		} catch (InvalidCipherTextException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		if (n == out.length) {
			return out;
		}
		byte[] exact = new byte[n];
		System.arraycopy(out, 0, exact, 0, n);
		return exact;
	}
}
