package kr.co.solledor.sasapi.crypt.customcipher;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the algorithm names the engine asks for by code ("SAS_AL_000" ...). Each entry is
 * the standard JCA name for the use the code is put to (CertificateFactory, MessageDigest, Cipher,
 * Signature, SecretKeyFactory). Unknown codes come back unchanged.
 */
public class SASAlgorithm {

	public static final Map<String, String> names = new HashMap<String, String>();

	static {
		names.put("SAS_AL_000", "X.509");
		names.put("SAS_AL_001", "RSA");
		names.put("SAS_AL_002", "AES");
		names.put("SAS_AL_003", "SHA-1");
		names.put("SAS_AL_004", "SHA-1");
		names.put("SAS_AL_005", "SHA-256");
		names.put("SAS_AL_006", "MD5");
		names.put("SAS_AL_007", "SHA256withRSA");
		names.put("SAS_AL_009", "CBC");
		names.put("SAS_AL_010", "CFB");
		names.put("SAS_AL_011", "PKCS5Padding");
		names.put("SAS_AL_012", "NoPadding");
		names.put("SAS_AL_017", "RSA/ECB/PKCS1Padding");
		names.put("SAS_AL_022", "CBC/PKCS5Padding");
		names.put("SAS_AL_023", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
		names.put("SAS_AL_024", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
		names.put("SAS_AL_026", "DESede");
		names.put("SAS_AL_027", "DESede/CBC/PKCS5Padding");
	}

	public static String getName(String code) {
		String name = names.get(code);
		return name == null ? code : name;
	}
}
