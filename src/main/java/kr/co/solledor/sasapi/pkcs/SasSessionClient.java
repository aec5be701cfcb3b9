/*
 * Opens a handshake with a server over a plain socket and derives session keys, then uses those
 * keys to encrypt and decrypt data blocks. The handshake builds a random pre-master secret,
 * derives a 48-byte master secret from it and both randoms, and slices a key block into the six
 * key fields. makeSession must run before encryptData (clientKey, clientIv, clientMacKey) or
 * decryptData (serverKey, serverIv). The keys are instance state, so each instance holds one
 * session, and every later makeSession overwrites it. Most byte handling goes through hex strings:
 * toHex and fromHex convert, and hash inputs are built by joining hex text and decoding it again.
 */
package kr.co.solledor.sasapi.pkcs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;

import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.crypt.KISA_SEED_CBC;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.has160.MDgnu;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.StringUtil;

public final class SasSessionClient
{
	/**
	 * Filled by makeSession from consecutive slices of the derived key data, at offsets 0, 20, 40,
	 * 56, 72 and 88.
	 */
	public byte[] clientMacKey = new byte[20];
	public byte[] serverMacKey = new byte[20];
	public byte[] clientKey = new byte[16];
	public byte[] serverKey = new byte[16];
	public byte[] clientIv = new byte[16];
	public byte[] serverIv = new byte[16];

	/**
	 * Reads length bytes as a big-endian unsigned number by way of hex text; for example, bytes 01
	 * 2C give "012c", which is 300.
	 */
	public static int parseHexField(byte[] buffer, int offset, int length) {
		byte[] b = new byte[length];
		System.arraycopy(buffer, offset, b, 0, length);
		return Integer.parseInt(toHex(b), 16);
	}

	/**
	 * Each byte becomes two lowercase hex digits, and taking the last two characters of "0"+hex
	 * pads small values, so 0x0A gives "0a". Null or empty input gives null, not "".
	 */
	public static String toHex(byte[] bytes) {
		if (bytes == null || bytes.length == 0) return null;
		StringBuffer sb = new StringBuffer(bytes.length << 1);
		for (int i = 0; i < bytes.length; i++) {
			String hex = "0" + Integer.toHexString(0xff & bytes[i]);
			sb.append(hex.substring(hex.length() - 2));
		}
		return sb.toString();
	}

	public static void writeHex(OutputStream out, String hex) throws IOException {
		out.write(fromHex(hex));
	}

