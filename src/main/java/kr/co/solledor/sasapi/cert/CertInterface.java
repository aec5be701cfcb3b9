/*
 * Parameters and results are plain strings, booleans, ints or a JSONArray, which are types a Rhino
 * script can pass and read directly. Most methods report their outcome only through the returned
 * value.
 */
package kr.co.solledor.sasapi.cert;

import java.security.NoSuchAlgorithmException;

import kr.co.solledor.sasapi.http.HttpManager;

import org.json.simple.JSONArray;

/**
 * Certificate (NPKI) operations the engine offers to scripts: find and load a certificate, check
 * its password, sign and envelope data, hash and channel-encrypt. Implemented by CertImplements.
 */
public interface CertInterface {

	boolean LoadCert(String certBase64);

	String Hash(String hashAlgorithm, String bytesToHash);

	String hashFromHex(String hashAlgorithm, String bytesToHash);

	String Idecrypt(String encData, String charsetName);

	String IdecryptWithGunzip(String encData, String charsetName);

	/**
	 * Takes the caller's HttpManager along with the data, so the implementation works with that
	 * manager's state instead of one of its own.
	 */
	String MakeINIpluginData(int type, String data, String vid, String timeUrl, HttpManager httpManager);

	String MakeINIpluginData11(String data, String userCert, String userCertSign, String userPin, String timeUrl, HttpManager httpManager);

	String MoaSign(String sk, String userPin);

	String MoaSignHSM(String cert, String certSig, String idn, String eSK);

	String RSA_public_encrypt(String publicKeyPem, String data);

	String SignData(String data, String userPin, String encode);

	String SKSignData(String data, String userPin, String encode);

	String signDataCMS(String data, String attr, String userPin);

	String SignDataWithYessign_hashcontent(String data, String userPin, String encode);

	String SignDataWithEncryptedVidRandom(String data, String userPin, String encode);

	String SignDataWithEncryptedVidRandomReplayAttack(String data, String userPin, String plainIdn, String encode);

	String signDataWithVID(String data, String attr, String userPin, String IDN);

	/**
	 * Varargs: callers may pass any number of strings, including none, and the implementation
	 * receives them as one array.
	 */
	String SignDataGPKI(String... data);

	boolean findCert(String certInfoJson);

	JSONArray getCertListToJson();

	/**
	 * This is the only method here with a checked exception, so Java callers must catch or declare
	 * NoSuchAlgorithmException.
	 */
	String getEncryptedVidRandom(String dateTime, String userPin) throws NoSuchAlgorithmException;

	String getPublicKey();

	String getSerial();

	String getVIDInfo();

	String getVidRandom(String userPin);

	String makeEnvelopedData(String certBase64, String data);

	void setIDNum(String idNum);

	/**
	 * Varargs like SignDataGPKI. Unlike makeEnvelopedData, it answers with an int rather than the
	 * enveloped text.
	 */
	int envelopIdNum(String... args);

	int envelopVIDNum(String... args);

	String channelDecrypt(String data);

	String channelEncrypt(int type, String data, String serverCert, String extraData);

	String sign(String data, String userPin);

	boolean verifyPassword(String pin);

	String URLEncode(String str);
}
