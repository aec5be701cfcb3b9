/*
 * Gathers the fields of a password-encrypted private key from its DER encoding. parse() runs
 * EncryptedPrivateKeyParser over the stored bytes, and the parser calls setOID, setInt and
 * setOctets in the order the values appear. The setters mostly keep the first value they see, so
 * the result depends on that order. Octet strings are placed by position: salt, IV and then data
 * for one group of OIDs, or salt and then data for another.
 */
package kr.co.solledor.sasapi.pkcs;

import java.io.IOException;

public class EncryptedPrivateKeyInfo {

	public String oid = "";
	public byte[] salt = null;
	public int iterationCount = 0;
	public byte[] iv = null;
	public byte[] data = null;
	public byte[] encoded;

	public EncryptedPrivateKeyInfo(byte[] encoded) {
		this.encoded = encoded;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getIV() {
		return iv;
	}

	public int getIterationCount() {
		return iterationCount;
	}

	public String getOID() {
		return oid;
	}

	public byte[] getSalt() {
		return salt;
	}

	public void parse() throws IOException {
		new EncryptedPrivateKeyParser(encoded, this).readObject();
	}

	/**
	 * Keeps the first non-zero INTEGER. A zero leaves the field at 0, so the next integer can
	 * still fill it.
	 */
	public void setInt(int iterationCount) {
		if ( this.iterationCount == 0 )
			this.iterationCount = iterationCount;
	}

	/**
	 * The first OID is always taken, and only the two listed OIDs can replace it afterwards. For
	 * example, a stored "1.2.840.113549.1.5.13" is overwritten by a later "1.2.840.113549.3.7",
	 * while any other later OID is ignored.
	 */
	public void setOID(String oid) {
		if ( this.oid.length() == 0 )
			this.oid = oid;
		else if ( oid.equals("1.2.410.100001.1.20") )
			this.oid = oid;
		else if ( oid.equals("1.2.840.113549.3.7") )
			this.oid = oid;
	}

	/**
	 * Octet strings that arrive while the OID is empty or not listed are discarded, and so are any
	 * after all slots are filled. Each value is copied into a new array.
	 */
	public void setOctets(byte[] octets) {
		if ( !(oid.compareTo("1.2.410.200004.1.15")==0 || oid.compareTo("1.2.410.200004.1.4")==0) ) {
			if ( oid.compareTo("1.2.840.113549.1.5.13")==0 || oid.compareTo("1.2.410.100001.1.20")==0 || oid.compareTo("1.2.840.113549.3.7")==0) {
				if (salt == null) {
					salt = new byte[octets.length];
					System.arraycopy(octets, 0, salt, 0, octets.length);
					return;
				} else if (iv == null) {
					iv = new byte[octets.length];
					System.arraycopy(octets, 0, iv, 0, octets.length);
					return;
				} else if (data == null) {
					data = new byte[octets.length];
					System.arraycopy(octets, 0, data, 0, octets.length);
				}
			}
		} else {
			if (salt == null) {
				salt = new byte[octets.length];
				System.arraycopy(octets, 0, salt, 0, octets.length);
			} else if (data == null) {
				data = new byte[octets.length];
				System.arraycopy(octets, 0, data, 0, octets.length);
			}
		}
	}
}
