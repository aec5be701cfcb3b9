/*
 * Supplies ARIAEngine to BlockModeCipher. As with AES, the key is 16, 24 or 32 bytes and the block
 * is 16 bytes.
 */
package kr.co.solledor.sasapi.crypt.customcipher;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.ARIAEngine;

/** ARIA (the Korean standard block cipher) in the mode named at construction, CBC by default. */
public class ARIACipher extends BlockModeCipher {

	public ARIACipher(String mode) {
		super(mode);
	}

	@Override
	protected BlockCipher newEngine() {
		return new ARIAEngine();
	}
}
