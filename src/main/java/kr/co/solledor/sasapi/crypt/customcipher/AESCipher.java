/*
 * Supplies AESEngine to BlockModeCipher. The length of the key given to setKey (16, 24 or 32
 * bytes) picks AES-128, AES-192 or AES-256.
 */
package kr.co.solledor.sasapi.crypt.customcipher;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.AESEngine;

/** AES in the mode named at construction (CBC with PKCS#5 padding by default). */
public class AESCipher extends BlockModeCipher {

	public AESCipher(String mode) {
		super(mode);
	}

	@Override
	protected BlockCipher newEngine() {
		return new AESEngine();
	}
}