	/**
	 * Reads one record: a 5-byte header whose bytes 3 and 4 give the body length, then 1024-byte
	 * reads until that many bytes have arrived or the stream ends. It returns the header and body
	 * together, or null if the stream had already ended.
	 */
	public static byte[] readTlsRecord(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();  
		byte[] header = new byte[5];
		int n = in.read(header, 0, 5);
		if (n == -1) return null;
		out.write(header, 0, n);
		int length = parseHexField(header, 3, 2);
		byte[] buffer = new byte[1024];
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			length -= n;
			if (length <= 0) break;
		}
		return out.toByteArray();
	}

	/**
	 * For each of two digests (SAS_AL_006 with 48 pad bytes, SAS_AL_003 with 40), the inner hash
	 * covers the message hex, a fixed hex tag, the key and the 0x36 pad. The outer hash covers the
	 * key, the 0x5c pad and the inner hash. The result is the two outer hashes joined. message
	 * must be an even-length hex string, because it is decoded by fromHex.
	 */
	public static byte[] hmacDigest(byte[] encKey, String message) throws NoSuchAlgorithmException {
		byte[] digest = null;
		byte[] ipad_key_md5 = new byte[48];
		byte[] ipad_key_sha = new byte[40];
		for (int i = 0; i < 48; i++) ipad_key_md5[i] = 0x36;
		for (int i = 0; i < 40; i++) ipad_key_sha[i] = 0x36;
		byte[] opad_key_md5 = new byte[48];
		byte[] opad_key_sha = new byte[40];
		for (int i = 0; i < 48; i++) opad_key_md5[i] = 0x5c;
		for (int i = 0; i < 40; i++) opad_key_sha[i] = 0x5c;
		StringBuilder kip_md5 = new StringBuilder();
		StringBuilder kip_sha = new StringBuilder();
		StringBuilder kop_md5 = new StringBuilder();
		StringBuilder kop_sha = new StringBuilder();
		String keyHex = toHex(encKey);
		kop_md5.append(keyHex);
		kop_sha.append(keyHex);
		kip_md5.append(keyHex);
		kip_sha.append(keyHex);
		kip_md5.append(toHex(ipad_key_md5));
		kip_sha.append(toHex(ipad_key_sha));
		kop_md5.append(toHex(opad_key_md5));
		kop_sha.append(toHex(opad_key_sha));
		MessageDigest md5 = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_006"));
		MessageDigest sha = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_003"));
		byte[] resmd5 = md5.digest(fromHex(message + "434C4E54" + kip_md5.toString()));
		byte[] ressha1 = sha.digest(fromHex(message + "434C4E54" + kip_sha.toString()));
		byte[] md5dig = md5.digest(fromHex(kop_md5.toString() + toHex(resmd5)));
		byte[] sha1dig = sha.digest(fromHex(kop_sha.toString() + toHex(ressha1)));
		digest = fromHex(toHex(md5dig) + toHex(sha1dig));
		return digest;
	}

	/**
	 * Same inner/outer construction as hmacHas160, but the inner input also carries a type byte
	 * 0x16 and a two-byte length before the message; a 36-byte message gives the length "0024". It
	 * returns null if anything throws.
	 */
	public static byte[] hmacHas160WithLength(byte[] encKey, byte[] message) {
		byte[] ipad_key_has = new byte[40];
		byte[] opad_key_has = new byte[40];
		String messageLen = String.format("%04x", Integer.valueOf(message.length));
		byte[] result = null;
		for (int i = 0; i < 40; i++)
			ipad_key_has[i] = 0x36;
		for (int i = 0; i < 40; i++)
			opad_key_has[i] = 0x5c;
		try {
			MDgnu har = new MDgnu();
			har.reset();
			StringBuilder sb = new StringBuilder();
			sb.append(toHex(encKey)).append(toHex(ipad_key_has));
			sb.append("16"); // Handshake Protocol
			sb.append(messageLen).append(toHex(message));
			har.update(fromHex(sb.toString()));
			String has_idig = har.getFormattedValue();

			sb = new StringBuilder();
			sb.append(toHex(encKey)).append(toHex(opad_key_has)).append(has_idig);
			har.reset();
			har.update(fromHex(sb.toString()));
			has_idig = har.getFormattedValue();
			
			result = fromHex(has_idig);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Two hex digits per byte, either case. For odd-length text, length/2 rounds down, so the last
	 * digit is dropped. Null or empty input gives null, and a non-hex pair throws
	 * NumberFormatException.
	 */
	public static byte[] fromHex(String hex) {
		if (hex == null || hex.length() == 0) return null;
		byte[] raw = new byte[hex.length() / 2];
		for (int i = 0; i < raw.length; i++) {
			raw[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return raw;
	}

	/**
	 * Inner hash over the key, 40 bytes of 0x36 and the message; outer hash over the key, 40 bytes
	 * of 0x5c and the inner hash's formatted value, which is decoded as hex. It returns null on
	 * any exception.
	 */
	public static byte[] hmacHas160(byte[] encKey, byte[] message) {
		byte[] ipad_key_has = new byte[40];
		byte[] opad_key_has = new byte[40];
		byte[] result = null;
		for (int i = 0; i < 40; i++)
			ipad_key_has[i] = 0x36;
		for (int i = 0; i < 40; i++)
			opad_key_has[i] = 0x5c;
		try {
			MDgnu har = new MDgnu();
			har.reset();
			StringBuilder sb = new StringBuilder();
			sb.append(toHex(encKey)).append(toHex(ipad_key_has));
			sb.append(toHex(message));
			har.update(fromHex(sb.toString()));
			String has_idig = har.getFormattedValue();

			sb = new StringBuilder();
			sb.append(toHex(encKey)).append(toHex(opad_key_has)).append(has_idig);
			har.reset();
			har.update(fromHex(sb.toString()));
			has_idig = har.getFormattedValue();
			
			result = fromHex(has_idig);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Wraps base64 DER in PEM armor so the SAS_AL_000 CertificateFactory can parse it. It returns
	 * null if parsing fails.
	 */
	public static PublicKey certToPublicKey(String pem) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("-----BEGIN CERTIFICATE-----").append("\n");
		buffer.append(wrapBase64Lines(pem)).append("\n");
		buffer.append("-----END CERTIFICATE-----");

		ByteArrayInputStream bs = new ByteArrayInputStream(buffer.toString().getBytes());
		X509Certificate x509;
		PublicKey pubKey = null;
		try {
			x509 = (X509Certificate) CertificateFactory
					.getInstance(SASAlgorithm.getName("SAS_AL_000"))
					.generateCertificate(bs);
			pubKey = x509.getPublicKey();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pubKey;
	}

	/**
	 * Splits into 64-character lines joined by newlines, with no trailing newline: 130 characters
	 * give lines of 64, 64 and 2. When the length is an exact multiple of 64, the last newline is
	 * cut off instead.
	 */
	public static String wrapBase64Lines(String b64) {
		String ret = "";
		int count = b64.length() / 64; // 라인수
		for (int i = 0; i < count; i++) {
			ret += b64.substring(i << 6, (i + 1) << 6) + "\n";
		}
		if (b64.length() % 64 > 0) {
			ret += b64.substring(count << 6);
		} else {
			ret = ret.substring(0, ret.length() - 1);
		}
		
		return ret;
	}

	/**
	 * addrs is "host:port1:port2...". Ports are tried in order with a 5-second connect timeout,
	 * stopping at the first that connects. It returns "" if there are fewer than two parts, no
	 * port connects, or any handshake step throws. Otherwise it returns 46 bytes taken from a
	 * fixed offset in the server's first record.
	 */
	public final String makeSession(String addrs) {
		String result = "";
		String[] srvs = addrs.split("\\:");
		if (srvs.length < 2) return result;
		String host = srvs[0];
		int[] ports = new int[srvs.length - 1];
		for (int i = 0; i < ports.length; i++) {
			ports[i] = Integer.parseInt(srvs[i + 1]);
		}

		Socket s = null;
		
		for (int n = 0; n < ports.length; n++) {
			try {
				s = new Socket();
				Logger.log("makeSession trying - " + host + ":" + ports[n]);
				s.connect(new InetSocketAddress(host, ports[n]), 5000);
				Logger.log("makeSession success - " + host + ":" + ports[n]);
				break;
			} catch (ConnectException e) {
				e.printStackTrace();
				s = null;
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				s = null;
			} catch (Exception e) {
				e.printStackTrace();
				s = null;
			}
		}
		// No port accepted a connection.
		if (s == null) return result;

		byte[] clientRandom = new byte[32];
		byte[] serverRandom = new byte[32];
		byte[] preMaster = new byte[48];
		byte[] master = new byte[48];

		OutputStream out = null;
		InputStream in = null;

		try {
			out = s.getOutputStream();
			in = s.getInputStream();

			StringBuilder buffer = new StringBuilder();
			// The 32 random client bytes are spliced into the fixed hello hex and are later mixed
			// into every key derivation.
			new SecureRandom().nextBytes(clientRandom);
			buffer.append("160303007D010000790303");
			buffer.append(toHex(clientRandom).toUpperCase());
			buffer.append("00000000500101010201030104010501060");
			buffer.append("10A010B010C010D01100111011201130114");
			buffer.append("011501190");
			buffer.append("11A011B011C01210122012401250");
			buffer.append("12601270129012A0201020202030204020");
			buffer.append("502060207020802210222022302240100");
			
			// ↓ Client Hello 전송
			writeHex(out, buffer.toString());

			// All offsets below are fixed positions in this first record as readTlsRecord returned
			// it.
			byte[] servHello = readTlsRecord(in);

			byte[] cert_dn = new byte[46];
			// 46 bytes from offset 44 become the method's result, decoded with the platform
			// default charset.
			System.arraycopy(servHello, 44, cert_dn, 0, 46);
			result = new String(cert_dn);
			System.arraycopy(servHello, 11, serverRandom, 0, 32);
			// The 3-byte field at offset 6 plus 9 and 7 gives where the certificate's 3-byte
			// length sits. If bytes 6 to 8 are 00 00 46 (70), the length is read at 86 to 88 and
			// the DER starts at 89.
			int certOffset = parseHexField(servHello, 6, 3);
			certOffset += 9 + 7;
			int certLen = parseHexField(servHello, certOffset, 3);
			byte[] cert = new byte[certLen];
			System.arraycopy(servHello, certOffset + 3, cert, 0, certLen);
			// Re-encoded to base64 so certToPublicKey can wrap it as PEM.
			char[] b64cert = Base64.encode(cert);
			String certStr = new String(b64cert);

			PublicKey pubKey = certToPublicKey(certStr);
			// TLS PreMaster Secret 생성
			new SecureRandom().nextBytes(preMaster);
			// 48 random bytes with the first two fixed to 03 00. This exact array, not the
			// encrypted one, feeds the master-secret derivation below.
			preMaster[0] = 0x03;
			preMaster[1] = 0x00;

			Cipher cipher = Cipher.getInstance(SASAlgorithm.getName("SAS_AL_017"));
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			byte[] enc_preMaster = cipher.doFinal(preMaster);

			// OR-ing with 0x10000 and dropping the leading '1' gives a zero-padded 4-digit hex
			// length. For a 256-byte ciphertext, tmp is "0104" (260) and tmp1 is "0100"; the +4
			// counts the "1000" and tmp1 bytes placed before the ciphertext.
			String tmp = Integer.toHexString((enc_preMaster.length + 4) | 0x10000)
					.substring(1);
			String tmp1 = Integer.toHexString(0x10000 | enc_preMaster.length)
					.substring(1);
			String preMasterMsg = "160300" + tmp + "1000" + tmp1
					+ toHex(enc_preMaster).toUpperCase();

			// ↓ Client Key Exchange 전송
			writeHex(out, preMasterMsg);
			// Master secret: for labels "A", "BB" and "CCC", the SAS_AL_003 digest hashes label +
			// preMaster + clientRandom + serverRandom. The SAS_AL_006 digest then hashes preMaster
			// + that result. The three outputs are joined and the first 48 bytes kept. digest()
			// resets the instance, so reusing md5 and sha1 is fine.
			MessageDigest md5 = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_006"));
			MessageDigest sha1 = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_003"));
			StringBuilder sb = new StringBuilder();
			sb.append(toHex(preMaster));
			sb.append(toHex(sha1.digest(fromHex(toHex("A".getBytes())
					+ toHex(preMaster) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(preMaster));
			sb.append(toHex(sha1.digest(fromHex(toHex("BB".getBytes())
					+ toHex(preMaster) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] enmd5dig = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(preMaster));
			sb.append(toHex(sha1.digest(fromHex(toHex("CCC".getBytes())
					+ toHex(preMaster) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] assm = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(md5dig));
			sb.append(toHex(enmd5dig));
			sb.append(toHex(assm));
			System.arraycopy(fromHex(sb.toString()), 0, master, 0, 48);

			md5 = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_006"));
			sha1 = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_003"));
			sb = new StringBuilder();
			// Key block: the same construction keyed by master with seven labels, "A" through
			// "GGGGGGG". The outputs are joined in this order, so reordering them changes every
			// key slice below.
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("A".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_B = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("BB".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_E = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("CCC".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_A = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("DDDD".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_S = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("EEEEE".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_S1 = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("FFFFFF".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_EE = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(master));
			sb.append(toHex(sha1.digest(fromHex(toHex("GGGGGGG".getBytes())
					+ toHex(master) + toHex(clientRandom)
					+ toHex(serverRandom)))));
			byte[] md5dig_EEE = md5.digest(fromHex(sb.toString()));

			sb = new StringBuilder();
			sb.append(toHex(md5dig_B));
			sb.append(toHex(md5dig_E));
			sb.append(toHex(md5dig_A));
			sb.append(toHex(md5dig_S));
			sb.append(toHex(md5dig_S1));
			sb.append(toHex(md5dig_EE));
			sb.append(toHex(md5dig_EEE));
			byte[] keyData = fromHex(sb.toString());

			System.arraycopy(keyData, 0, clientMacKey, 0, 20);
			System.arraycopy(keyData, 20, serverMacKey, 0, 20);
			System.arraycopy(keyData, 40, clientKey, 0, 16);
			System.arraycopy(keyData, 56, serverKey, 0, 16);
			System.arraycopy(keyData, 72, clientIv, 0, 16);
			System.arraycopy(keyData, 88, serverIv, 0, 16);

			String client_finished = "14000024";

			sb = new StringBuilder();
			// substring(10) drops 10 hex digits, the 5-byte record header, from each of the client
			// hello, the whole first server record and the key-exchange message. The rest is
			// hashed with master as verify data.
			sb.append(buffer.toString().substring(10))
					.append(toHex(servHello).toUpperCase().substring(10))
					.append(preMasterMsg.substring(10));
			byte[] verifyData = hmacDigest(master, sb.toString());
			client_finished += toHex(verifyData);
			// Appends the MAC of everything so far under clientMacKey, then a fixed trailer,
			// before encryption with clientKey and clientIv.
			client_finished += toHex(hmacHas160WithLength(clientMacKey, fromHex(client_finished)));
			client_finished += "00000003";

			byte[] cliFin = KISA_SEED_CBC.SEED_CBC_Encrypt(clientKey, clientIv,
					fromHex(client_finished), 0, fromHex(client_finished).length);

			String clientFinalMsg = "1403000001011603000050"
					+ toHex(cliFin).toUpperCase();

			// ↓ Change Cipher Spec & Encrypted HandShake Message 전송
			writeHex(out, clientFinalMsg);

			// Two more server records are read before the socket closes; their contents are
			// discarded.
			readTlsRecord(in);
			readTlsRecord(in);
		} catch (Exception e) {
			Logger.log(e.getMessage());
			e.printStackTrace();
			result = "";
		} finally {
			try {
				out.close();
				in.close();
				s.close();
			} catch (Exception e) {}
		}

		return result;
	}

	/**
	 * Drops everything from the first ';' (only when it is past index 0), so the "cipher;mac" form
	 * from encryptData is accepted. It base64-decodes and decrypts with serverKey/serverIv. It
	 * decodes with charsetName, or UTF-8 when that is null or empty, and falls back to the
	 * platform charset if decoding throws.
	 */
	public final String decryptData(String encryptData, String charsetName) {
		if (encryptData.indexOf(";") > 0) {
			encryptData = encryptData.substring(0, encryptData.indexOf(";"));
		}
		
		// 복호화
		byte[] encArray = Base64.decode(encryptData);
		byte[] text = KISA_SEED_CBC.SEED_CBC_Decrypt(serverKey, serverIv, encArray, 0, encArray.length);
		try {
			if (charsetName != null && charsetName.length() != 0) {
				return new String(text, charsetName);
			}	
			return new String(text, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return new String(text);
		}
	}

	/**
	 * Returns "base64(ciphertext);base64(mac)", where the mac is hmacHas160 over the plaintext
	 * bytes under clientMacKey, or null on failure. On every path, raw and the caller's plain
	 * array are passed to StringUtil's clear methods, so plain should not be relied on afterwards.
	 */
	public final String encryptData(char[] plain, String charsetName) {
		byte[] raw = null;
		try {
			raw = StringUtil.charToByte(plain, charsetName);
			byte[] enc_text = KISA_SEED_CBC.SEED_CBC_Encrypt(clientKey,
					clientIv, raw, 0, raw.length);
			byte[] raw_digest = hmacHas160(clientMacKey, raw);
			
			return new String(Base64.encode(enc_text)) + ";" + new String(Base64.encode(raw_digest));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StringUtil.clearByte(raw);
			StringUtil.clearChar(plain);
		}
		
		return null;
	}
}
