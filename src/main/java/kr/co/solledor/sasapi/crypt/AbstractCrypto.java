/*
 * Subclasses implement enc and dec, using toText and fromText to move between cipher bytes and
 * their text form. encrypt simply calls enc, which is how SASCryptInterface callers reach the
 * subclass.
 */
package kr.co.solledor.sasapi.crypt;

import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Bytes;

/**
 * Base of the SAS text ciphers: how cipher bytes are written as text (Base64 or hex) and the
 * prefix that marks an encrypted value.
 */
public abstract class AbstractCrypto implements SASCryptInterface {

	public static final int BASE64_MODE = 0;
	public static final int HEX_MODE = 1;

	/**
	 * Both sides must use the same mode: text written in hex mode does not decode in Base64 mode.
	 */
	public int binaryMode = BASE64_MODE;
	public String prefix = "";

	public void setBinaryMode(int mode) {
		this.binaryMode = mode;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix == null ? "" : prefix;
	}

	public String toText(byte[] data) {
		return prefix + (binaryMode == HEX_MODE ? Bytes.bytesToHexString(data) : new String(Base64.encode(data)));
	}

	/** Cipher bytes from text written by toText; the prefix is optional. */
	public byte[] fromText(String text) {
		// Text without the prefix is decoded as it stands. For example, with prefix "E:", "E:"
		// followed by the data and the bare data give the same bytes.
		if (prefix.length() > 0 && text.startsWith(prefix)) {
			text = text.substring(prefix.length());
		}
		return binaryMode == HEX_MODE ? Bytes.hexStringToBytes(text) : Base64.decode(text);
	}

	public abstract String enc(String plain);

	public abstract String dec(String cipherText);

	@Override
	public String encrypt(String plain) {
		return enc(plain);
	}
}
