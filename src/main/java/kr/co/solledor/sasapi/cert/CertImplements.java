package kr.co.solledor.sasapi.cert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DEROutputStream;
import org.spongycastle.asn1.DLSequence;
import org.spongycastle.asn1.pkcs.PrivateKeyInfo;
import org.spongycastle.asn1.pkcs.SignedData;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x500.style.RFC4519Style;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.KeyUsage;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaCertStore;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.cms.CMSAttributeTableGenerator;
import org.spongycastle.cms.CMSProcessableByteArray;
import org.spongycastle.cms.CMSSignedDataGenerator;
import org.spongycastle.cms.SignerInfoGenerator;
import org.spongycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.spongycastle.crypto.digests.SHA1Digest;
import kr.co.solledor.org.spongycastle.crypto.generators.PKCS5S1ParametersGenerator;
import kr.co.solledor.org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.jcajce.provider.asymmetric.rsa.KeyFactorySpi;
import org.spongycastle.jce.ECNamedCurveTable;
import org.spongycastle.jce.ECPointUtil;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.jce.spec.ECNamedCurveSpec;
import org.spongycastle.jce.spec.ECParameterSpec;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.util.Store;
import org.spongycastle.util.Strings;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.common.SASEnvironment;
import kr.co.solledor.sasapi.crypt.KISA_SEED_CBC;
import kr.co.solledor.sasapi.crypt.SASSecurData;
import kr.co.solledor.sasapi.crypt.customcipher.ARIACipher;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.http.HttpManager;
import kr.co.solledor.sasapi.pkcs.EncryptedPrivateKeyInfo;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Bytes;
import kr.co.solledor.sasapi.util.Convertor;
import kr.co.solledor.sasapi.util.DeviceInfo;
import kr.co.solledor.sasapi.util.Files;
import kr.co.solledor.sasapi.util.MemoryOutputStream;
import kr.co.solledor.sasapi.util.Rdn;
import kr.co.solledor.sasapi.util.SaltEncoder;
import kr.co.solledor.sasapi.util.StringUtil;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Unchecked warnings are suppressed because the raw Map, HashMap, Vector and JSONObject
 * collections are filled and read through casts. One instance holds one user session: the chosen
 * certificate, session keys and channel keys are all mutable instance fields that the methods
 * below read and overwrite.
 */
@SuppressWarnings("unchecked")
public class CertImplements implements CertInterface
{
	/**
	 * Static flag shared by every instance and thread; generateDerivedKeyPbkdf2 sets it to its
	 * isClear argument for one derivation and always puts it back to true, and getIsClear exposes
	 * it.
	 */
	public static boolean isClear = true;
	
	
	/**
	 * Key that the MakeINIpluginData methods use to wrap the session seed or seed key; set by
	 * LoadCert, and left null when parsing fails.
	 */
	public PublicKey		publicKey		= null;
	/**
	 * Sixty-four random bytes created lazily by the MakeINIpluginData methods and reset to null by
	 * findCert. Idecrypt derives the reply key from the bitwise inverse of these bytes, so they
	 * must survive from the request until its reply is read.
	 */
	public byte[]			sessionSeed		= null;
	/**
	 * Cached, line-wrapped Base64 of the wrapped session seed. It is reused while non-empty, so
	 * every request of one session carries the same value. findCert clears it, and so does the end
	 * of a type 0 request.
	 */
	public String			encSessionKey	= "";
	/**
	 * Digest of sessionSeed; its first 16 bytes give seedKey and the next 16 give seedIv, and type
	 * 0 requests restore both from here after overwriting them temporarily.
	 */
	public byte[]			seedDigest		= null;
	/**
	 * KISA_SEED_CBC key for request payloads: bytes 0–15 of seedDigest, except while a type 0
	 * request has replaced it with random bytes.
	 */
	public byte[]			seedKey			= null;
	/**
	 * Matching IV from bytes 16–31 of seedDigest, which requires the SAS_AL_005 digest to be at
	 * least 32 bytes long.
	 */
	public byte[]			seedIv			= null;
	
	/**
	 * Folder of the selected certificate holding SignCert.der and signPri.key; it is read only
	 * when certFilePath or keyFilePath is empty.
	 */
	public String			certPath		= "";
	/**
	 * Upper-cased drive letter requested through findCert; on Windows it narrows the certMap
	 * lookup to keys carrying CERTDRIVE with that letter.
	 */
	public String			drive			= "";
	/**
	 * When this and keyFilePath are both non-empty they hold Base64 certificate and key content
	 * rather than paths, and getSignCertData and getPrivateKeyData decode them instead of reading
	 * certPath.
	 */
	public String			certFilePath	= "";
	public String			keyFilePath		= "";
	public String			commonName		= "";
	public String			organization	= "";
	public String			orgUnit			= "";
	/**
	 * Eight-digit yyyyMMdd expiry set by findCert; when non-empty, findCertificates keeps only
	 * certificates whose notAfter formats to exactly this string.
	 */
	public String			expireDate		= "";
	/**
	 * Lower-case hex of the wrapped random key followed by the encrypted identity block, written
	 * by encryptVidInfo or encryptEnvelopVid and returned by getVIDInfo.
	 */
	public String			vidInfo			= "";
	/**
	 * Identity number used by envelopVIDNum and as the fallback of envelopIdNum; signDataWithVID
	 * resets it to empty.
	 */
	public String			idNum			= "";
	/**
	 * Text encoding used by SignDataGPKI when no third argument is given.
	 */
	public String			charset			= "UTF-8";
	
	//Signature
	public Store		certStore		= null;
	
	/**
	 * Rebuilt by findCertificates: upper-cased subject RDN (plus CERTDRIVE on Windows) mapped to a
	 * HashMap with CERT_PATH and CERT_EXPIRED entries, searched by findCertMapKey.
	 */
	public Map			certMap			= null;
	
	//channel2
	public byte[]		macKey			= null;
	/**
	 * Sixteen-byte key derived in channel2Verify alongside macKey; channel2Encrypt encrypts with
	 * it and then zeroes both keys, so each handshake serves one message.
	 */
	public byte[]		channelKey		= null;
	/**
	 * Thirty-two random bytes sent by channel2Init; channel2Verify refuses to run while this is
	 * null and mixes it into both the key derivation and the transcript.
	 */
	public byte[]		clientRandom	= null;
	/**
	 * Copy of the server random parsed by channel2Verify; it must be at least 32 bytes because
	 * exactly that many are copied into the derivation input.
	 */
	public byte[]		serverRandom	= null;
	
	//channelEncrypt / channelDecrypt
	public byte[]		randomSalt		= SaltEncoder.GenRandomString(20).getBytes();
	/**
	 * randomIv and randomKey, together with randomSalt, are created once per instance.
	 * channelEncrypt sends them inside the encrypted envelope, and channelDecrypt uses the same
	 * key and IV to read the reply, so both calls must run on one instance.
	 */
	public byte[]		randomIv		= SaltEncoder.GenRandomString(16).getBytes();
	public byte[]		randomKey		= SaltEncoder.GenRandomString(16).getBytes();
	
	/**
	 * Registers the BouncyCastle-based provider under the name SC, which every getInstance call
	 * naming SC and the signer builders rely on. The second check inserts it at top priority only
	 * if SC is still missing after addProvider.
	 */
	public CertImplements() {
	  if(Security.getProvider("SC") == null) {
	    Security.addProvider(new BouncyCastleProvider());
	  }
    
	  if(Security.getProvider("SC") == null) {
	    Security.insertProviderAt(new BouncyCastleProvider(), 1);
	  }
	}//end public CertImplements
	
	
	/**
	 * Widens a byte without sign extension, e.g. (byte)0xF0 becomes 240 rather than -16.
	 */
	public static int toUnsignedInt(byte b){
		return b & 0xff;
	}//end public static toUnsignedInt
	
	/**
	 * Gives the same result as toUnsignedInt by adding 256 to negative values: -1 becomes 255 and
	 * 127 stays 127. appendToSignedData reads one-byte DER lengths with it.
	 */
	public static int toUnsigned(byte b)
	{
		if(b >= 0)
			return b;
		return ( 256 + b );	
	}//end public static int toUnsigned
	
	/**
	 * Reads a big-endian 16-bit length by hex-formatting two bytes and parsing them, e.g. 0x01
	 * 0x2C gives "012C" and 300. The buffer must hold offset+2 bytes.
	 */
	public static int readTwoByteLength(byte[] buf, int offset)
	{
		int BufferLength = Integer.valueOf(Bytes.bytesToHexString(buf, offset, 2), 16);
		return BufferLength;
	}//end public static int readTwoByteLength
	
	/**
	 * Writes length as two big-endian bytes at offset via a four-digit hex string, e.g. 300
	 * becomes "012C". Values above 0xFFFF format to more than four digits, so callers must keep
	 * lengths within two bytes.
	 */
	public static void writeTwoByteLength(byte[] buf,  int offset, int length)
	{
		byte temp = 0x00;
		String lenHex = "";
		lenHex = String.format("%04X", length);
		System.arraycopy(Bytes.hexStringToBytes(lenHex), temp, buf, offset, 2);
	}//end public static void writeTwoByteLength
	
	
	/**
	 * Parses the bytes of certBase64 with the SAS_AL_000 CertificateFactory and keeps only the
	 * public key in publicKey, which the request builders later wrap session keys with. On any
	 * parse failure publicKey becomes null and false is returned.
	 */
	@Override
	public boolean LoadCert(String certBase64)
	{
        X509Certificate xCert;
        InputStream in = null;
        try
        {
        	in = new ByteArrayInputStream(certBase64.getBytes());
        
            CertificateFactory cf = CertificateFactory.getInstance(SASAlgorithm.getName("SAS_AL_000"));
            xCert = (X509Certificate) cf.generateCertificate(in);

            publicKey = xCert.getPublicKey();
        } catch (Exception e)
        {
            e.printStackTrace();
            publicKey = null;
            return false;
        } finally {
        	SASASN1SP.streamClose(in);
        }
        
        return true;
	}//end public boolean LoadCert
	
	/**
	 * Digests the default-charset bytes of the string and returns the hex from
	 * Convertor.byteArrayToHex. An unknown algorithm name is logged and yields the empty string
	 * rather than an exception.
	 */
	@Override
	public String Hash(String hashAlgorithm, String bytesToHash)
	{
		String digest = "";
		
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
			byte[] digestBytes = messageDigest.digest(bytesToHash.getBytes());
			
			digest = Convertor.byteArrayToHex(digestBytes);
		}catch (java.security.NoSuchAlgorithmException e){
			e.printStackTrace();
		}
		
		return digest;
	}//end public String Hash
	
	/**
	 * Like Hash, but the input is hex text decoded to raw bytes first, so "616263" is hashed as
	 * the three bytes 0x61 0x62 0x63.
	 */
	@Override
	public String hashFromHex(String hashAlgorithm, String bytesToHash)
	{
		String digest = "";
		
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
			byte[] digestBytes = messageDigest.digest(Bytes.hexStringToBytes(bytesToHash));
			digest = Convertor.byteArrayToHex(digestBytes);
		} catch (java.security.NoSuchAlgorithmException e){
			e.printStackTrace();
		}
		
		return digest;
	}//end public String hashFromHex
	
	/**
	 * Decrypts a Base64 reply to a type 10 or 11 request. The key is not seedKey but a digest of
	 * sessionSeed with every bit flipped, so the sessionSeed from the same session must still be
	 * set. Any failure, including a null seed, returns the empty string.
	 */
	@Override
	public String Idecrypt(String encData, String charsetName)
	{
		try {
			//session key = digest of the inverted session seed
			byte[] invertedSeed = new byte[this.sessionSeed.length];
			// Each byte is XORed with 0xff, e.g. 0x3A becomes 0xC5.
			for(int i = 0; i < invertedSeed.length; i++) {
				invertedSeed[i] = (byte) (this.sessionSeed[i] ^ 0xff);
			}
			
			MessageDigest md = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
			md.update(invertedSeed, 0, invertedSeed.length);
			byte[] digest = md.digest();
			
			// Bytes 0–15 of the digest become the key and bytes 16–31 the IV, mirroring how
			// seedKey and seedIv are cut from seedDigest.
			byte[] decKey = new byte[16];
			byte[] decIv = new byte[16];
			System.arraycopy(digest, 0, decKey, 0, 16);
			System.arraycopy(digest, 16, decIv, 0, 16);
			
			byte[] encBytes = Base64.decode(encData);
			
			String result;
			// A null or empty charsetName falls back to the platform default encoding.
			if(charsetName != null && charsetName.length() != 0) {
				result = new String(KISA_SEED_CBC.SEED_CBC_Decrypt(decKey, decIv, encBytes, 0, encBytes.length), charsetName);
			} else {
				result = new String(KISA_SEED_CBC.SEED_CBC_Decrypt(decKey, decIv, encBytes, 0, encBytes.length));
			}
			
			// Only the text after the first "dt=" is returned; a reply without that marker is
			// returned whole.
			return result.contains("dt=") ? result.substring(result.indexOf("dt=") + 3) : result;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}//end public String Idecrypt
	
	/**
	 * Uses the same key derivation and decryption as Idecrypt, but keeps the plaintext as bytes
	 * (via hex) so the compressed part survives, and inflates the bytes after the first "dt=" with
	 * ZlibCompressor. charsetName does not change the result here.
	 */
	@Override
	public String IdecryptWithGunzip(String encData, String charsetName)
	{
		try {
			byte[] invertedSeed = new byte[this.sessionSeed.length];
			for(int i = 0; i < invertedSeed.length; i++) {
				invertedSeed[i] = (byte) (this.sessionSeed[i] ^ 0xff);
			}
			
			MessageDigest md = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
			md.update(invertedSeed, 0, invertedSeed.length);
			byte[] digest = md.digest();
			
			byte[] decKey = new byte[16];
			byte[] decIv = new byte[16];
			System.arraycopy(digest, 0, decKey, 0, 16);
			System.arraycopy(digest, 16, decIv, 0, 16);
			
			byte[] encBytes = Base64.decode(encData);
			
			String resultHex;
			if(charsetName != null && charsetName.length() != 0) {
				resultHex = Convertor.byteArrayToHex(KISA_SEED_CBC.SEED_CBC_Decrypt(decKey, decIv, encBytes, 0, encBytes.length));
			} else {
				resultHex = Convertor.byteArrayToHex(KISA_SEED_CBC.SEED_CBC_Decrypt(decKey, decIv, encBytes, 0, encBytes.length));
			}
			
			// The marker is searched for in the hex text, so the offset after it is counted in hex
			// digits: "dt=" is six digits long.
			String markerHex = Convertor.byteArrayToHex("dt=".getBytes());
			String compressedHex = resultHex.contains(markerHex) ? resultHex.substring(resultHex.indexOf(markerHex) + markerHex.length()) : resultHex;
			
			return new ZlibCompressor().decompressToString(Convertor.hexToByteArray(compressedHex));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}//end public String IdecryptWithGunzip
	
	/**
	 * Builds the URL-encoded request string for three request types. Type 0 encrypts data alone
	 * under a one-off random key and a fixed IV, and wraps that key. Types 10 and 11 fetch a
	 * Base64 time value from timeUrl, encrypt a 16-byte random prefix plus the payload under the
	 * session seed key, and wrap the whole seed. Type 11 also attaches the PEM certificate, a
	 * signature over data and the encrypted VID random. Failures are logged and yield the empty
	 * string.
	 */
	@Override
	public String MakeINIpluginData(int type, String data, String vid, String timeUrl, HttpManager httpManager)
	{
		String er = "";
		String sg = "";
		String cc = "";
		String alg = "";
		String ts = "";
		// Fixed version value sent as iver; kecc is always sent empty.
		String iver = "100";
		String kecc = "";
		byte[] timeSignData = null;
		byte[] signData;
		String retVal = "";
		byte[] tempData = null;
		String vf = String.valueOf(type);
		
		Logger.log("CertManager3::MakeINIpluginData");
		try
		{
			// Type 0 keeps the raw URL bytes here but never sends them; only types 10 and 11
			// replace them with the fetched time.
			timeSignData = timeUrl.getBytes();
			
			//시드 생성
			if(this.sessionSeed == null)
			{
				// The seed is created once and reused by later calls until findCert sets it back
				// to null. Key and IV are the first and second 16 bytes of its SAS_AL_005 digest.
				this.sessionSeed = new byte[64];

				SecureRandom sran = new SecureRandom();
				sran.nextBytes(this.sessionSeed);
				
				MessageDigest md = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
				md.update(this.sessionSeed, 0, this.sessionSeed.length);
				
				this.seedDigest = md.digest();
				this.seedKey = new byte[16];
				this.seedIv = new byte[16];
				System.arraycopy(this.seedDigest, 0, this.seedKey, 0, 16);
				System.arraycopy(this.seedDigest, 16, this.seedIv, 0, 16);
			}

			// Default algorithm descriptor sent as alg for types 10 and 11; type 0 substitutes the
			// SAS_AL_025 name.
			alg = "c3ltOlNFRUQtQ0JDO2t4OlJTQTE1O2t4aDpTSEEyNTY7c2c6UlNBMTU7c2doOlNIQTI1Ng==";
			
			if(type == 0){
				alg = SASAlgorithm.getName("SAS_AL_025");
				// Type 0 overwrites seedKey in place with random bytes and seedIv with a fixed
				// ASCII label; both are restored from seedDigest once the request string is built.
				new SecureRandom().nextBytes(this.seedKey);
				
				this.seedIv[0] = (byte) 'I';
				this.seedIv[1] = (byte) 'N';
				this.seedIv[2] = (byte) 'I';
				this.seedIv[3] = (byte) 'T';
				this.seedIv[4] = (byte) 'E';
				this.seedIv[5] = (byte) 'C';
				this.seedIv[6] = (byte) 'H';
				this.seedIv[7] = (byte) ' ';
				this.seedIv[8] = (byte) 'P';
				this.seedIv[9] = (byte) 'L';
				this.seedIv[10] = (byte) 'U';
				this.seedIv[11] = (byte) 'G';
				this.seedIv[12] = (byte) 'I';
				this.seedIv[13] = (byte) 'N';
				this.seedIv[14] = (byte) '.';
				this.seedIv[15] = (byte) '.';
				
				// Clearing encSessionKey first makes the following check always pass, so type 0
				// always wraps its fresh random key rather than reusing the cached session value.
				this.encSessionKey = "";
				if(this.encSessionKey.length() == 0)
				{
					String tempEncData = new String(Base64.encode(rsaEncrypt(this.publicKey, this.seedKey)));
					this.encSessionKey = wrapBase64Lines(tempEncData);
				}

				tempData = data.getBytes();
			}else if(type == 10){
				// The decoded time bytes are used twice: prefixed to the payload as
				// __INIts__=<time>& and encrypted separately into ts.
				timeSignData = Base64.decode(getTimeFromUrl(timeUrl, httpManager));
				tempData = ("__INIts__=" + new String(timeSignData) + "&" + data).getBytes();

				// sk wraps the whole 64-byte seed, not seedKey, so the receiver can derive the key
				// and IV itself; it is computed once and then reused.
				if(this.encSessionKey.length() == 0)
				{
					String tempEncData = new String(Base64.encode(rsaEncrypt(this.publicKey, this.sessionSeed)));
					this.encSessionKey = wrapBase64Lines(tempEncData);
				}
			}else if(type == 11){
				timeSignData = Base64.decode(getTimeFromUrl(timeUrl, httpManager));
				signData = data.getBytes();
				tempData = signData;

				// getPublicKey returns Base64 of the whole DER certificate, which is wrapped at 64
				// characters between PEM markers.
				String cert = new String(this.getPublicKey());
				cc = "-----BEGIN CERTIFICATE-----\n" + wrapBase64Lines(cert) + "\n-----END CERTIFICATE-----\n";
				// The signature covers the plain data and uses the key unlocked by the vid
				// argument, before vid is replaced with the VID random read from that same key.
				sg = this.sign(signData, vid);
				
				// getVidRandom returns an empty string for an empty or wrong PIN, which makes er
				// the encryption of an empty input.
				vid = getVidRandom(vid);
				byte[] tempVidData = Base64.decode(vid);
				
				byte[] encVid = KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, tempVidData, 0, tempVidData.length);
				er = new String(Base64.encode(encVid));

				if(this.encSessionKey.length() == 0)
				{
					String tempEncData = new String(Base64.encode(rsaEncrypt(this.publicKey, this.sessionSeed)));
					this.encSessionKey = wrapBase64Lines(tempEncData);
				}
			}
			
			byte[] tempSignData = null;
			
			// Type 0 encrypts the data alone; types 10 and 11 get a fresh 16-byte random prefix,
			// so repeated payloads under the reused key and IV give different ciphertexts.
			if(type == 0) {
				tempSignData = data.getBytes();
				ts = "";
			}else if(type == 10 || type == 11) {
				SecureRandom random = new SecureRandom();
				byte[] random_16 = new byte[16];
				random.nextBytes(random_16);
				
				byte[] timeSignData_tmp = tempData;
				
				// ts is encrypted independently of dt, with the same key and IV.
				ts = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, timeSignData, 0, timeSignData.length)));
				tempSignData = new byte[timeSignData_tmp.length + 16];
				System.arraycopy(random_16, 0, tempSignData, 0, 16);
				System.arraycopy(timeSignData_tmp, 0, tempSignData, 16, timeSignData_tmp.length);
			}

			// Types other than 0, 10 and 11 arrive here with tempSignData still null; the
			// exception raised by reading its length is caught below and the method returns the
			// empty string.
			byte[] encSignData = KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, tempSignData, 0, tempSignData.length);
			tempSignData = null;
			data = wrapBase64Lines(new String(Base64.encode(encSignData)));
			encSignData = null;

			// Field order is fixed; sk, dt and ts carry a trailing newline before URL encoding,
			// which becomes %0A.
			retVal = 
			"vf=" + vf + 
			"&sk=" + URLEncode(this.encSessionKey + "\n") + 
			"&cc=" + URLEncode(cc) + 
			"&sg=" + URLEncode(sg) + 
			"&alg=" + URLEncode(alg) + 
			"&dt=" + URLEncode(data + "\n") + 
			"&er=" + URLEncode(er) + 
			"&ts=" + URLEncode(ts + "\n") + 
			"&kecc=" + URLEncode(kecc) + 
			"&iver=" + URLEncode(iver);
			
			// Restores seedKey and seedIv from seedDigest and clears the type 0 key, so later type
			// 10 and 11 requests again use the session seed key; this runs only on the success
			// path.
			if(type == 0) {
				System.arraycopy(this.seedDigest, 0, this.seedKey, 0, 16);
				System.arraycopy(this.seedDigest, 16, this.seedIv, 0, 16);
				this.encSessionKey = "";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return retVal;
	}//end public String MakeINIpluginData
	
	/**
	 * Type 11 variant for callers that already hold the certificate and its signature: userCert is
	 * wrapped as PEM unchanged, userCertSign is sent as sg, and er encrypts the raw bytes of
	 * userPin instead of a VID random. It shares sessionSeed, seedKey, seedIv and encSessionKey
	 * with MakeINIpluginData, so both methods work within one session.
	 */
	@Override
	public String MakeINIpluginData11(String data, String userCert, String userCertSign, String userPin, String timeUrl, HttpManager httpManager)
	{
		String er = "";
		String cc = "";
		String ts = "";
		String kecc = "";
		String alg = "c3ltOlNFRUQtQ0JDO2t4OlJTQTE1O2t4aDpTSEEyNTY7c2c6UlNBMTU7c2doOlNIQTI1Ng==";
		String iver = "100";
		String retVal = "";
		
		Logger.log("CertManager3::MakeINIpluginData11");
		try
		{
			if(this.sessionSeed == null)
			{
				this.sessionSeed = new byte[64];
				
				SecureRandom sran = new SecureRandom();
				sran.nextBytes(this.sessionSeed);
				
				MessageDigest md = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
				md.update(this.sessionSeed, 0, this.sessionSeed.length);
				
				this.seedDigest = md.digest();
				this.seedKey = new byte[16];
				this.seedIv = new byte[16];
				System.arraycopy(this.seedDigest, 0, this.seedKey, 0, 16);
				System.arraycopy(this.seedDigest, 16, this.seedIv, 0, 16);
			}

			// A failed time request returns an empty string, so ts then encrypts an empty input.
			byte[] timeSignData = Base64.decode(getTimeFromUrl(timeUrl, httpManager));
			
			String cert = new String(userCert);
			cc = "-----BEGIN CERTIFICATE-----\n" + wrapBase64Lines(cert) + "\n-----END CERTIFICATE-----\n";

			byte[] tempUserPin = userPin.getBytes();
			byte[] encPin = KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, tempUserPin, 0, tempUserPin.length);
			er = new String(Base64.encode(encPin));

			if(this.encSessionKey.length() == 0)
			{
				String tempEncData = new String(Base64.encode(rsaEncrypt(this.publicKey, this.sessionSeed)));
				this.encSessionKey = wrapBase64Lines(tempEncData);
			}

			SecureRandom random = new SecureRandom();
			byte[] random_16 = new byte[16];
			random.nextBytes(random_16);

			byte[] data_tmp = data.getBytes();
			byte[] encTime = KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, timeSignData, 0, timeSignData.length);
			
			ts = new String(Base64.encode(encTime));
			
			// The plaintext of dt is 16 random bytes followed by data, e.g. 10 bytes of data give
			// 26 plaintext bytes.
			byte[] tempSignData = new byte[data_tmp.length + 16];
			System.arraycopy(random_16, 0, tempSignData, 0, 16);
			System.arraycopy(data_tmp, 0, tempSignData, 16, data_tmp.length);
			encTime = null;
			
			byte[] encData = KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, tempSignData, 0, tempSignData.length);
			tempSignData = null;
			data = wrapBase64Lines(new String(Base64.encode(encData)));
			encData = null;

			retVal = 
			"vf=11" + 
			"&sk=" + URLEncode(this.encSessionKey + "\n") + 
			"&cc=" + URLEncode(cc) + 
			"&sg=" + URLEncode(userCertSign) + 
			"&alg=" + URLEncode(alg) + 
			"&dt=" + URLEncode(data + "\n") + 
			"&er=" + URLEncode(er) + 
			"&ts=" + URLEncode(ts + "\n") + 
			"&kecc=" + URLEncode(kecc) + 
			"&iver=" + URLEncode(iver);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	
		return retVal;
	}//end public String MakeINIpluginData11
	
	/**
	 * Builds a signing response keyed by sk, whose Base64 must decode to at least 32 bytes: the
	 * first 16 are a KISA_SEED_CBC key and the next 16 the IV. er carries the VID random from the
	 * key unlocked by userPin, sg is a raw signature over the decoded sk bytes, and devinfo holds
	 * encrypted client details, all under that one key and IV. Nothing is caught here, so a short
	 * sk raises an exception to the caller.
	 */
	@Override
	public String MoaSign(String sk, String userPin)
	{
		String cert = "";
		String ccc = "";
		String sg = "";
		String er = "";
		String devinfo = "";

		byte[] tempSk = Base64.decode(sk);
		byte[] temEncKey = new byte[16];
		byte[] tempEncIv = new byte[16];
		System.arraycopy(tempSk, 0, temEncKey, 0, 16);
		System.arraycopy(tempSk, 16, tempEncIv, 0, 16);

		byte[] tempOriginalData = Base64.decode(getVidRandom(userPin));

		er = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, tempOriginalData, 0, tempOriginalData.length)));
		tempOriginalData = null;
		ccc = new String(this.getPublicKey());
		cert = "-----BEGIN CERTIFICATE-----\n" + wrapBase64Lines(ccc) + "\n-----END CERTIFICATE-----\n";

		sg = this.sign(Base64.decode(sk), userPin);
		// IP and MAC come from DeviceInfo; the gateway and disk fields encrypt an empty input and
		// the OS field a fixed string, each Base64 encoded separately.
		String clientIP = DeviceInfo.getIP4();
		String macAddress = DeviceInfo.getMacAddress();
		String privateIp4Info  = "";
		String osName          = "Microsoft Windows 8 (build 9200), 64-bit";
		String logicalDiskInfo = "";

		clientIP  = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, clientIP.getBytes(), 0, clientIP.getBytes().length)));
		macAddress = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, macAddress.getBytes(), 0, macAddress.getBytes().length)));
		privateIp4Info = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, "".getBytes(), 0, "".getBytes().length)));
		osName = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, osName.getBytes(), 0, osName.getBytes().length)));
		logicalDiskInfo = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, "".getBytes(), 0, "".getBytes().length)));

		// devinfo is assembled unencoded and URL-encoded once as a whole, so its inner = and &
		// separators reach the receiver escaped.
		devinfo = 	"Encrypted_Client_IP_Address_Info=" + clientIP + "&Encrypted_Client_MAC_Address_Info=" + macAddress + 
					"&Encrypted_Client_Gateway_Address_Info=" + privateIp4Info + "&Encrypted_OS_Info=" + osName + 
					"&Encrypted_Client_Logical_HDD_Serial_Info=" + logicalDiskInfo;
		
		String retVal = 
		"er=" + URLEncode(er) + 
		"&cert=" + URLEncode(cert) + 
		"&sg=" + URLEncode(sg) + 
		"&devinfo=" + URLEncode(devinfo) + 
		"&reqID=1";

		return retVal;
	}//end public String MoaSign
	
	/**
	 * Same response layout as MoaSign for a key held elsewhere: cert and certSig are supplied
	 * ready-made, and er encrypts the decoded idn instead of a VID random read from a local
	 * private key. eSK must decode to at least 32 bytes for the key and IV.
	 */
	@Override
	public String MoaSignHSM(String cert, String certSig, String idn, String eSK)
	{
		String ccc = "";
		String sg = "";
		String er = "";
		String devinfo = "";

		
		byte[] tempSk = Base64.decode(eSK);
		byte[] temEncKey = new byte[16];
		byte[] tempEncIv = new byte[16];
		System.arraycopy(tempSk, 0, temEncKey, 0, 16);
		System.arraycopy(tempSk, 16, tempEncIv, 0, 16);

		byte[] tempOriginalData = Base64.decode(idn);

		er = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, tempOriginalData, 0, tempOriginalData.length)));

		String ccc2 = new String(cert);
		ccc = "-----BEGIN CERTIFICATE-----\n" + wrapBase64Lines(ccc2) + "\n-----END CERTIFICATE-----\n";
	

		sg = certSig;
		String clientIP = DeviceInfo.getIP4();
		String macAddress = DeviceInfo.getMacAddress();
		String privateIp4Info  = "";
		String osName          = "Microsoft Windows 8 (build 9200), 64-bit";
		String logicalDiskInfo = "";

		clientIP  = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, clientIP.getBytes(), 0, clientIP.getBytes().length)));
		macAddress = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, macAddress.getBytes(), 0, macAddress.getBytes().length)));
		privateIp4Info = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, "".getBytes(), 0, "".getBytes().length)));
		osName = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, osName.getBytes(), 0, osName.getBytes().length)));
		logicalDiskInfo = new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(temEncKey, tempEncIv, "".getBytes(), 0, "".getBytes().length)));

		devinfo = 	"Encrypted_Client_IP_Address_Info=" + clientIP + "&Encrypted_Client_MAC_Address_Info=" + macAddress + 
					"&Encrypted_Client_Gateway_Address_Info=" + privateIp4Info + "&Encrypted_OS_Info=" + osName + 
					"&Encrypted_Client_Logical_HDD_Serial_Info=" + logicalDiskInfo;
		
		String retVal = 
		"er=" + URLEncode(er) + 
		"&cert=" + URLEncode(ccc) + 
		"&sg=" + URLEncode(sg) + 
		"&devinfo=" + URLEncode(devinfo) + 
		"&reqID=1";

		return retVal;
	}//end public String MoaSignHSM
	
	/**
	 * Accepts a PEM or bare Base64 public key, or a Base64 certificate. The markers are stripped
	 * and an X.509 SubjectPublicKeyInfo parse is tried first; only if that throws are the bytes
	 * read as a certificate. Data is encrypted in one doFinal call, so it must fit one cipher
	 * block; any failure yields the empty string.
	 */
	@Override
	public String RSA_public_encrypt(String publicKeyPem, String data)
	{
		try {
			byte[] keyBytes = Base64.decode(publicKeyPem.replaceAll("-----BEGIN PUBLIC KEY-----", "").replaceAll("-----END PUBLIC KEY-----", ""));
			
			PublicKey key = null;
			try {
				X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
				key = KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001")).generatePublic(keySpec);
			} catch (Exception e) {
				//not a bare public key, read it from a certificate below
			}
			
			// If the bytes are neither form, parseCertificate returns null and the getPublicKey
			// call throws into the outer catch.
			PublicKey encKey = key == null ? parseCertificate(keyBytes).getPublicKey() : key;
			
			Cipher cipher = Cipher.getInstance(SASAlgorithm.getName("SAS_AL_017"));
			cipher.init(Cipher.ENCRYPT_MODE, encKey);
			
			byte[] encData = cipher.doFinal(data.getBytes());
			return new String(Base64.encode(encData));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}//end public String RSA_public_encrypt
	
	//SignData start
	@Override
	public String SignData(String data, String userPin, String encode)
	{
		// Produces an encapsulated CMS SignedData over data encoded with the named charset, signed
		// with SAS_AL_007 and carrying the signing certificate, then DER-normalized and Base64
		// encoded. loadSignCertificate must run before addCertificates because it is what fills
		// certStore. A wrong PIN leaves priKey null, the builder then fails, and the empty string
		// is returned.
		try{
			Logger.log("SignData : [" + data + "]");
			
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(userPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(data.getBytes(encode));
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			SignerInfoGenerator sig = null;
			sig = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC").build(SASAlgorithm.getName("SAS_AL_007"), priKey, cert);
			
			CMSAttributeTableGenerator signedGen = sig.getSignedAttributeTableGenerator();
			
			// The new SignerInfoGenerator keeps the original signer and unsigned-attribute
			// generator and swaps only the signed-attribute generator for the
			// ProtectAttributeStripper wrapper.
			sig = new SignerInfoGenerator(sig, new ProtectAttributeStripper(signedGen), sig.getUnsignedAttributeTableGenerator());
			
			gen.addCertificates(certStore);
			
			gen.addSignerInfoGenerator(sig);
			
			// true encapsulates the content inside the SignedData rather than producing a detached
			// signature.
			byte[] tempData = gen.generate(msg, true).getEncoded();
			
			tempData = normalizeDer(tempData);
			
			return new String(Base64.encode(tempData));
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}//end public String SignData
	
	//SignKoreaSignData start
	@Override
	public String SKSignData(String data, String userPin, String encode)
	{
		// Like SignData, but the signer is described by a one-day certificate built here. It has
		// the user certificate's subject as both issuer and subject, the same serial and public
		// key, and is signed with the user's own key. Direct-signature mode omits signed
		// attributes, and only the inner SignedData is returned, without the ContentInfo wrapper.
		// certStore still carries the real certificate from loadSignCertificate.
		try{
			Logger.log("SignKorea SignData : [" + data + "]");
			
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(userPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(data.getBytes(encode));
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			JcaSimpleSignerInfoGeneratorBuilder sigBuilder = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC");
			sigBuilder.setDirectSignature(true);
		
			Calendar calendar = Calendar.getInstance();
			Date nowDate = calendar.getTime();
			
			// The generated certificate is valid from now until the same time tomorrow in the
			// default time zone.
			calendar.add(Calendar.DATE, 1);
			Date nextDate = calendar.getTime();
			
			X509v3CertificateBuilder certBuilder = new JcaX509v3CertificateBuilder(
					cert.getSubjectX500Principal(),
					cert.getSerialNumber(), nowDate, nextDate,
					cert.getSubjectX500Principal(),
					cert.getPublicKey());

			JcaX509ExtensionUtils extUtils =  new JcaX509ExtensionUtils();
			certBuilder.addExtension(Extension.basicConstraints, false, new BasicConstraints(false));
			// Key usage is critical and allows digital signature and key encipherment; basic
			// constraints mark the certificate as a non-CA certificate.
			certBuilder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
			certBuilder.addExtension(Extension.subjectKeyIdentifier, false, extUtils.createSubjectKeyIdentifier(cert.getPublicKey()));
			certBuilder.addExtension(Extension.authorityKeyIdentifier, false, extUtils.createAuthorityKeyIdentifier(cert));

			X509CertificateHolder holder = certBuilder.build(new JcaContentSignerBuilder(SASAlgorithm.getName("SAS_AL_007")).setProvider("SC").build(priKey));
			X509Certificate dcertificate = new JcaX509CertificateConverter().setProvider("SC").getCertificate(holder);
			
			
			SignerInfoGenerator sig = sigBuilder.build(SASAlgorithm.getName("SAS_AL_007"), priKey, dcertificate);	
			
			gen.addCertificates(certStore);
			
			gen.addSignerInfoGenerator(sig);
			
			// toASN1Structure().getContent() drops the outer ContentInfo, so the result starts
			// with the SignedData SEQUENCE itself.
			SignedData signedData = SignedData.getInstance(gen.generate(msg, true).toASN1Structure().getContent());
			
			byte[] tempData = signedData.getEncoded();

			tempData = normalizeDer(tempData);
			
	
			return new String(Base64.encode(tempData));
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}//end public String SKSignData
	
	/**
	 * Signs the attr argument, not data, as encapsulated CMS in direct-signature mode (no signed
	 * attributes). It returns lower-case hex of the DER encoding instead of Base64, and the empty
	 * string on failure.
	 */
	@Override
	public String signDataCMS(String data, String attr, String userPin)
	{
		try {
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(userPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(attr.getBytes());
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			JcaSimpleSignerInfoGeneratorBuilder sigBuilder = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC");
			sigBuilder.setDirectSignature(true);
			
			gen.addSignerInfoGenerator(sigBuilder.build(SASAlgorithm.getName("SAS_AL_007"), priKey, cert));
			gen.addCertificates(certStore);
                        
			byte[] tempData = gen.generate(msg, true).getEncoded();

			tempData = normalizeDer(tempData);

			return Bytes.bytesToHexString(tempData).toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";	
	}//end public String signDataCMS
	
	//SignData start
	@Override
	public String SignDataWithYessign_hashcontent(String data, String userPin, String encode)
	{
		// Encapsulated CMS signature whose signed attributes come from createSignerInfoGenerator
		// with the current time, followed by an extra attribute appended byte-wise by
		// appendToSignedData. That attribute is a fixed hex prefix, the hex of the 13 characters
		// at positions 8 to 20 of data (thirteen '0' characters when data is shorter than 21), the
		// header 031500 and the 20-byte VID random. The nonce built from the first 14 characters
		// is only logged.
		try{
			Logger.log("--------------------------------");
			Logger.log("SignDataWithEncryptedVidRandom2 : [" + data + "]");
			Logger.log("--------------------------------");
			
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(userPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(data.getBytes(encode));
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			SignerInfoGenerator sig = null;
			sig = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC").build(SASAlgorithm.getName("SAS_AL_007"), priKey, cert);
			
			Date date = null;
			
			// The first 14 characters are tried as yyyyMMddHHmmss; anything shorter or unparsable
			// falls back to the current time.
			if(data.length() >= 14){
				String time = data.substring(0, 14);
				
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			
				try {
					date = dateFormat.parse(time);
				} catch (ParseException e) {
					date = null;
				}
			}
			
			Date sysDate = Calendar.getInstance().getTime();
			
			TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
			
			if(date == null) {
				date = sysDate;
			}
			
			// Formats in UTC as a two-digit year through seconds plus a literal Z.
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss'Z'");
			sdf.setTimeZone(timeZone);
			
			String nonce = sdf.format(date);
			
			Logger.log("-----------------------------");
			Logger.log("nonce : " + nonce);
			Logger.log("-----------------------------");
			
			// date is passed as null, so createSignerInfoGenerator stamps the current time, not
			// the date parsed above.
			sig = createSignerInfoGenerator(sig, SASAlgorithm.getName("SAS_AL_005"), data.getBytes(encode),null);
			
			gen.addCertificates(certStore);
			
			gen.addSignerInfoGenerator(sig);
			
			byte[] tempData = gen.generate(msg, true).getEncoded();
			
			tempData = normalizeDer(tempData);
			
			byte[] pubKey;
			byte[] tempVidRandom;

			// The VID random is read by decrypting the private key a second time with the same
			// PIN.
			pubKey = getVidRandom(userPin).getBytes();
			tempVidRandom = Base64.decode(new String(pubKey));
			
			String tempStaticDate = "0000000000000";
			if(data.length() >= 21){
				tempStaticDate = data.substring(8, 21);
			}
			
			String oid = "a139303706092a831a8c9a45010a01312a04283026130d";
			oid += Bytes.bytesToHexString(tempStaticDate.getBytes()) + "031500";
			oid += Bytes.bytesToHexString(tempVidRandom);
	
			tempData = appendToSignedData(tempData, Bytes.hexStringToBytes(oid));
			
			return new String(Base64.encode(tempData));
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}//end public String SignDataWithYessign_hashcontent
	
	/**
	 * Signs data with the signing time parsed from its first 14 characters. It then appends an
	 * attribute holding the VID random encrypted under a key that getEncryptedVidRandom derives
	 * from that time's UTC text. The receiver must rebuild the same yyMMddHHmmss'Z' string to
	 * derive the key, so the signing time and the key material both come from one Date value.
	 */
	@Override
	public String SignDataWithEncryptedVidRandom(String data, String userPin, String encode)
	{
		try {
			Logger.log("--------------------------------");
			Logger.log("SignDataWithEncryptedVidRandom : [" + data + "]");
			Logger.log("--------------------------------");
			
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(userPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(data.getBytes(encode));
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			SignerInfoGenerator sig = null;
			sig = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC").build(SASAlgorithm.getName("SAS_AL_007"), priKey, cert);
			
			// Changes the JVM-wide default time zone for every later date operation in the
			// process; the first 14 characters of data are therefore read as Seoul local time.
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
			
			Date date = null;
			
			// An unparsable prefix leaves date null, and the current time is used instead.
			if(data.length() >= 14){
				String time = data.substring(0, 14);
				
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			
				try {
					date = dateFormat.parse(time);
				} catch (ParseException e) {
					
				}
			}
			
			Date sysDate = Calendar.getInstance().getTime();
		
			
			TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");

			if(date==null) {
				date = sysDate;
			}
			
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss'Z'");
			sdf.setTimeZone(timeZone);
			
			// Example: a prefix at 09:00:00 Seoul time is written as 00:00:00 of the same day with
			// a trailing Z, since Seoul is nine hours ahead of UTC.
			String sysDateTime = sdf.format(date);
			
			Logger.log("-----------------------------");
			Logger.log("nonce : " + sysDateTime);
			Logger.log("-----------------------------");
			
			sig = createSignerInfoGenerator(sig, SASAlgorithm.getName("SAS_AL_005"), data.getBytes(encode),date);
			gen.addCertificates(certStore);
			gen.addSignerInfoGenerator(sig);
			
			byte[] tempData = normalizeDer(gen.generate(msg, true).getEncoded());
			
			byte[] tempVidRandom = Base64.decode(getEncryptedVidRandom(sysDateTime, userPin));
	
			// The prefix is used as given; the lengths inside it must agree with the size of the
			// ciphertext appended after it.
			String oid = "A131302F06092B06010401B76E030131220420" + Bytes.bytesToHexString(tempVidRandom);
			
			tempData = appendToSignedData(tempData, Bytes.hexStringToBytes(oid));
		
			return new String(Base64.encode(tempData));
		}catch (Exception e){
			e.printStackTrace();
		}
		
		return "";
	}//end public String SignDataWithEncryptedVidRandom
	
	/**
	 * Extends SignDataWithEncryptedVidRandom with a second appended attribute: plainIdn encrypted
	 * under the same time-derived key and IV, hex encoded after its own fixed header. Both
	 * attributes go into one appendToSignedData call, so the enclosing lengths grow by their
	 * combined size.
	 */
	@Override
	public String SignDataWithEncryptedVidRandomReplayAttack(String data, String userPin, String plainIdn, String encode)
	{
		try {
			Logger.log("--------------------------------");
			Logger.log("SignDataWithEncryptedVidRandomReplayAttack : [" + data + "]");
			Logger.log("--------------------------------");
			
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(userPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(data.getBytes(encode));
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			SignerInfoGenerator sig = null;
			sig = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC").build(SASAlgorithm.getName("SAS_AL_007"), priKey, cert);
			
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
			
			Date date = null;
			
			if(data.length() >= 14){
				String time = data.substring(0, 14);
				
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			
				try {
					date = dateFormat.parse(time);
				} catch (ParseException e) {
					
				}
			}
			
			Date sysDate = Calendar.getInstance().getTime();
		
			
			TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");

			if(date==null) {
				date = sysDate;
			}
			
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss'Z'");
			sdf.setTimeZone(timeZone);
			
			String sysDateTime = sdf.format(date);
			
			Logger.log("-----------------------------");
			Logger.log("sysDateTime : " + sysDateTime);
			Logger.log("-----------------------------");
			
			sig = createSignerInfoGenerator(sig, SASAlgorithm.getName("SAS_AL_005"), data.getBytes(encode), date);
			gen.addCertificates(certStore);
			gen.addSignerInfoGenerator(sig);
			
			byte[] tempData = normalizeDer(gen.generate(msg, true).getEncoded());
			
			byte[] tempVidRandom = Base64.decode(getEncryptedVidRandom(sysDateTime, userPin));
	
			String oid = "A18192302F06092B06010401B76E030131220420" + Bytes.bytesToHexString(tempVidRandom);
			
			// Repeats the three-round chain of getEncryptedVidRandom, d0 = H(time text), d1 =
			// H(d0), d2 = H(d1); digest() resets the MessageDigest, so each round starts fresh.
			MessageDigest messageDigest = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
			messageDigest.update(sysDateTime.getBytes(), 0, sysDateTime.getBytes().length);
			byte[] digest0 = messageDigest.digest();
			messageDigest.update(digest0, 0, digest0.length);
			byte[] digest1 = messageDigest.digest();
			messageDigest.update(digest1, 0, digest1.length);
			byte[] digest2 = messageDigest.digest();
			
			
			byte[] encKey = new byte[16];
			byte[] encIv = new byte[16];
			
			System.arraycopy(digest2, 0, encKey, 0, 16);
			System.arraycopy(digest2, 16, encIv, 0, 16);
			
			byte[] encIdnBytes = KISA_SEED_CBC.SEED_CBC_Encrypt(encKey, encIv, plainIdn.getBytes(), 0, plainIdn.getBytes().length);
			String encIdn = Bytes.bytesToHexString(encIdnBytes);
			
			oid += "305F06092B06010401B76E040131520450";
			oid += encIdn;
			
			tempData = appendToSignedData(tempData, Bytes.hexStringToBytes(oid));
			
			return new String(Base64.encode(tempData));
		}catch (Exception e){
			e.printStackTrace();
		}
		
		return "";
	}//end public String SignDataWithEncryptedVidRandomReplayAttack
	
	/**
	 * Signs attr through signDataCMS. As a side effect it stores in vidInfo the VID random of the
	 * same key, enveloped for the certificate passed as IDN, with an empty identity number. Only
	 * the signature is returned; the envelope is read through getVIDInfo.
	 */
	@Override
	public String signDataWithVID(String data, String attr, String userPin, String IDN)
	{
		String retValue = "";
		String usrPin = userPin;
		
		retValue = signDataCMS(data, attr, usrPin);
		userPin = null;
		setIDNum("");
		int res = encryptVidInfo(usrPin, IDN, "");
		usrPin = null;
		
		return retValue;
	}//end public String signDataWithVID
	
	/**
	 * Arguments are text, PIN and an optional charset overriding the charset field; fewer than two
	 * arguments throw before the try block. Signed attributes come from createSignerInfoGenerator
	 * with the current time, and as in SKSignData only the inner SignedData is returned.
	 */
	@Override
	public String SignDataGPKI(String... data)
	{
		String text = data[0];
		String usrPin = data[1];
		String encode = charset;
		
		if(data.length == 3)
		{
			encode = data[2];
		}
		
		try{
			Logger.log("SignData : [" + text + "]");
			
			X509Certificate cert = loadSignCertificate();
			PrivateKey priKey = loadPrivateKeyFromPassword(usrPin);
			
			CMSProcessableByteArray msg = new CMSProcessableByteArray(text.getBytes(encode));
			
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			
			SignerInfoGenerator sig = null;
			sig = new JcaSimpleSignerInfoGeneratorBuilder().setProvider("SC").build(SASAlgorithm.getName("SAS_AL_007"), priKey, cert);
			
			sig = createSignerInfoGenerator(sig, SASAlgorithm.getName("SAS_AL_005"), text.getBytes(encode), null);
			
			gen.addCertificates(certStore);
			
			gen.addSignerInfoGenerator(sig);
			
			SignedData signedData = SignedData.getInstance(gen.generate(msg, true).toASN1Structure().getContent());
			
			byte[] tempData = signedData.getEncoded();
			
			tempData = normalizeDer(tempData);
			
			return new String(Base64.encode(tempData));
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}//end public String SignDataGPKI
	
	/**
	 * Selects the certificate described by a JSON object whose keys are written as Unicode
	 * escapes. When the certificate-file and key-file entries are both present, they are stored
	 * directly as Base64 content and no search happens. Otherwise the name is matched against a
	 * freshly rebuilt certMap. Malformed JSON is rethrown unchecked.
	 */
	@Override
	public boolean findCert(String certInfoJson)
	{
		// Clearing the seed, keys and cached wrapped key makes the next MakeINIpluginData call
		// create and wrap a new session seed.
		sessionSeed = null;
		String notFound = "";
		encSessionKey = "";
		seedDigest = null;
		seedKey = null;
		seedIv = null;
		
		HashMap certInfo;
		try {
			certInfo = (JSONObject) new JSONParser().parse(certInfoJson);
		} catch (org.json.simple.parser.ParseException e) {
			throw rethrow(e);
		}
		
		String certName = (String) certInfo.get("\uc774\ub984");
		String expire = (String) certInfo.get("\ub9cc\ub8cc\uc77c\uc790");
		// A missing drive becomes the empty string, which on Windows makes findCertMapKey ignore
		// drive parts.
		drive = (String) certInfo.get("\ub4dc\ub77c\uc774\ube0c");
		if(isEmpty(drive)) {
			drive = "";
		} else {
			drive = drive.toUpperCase();
		}
		
		String keyFile = (String) certInfo.get("\uac1c\uc778\ud0a4\ud30c\uc77c");
		String certFile = (String) certInfo.get("\uc778\uc99d\uc11c\ud30c\uc77c");
		
		//certificate and key given directly
		if(!isEmpty(certFile) && !isEmpty(keyFile)) {
			certFilePath = certFile;
			keyFilePath = keyFile;
			expireDate = expire;
			certPath = "";
			return true;
		}
		
		expireDate = "";
		if(!StringUtil.isNull(expire)) {
			// Keeps digits only and at most eight, e.g. a value laid out as 1234-56-78 12:00
			// becomes 12345678.
			expire = expire.replaceAll("[^0-9]", "");
			if(expire.length() > 8) {
				expire = expire.substring(0, 8);
			}
		}
		expireDate = expire;
		
		// Must follow the expireDate assignment, because findCertificates filters by it while
		// rebuilding certMap.
		logFoundCertificates();
		
		certPath = "";
		commonName = "";
		organization = "";
		// Extraction ignores case, e.g. "cn=abc,ou=x,o=y" gives commonName abc; a missing end
		// comma takes the rest of the string, so the last RDN still works.
		commonName = substringBetween(certName, "cn=", ",");
		organization = substringBetween(certName, "o=", ",");
		orgUnit = substringBetween(certName, "ou=", ",");
		
		// cn, o and ou must all be present; otherwise the lookup is skipped and false is returned.
		if(!isEmpty(commonName) && !isEmpty(organization) && !isEmpty(orgUnit)) {
			Logger.log("findCert certName   : [" + certName + "]");
			Logger.log("findCert cn         : [" + commonName + "]");
			Logger.log("findCert o          : [" + organization + "]");
			Logger.log("findCert expiredate : [" + expireDate + "]");
			
			new HashMap();
			
			String rdnKey = findCertMapKey(certName);
			// A match yields that entry's CERT_PATH; no match leaves certPath empty and the method
			// returns false.
			certPath = !StringUtil.isNull(rdnKey) ? (String) ((HashMap) certMap.get(rdnKey)).get("CERT_PATH") : notFound;
			
			Logger.log("_certPath : " + certPath);
			return !isEmpty(certPath);
		}
		
		return false;
	}//end public boolean findCert
	
	/**
	 * Finds the certMap key equal to certName as an unordered set of comma-separated parts,
	 * ignoring case and a space after each comma. For example, "cn=a, ou=b, o=c" matches the key
	 * "O=C,CN=A,OU=B". It returns the original key, still carrying any CERTDRIVE part, or an empty
	 * string.
	 */
	private String findCertMapKey(String certName)
	{
		if(certMap.size() == 0) {
			return "";
		}
		
		String searchName = certName;
		// On Windows with a requested drive, the drive becomes one more part that must match.
		if(SASEnvironment.getString("_SAS_CONFIG_PLATFORM").equals("_SAS_CONFIG_PLATFORM_WINDOWS") && !isEmpty(drive)) {
			searchName = certName + ",CERTDRIVE=" + drive;
		}
		
		//compare the RDN parts regardless of their order
		String[] searchParts = searchName.replaceAll(", ", ",").toUpperCase().split(",");
		// Sorting both arrays the same way reduces the order-insensitive comparison to a plain
		// Arrays.equals.
		Arrays.sort(searchParts, String.CASE_INSENSITIVE_ORDER);
		
		Iterator iterator = certMap.keySet().iterator();
		while(iterator.hasNext()) {
			String orgRdn = (String) iterator.next();
			String rdn;
			
			//without a requested drive the drive part of the key is ignored
			if(SASEnvironment.getString("_SAS_CONFIG_PLATFORM").equals("_SAS_CONFIG_PLATFORM_WINDOWS") && isEmpty(drive)
					&& orgRdn.indexOf("CERTDRIVE=") >= 0) {
				// Without a requested drive, the key is cut just before ",CERTDRIVE="; the -1 also
				// removes the comma.
				rdn = orgRdn.substring(0, orgRdn.indexOf("CERTDRIVE=") - 1);
			} else {
				rdn = orgRdn;
			}
			
			String[] rdnParts = rdn.split(",");
			Arrays.sort(rdnParts, String.CASE_INSENSITIVE_ORDER);
			
			if(Arrays.equals(searchParts, rdnParts)) {
				Logger.log("find RDN: " + rdn + ", orgRDN : " + orgRdn);
				return orgRdn;
			}
		}
		
		return "";
	}//end private String findCertMapKey
	
	/**
	 * Rescans the certificate folders, which also rebuilds certMap, and returns one JSON object
	 * per folder whose SignCert.der parses. User is cut from the folder name's cn= part rather
	 * than from the certificate, and Type and Issuer come from getCertType and getCaName. Drive is
	 * the path's first character on Windows and empty elsewhere. Unreadable or unparsable files
	 * are skipped after logging.
	 */
	@Override
    public JSONArray getCertListToJson()
	{
		//가지고 있는 인증서 정보를 JSON타입으로 얻어오는 함수.
		
		String []corList	= null;
		String cns			= null;
		String signcer		= "";
                
        String rdn			= "";
        
        corList = findCertificates();
		JSONArray certArray = new JSONArray();
		
		if(corList.length == 0){
			return certArray;
		}
		
		
		
		for(int i=0; i<corList.length; i++){
			
			//여기서 부터는 파일 시스템에서 인증서 경로를 얻어서 , JSON 객체형식으로 인증서 데이터를 만들어서 리턴한다.
		 	int lastIdx = corList[i].lastIndexOf(File.separator);
        	// The folder name is the last path segment; a path without separators is used whole.
        	if(lastIdx != -1)
        	{
        		rdn = corList[i].substring(lastIdx+1);
        	}else{
        		rdn = corList[i];
        	}
        	
        	cns = substringBetween(rdn, "cn=", ",");	
        		File tpath = new File(corList[i]);
        		if(tpath.exists() && tpath.isDirectory())
        		{
        			String signcert = "";
        			String [] subList = tpath.list();
        			// The first entry equal to SignCert.der ignoring case is used; folders without
        			// one are skipped.
        			for( int k=0; k < subList.length; k++){
        				if(subList[k].equalsIgnoreCase("SignCert.der")){
        					signcert = subList[k];
        					break;
        				}
        			}
        			
        			if(signcert.length() == 0){
        				continue;
        			}
                	
                	signcer = corList[i] + File.separator + signcert;
                    	
                    File fi = new File(signcer);
                    	
                    byte signbt[] = null;
					try {
						signbt = Files.readBytes(fi);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(signbt != null){
                    	
						X509Certificate userCert = null;
						try{
							userCert = parseCertificate(signbt);
						}catch(Exception e){
							e.printStackTrace();
						}
                        
						if(userCert != null){
							String caName = getCaName(userCert);
							String certType = getCertType(userCert);
							String certExpiredate = formatExpiryDate(userCert);
							// Serial number in lower-case hexadecimal, without leading zeros.
							String serialNo = userCert.getSerialNumber().toString(16);
							String drive = "";
                            
							JSONObject certObj = new JSONObject();
							
							certObj.put("RDN", ( String ) Rdn.unescapeValue(userCert.getSubjectX500Principal().getName()));
							certObj.put("Type", certType);
							certObj.put("User", cns);
							certObj.put("ExpiryDate", certExpiredate);
							certObj.put("Issuer", caName);
							certObj.put("SerialNo", serialNo);
							
							if(SASEnvironment.getString("_SAS_CONFIG_PLATFORM").equals("_SAS_CONFIG_PLATFORM_WINDOWS") == true){
								certObj.put("Drive", corList[i].substring(0, 1).toUpperCase());
							}else{
								certObj.put("Drive", drive);
							}
							
							certArray.add(certObj);
						}
					}
               
        		}
        	
        }
		
		
		return certArray;
		
	}//end public JSONArray getCertListToJson
	
	/**
	 * Derives a KISA_SEED_CBC key and IV from dateTime alone, by three chained SAS_AL_005 digests,
	 * and encrypts the VID random unlocked by userPin. The same dateTime text always gives the
	 * same key, so a receiver holding that string can decrypt. The digest must be at least 32
	 * bytes for the IV copy.
	 */
	@Override
	public String getEncryptedVidRandom(String dateTime, String userPin) throws NoSuchAlgorithmException
	{
		MessageDigest messageDigest = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
		messageDigest.update(dateTime.getBytes(), 0, dateTime.getBytes().length);
		byte[] digest0 = messageDigest.digest();
		messageDigest.update(digest0, 0, digest0.length);
		byte[] digest1 = messageDigest.digest();
		messageDigest.update(digest1, 0, digest1.length);
		byte[] digest2 = messageDigest.digest();
		
		byte[] encKey = new byte[16];
		byte[] encIv = new byte[16];
		System.arraycopy(digest2, 0, encKey, 0, 16);
		System.arraycopy(digest2, 16, encIv, 0, 16);
		
		byte[] vidRandom = Base64.decode(getVidRandom(userPin));
		return new String(Base64.encode(KISA_SEED_CBC.SEED_CBC_Encrypt(encKey, encIv, vidRandom, 0, vidRandom.length)));
	}//end public String getEncryptedVidRandom
	
	/**
	 * Returns the still-encrypted private key bytes: decoded from keyFilePath in direct mode,
	 * otherwise read from signPri.key (any case) inside certPath. certPath must name an existing
	 * directory, because File.list returns null otherwise and the loop throws. A missing or
	 * unreadable file yields null.
	 */
	public byte[] getPrivateKeyData()
	{
		String tempPath = "";
		byte priKeyData[] = null;
		
		Logger.log("getPrivateKeyData start : [" + "]");

		if (!isEmpty(certFilePath) && !isEmpty(keyFilePath)) {
			Logger.log("getPrivateKeyData binary_mode");
			priKeyData = Base64.decode(keyFilePath);
		} else {
			Logger.log("getPrivateKeyData rdn_mode");

			tempPath = "signPri.key";

			String[] subList = new File(certPath).list();
			for (int k = 0; k < subList.length; k++) {
				if (subList[k].compareToIgnoreCase(tempPath) == 0) {
					tempPath = subList[k];
					break;
				}
			}

			// Without a case-insensitive match, the default name signPri.key is tried and fails
			// the existence check below.
			tempPath = certPath + "/" + tempPath;

			Logger.log("getPrivateKeyData priKeyPath : [" + tempPath + "]");

			// 위 경로로 개인키 데이터를 읽어온다.
			File priKeyFile = new File(tempPath);
			if (priKeyFile.exists() != true) {
				// File Not Exist.
				Logger.log("getPrivateKeyData PrivateKey File : [" + tempPath + "]");
				Logger.log("getPrivateKeyData : can't find PrivateKey file");
				Logger.log("getPrivateKeyData end : [" + priKeyData + "]");
				return priKeyData;
			}else{
				try {
					priKeyData = Files.readBytes(priKeyFile);
				} catch (Exception e) {
					// Can't read file.
				}
			}
		}

		Logger.log("getPrivateKeyData end : [" + (priKeyData == null ? 0 : priKeyData.length) + " bytes]");

		return priKeyData;
	}//end public byte[] getPrivateKeyData
	
	/**
	 * Returns Base64 of the whole DER-encoded signing certificate, re-encoded from the parsed
	 * object, not just its key; empty when the certificate cannot be read or parsed.
	 */
	@Override
	public String getPublicKey()
	{
		X509Certificate userCert = null;
		
		try {
			userCert = parseCertificate(getSignCertData());
			
			if(isEmpty(userCert))
			{
				return "";
			}
			
			return new String(Base64.encode(userCert.getEncoded()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}//end public String getPublicKey
	
	/**
	 * intValue keeps only the low 32 bits of the serial, so the result is always eight upper-case
	 * hex digits, e.g. serial 0x1A2B3C4D5E gives 2B3C4D5E and serial 255 gives 000000FF.
	 */
	@Override
	public String getSerial()
	{
        String serial = "";
        byte[] signcer = null;
        
        signcer = getSignCertData();
        if(signcer == null){
        	return serial;
        }
        
        try{
            X509Certificate userCert = parseCertificate(signcer);
            BigInteger serialNum = userCert.getSerialNumber();
            int serialNum_I = serialNum.intValue();
            
            byte result[] = intToBytes(serialNum_I);
            StringBuilder sb = new StringBuilder();
            
            for(byte b : result){
            	
            	 sb.append( String.format("%02x", b&0xff) );
            }
            
            return sb.toString().toUpperCase();
        }catch(Exception t){
        	t.printStackTrace();
        	serial = "";
        }
        
        return serial;
	}//end public String getSerial
	
	
	@Override
	public String getVIDInfo() 
	{
		return this.vidInfo;
	}//end public String getVIDInfo
	
	/**
	 * Decrypts the private key with userPin and searches its upper-case hex for a fixed marker;
	 * the 40 hex digits after it, 20 bytes, are returned as Base64. An empty PIN, a failed
	 * decryption or a missing marker give the empty string. A marker at position 0 is also
	 * ignored, since only idx > 0 counts.
	 */
	@Override
	public String getVidRandom(String userPin)
	{
		Logger.log("getVidRandom start");
		
		byte []bt = null;
		byte []pkData = null;
		String pkHex = "";
		String vidoid = "";
		String vidHex = "";
		String vidRandom = "";
		
		if(StringUtil.isNull(userPin)){
			Logger.log("getVidRandom end : [" + vidRandom + "]");
			return "";
		}
		
		// The marker is 34 hex digits long and is compared in upper case.
		vidoid = "060a2a831a8c9a440a0101033117031500";
		
		//순수 개인키 데이터 
		pkData = getPrivateKeyData();
 
		Logger.log("getVidRandom priKeyData : [" + (pkData == null ? 0 : pkData.length) + " bytes]");
		
		bt = decryptPrivateKeyData(pkData, userPin);
		Logger.log("getVidRandom keySpecBytes : [" + (bt == null ? 0 : bt.length) + " bytes]");
		
		
		
		if(bt == null){
			Logger.log("getVidRandom end : [" + vidRandom + "]");
			return "";
		}
		
		pkHex = Bytes.bytesToHexString(bt);
		pkHex = pkHex.toUpperCase();
		
		Logger.log("getVidRandom pkHex : [" + pkHex.length() + " chars]");
		
		vidoid = vidoid.toUpperCase();
		
		Logger.log("getVidRandom vidoid : [" + vidoid + "]");
		
		int idx = pkHex.indexOf(vidoid);
		
		Logger.log("getVidRandom pkHex.indexOf() : [" + idx + "]");
		
		if(idx > 0){
			// Example: a marker found at hex offset 400 yields digits 434 to 473, the 20 bytes
			// directly after the marker.
			vidHex = pkHex.substring(idx + vidoid.length(), idx + vidoid.length() + 40);
			       
			Logger.log("getVidRandom vidHex : [" + vidHex.length() + " chars]");
			
			bt = null;
			bt = Bytes.hexStringToBytes(vidHex);
			Logger.log("getVidRandom vidRandom : [" + bt.length + " bytes]");
			
			vidRandom = new String(Base64.encode(bt));
		}
		
		Logger.log("getVidRandom end : [" + vidRandom.length() + " chars]");
		return vidRandom;
	}//end public String getVidRandom
	
	/**
	 * Encrypts Base64 data with KISA_SEED_CBC under a fresh random 16-byte key and IV, and
	 * encrypts that key with the certificate's public key using SAS_AL_023. All parts go to
	 * SASASN1SP.getGPKIEnvelopedData, and the method returns its Base64, or null on failure.
	 */
	@Override
	public String makeEnvelopedData(String certBase64, String data)
	{
		try {
			X509Certificate cert = parseCertificate(Base64.decode(certBase64));
			byte[] encKey = generateRandomBytes();
			byte[] encIv = generateRandomBytes();
			byte[] plainData = Base64.decode(data);
			byte[] encData = KISA_SEED_CBC.SEED_CBC_Encrypt(encKey, encIv, plainData, 0, plainData.length);
			
			PublicKey pubKey = cert.getPublicKey();
			Cipher cipher = Cipher.getInstance(SASAlgorithm.getName("SAS_AL_023"));
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			
			return String.valueOf(Base64.encode(SASASN1SP.getGPKIEnvelopedData(cert, encIv, encData, cipher.doFinal(encKey))));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}//end public String makeEnvelopedData
	
	@Override
	public void setIDNum(String idNum)
	{
		this.idNum = idNum;
	}//end public void setIDNum
	
	/**
	 * args[1] is the PIN, args[2] the certificate, and an optional args[3] overrides the stored
	 * idNum; args[0] is not read. It returns 0 with vidInfo set, or -1.
	 */
	@Override
	public int envelopIdNum(String... args)
	{
		String userPin = args[1];
		String certStr = args[2];
		String idNum = this.idNum;
		return encryptVidInfo(userPin, certStr, args.length == 4 ? args[3] : idNum);
	}//end public int envelopIdNum
	
	/**
	 * args[0] is the recipient certificate and args[1] a Base64 VID random that takes the place of
	 * the one normally read from the private key; the stored idNum is used.
	 */
	@Override
	public int envelopVIDNum(String... args)
	{
		return encryptEnvelopVid(args[0], args[1], idNum);
	}//end public int envelopVIDNum
	
	/**
	 * Builds a DER SEQUENCE of a PrintableString identity number and a 20-byte BIT STRING with the
	 * VID random. The block is encrypted with KISA_SEED_CBC under a random 16-byte key and an
	 * all-zero IV, and that key is wrapped through rsaEncrypt with the public key from certStr.
	 * vidInfo becomes the lower-case hex of the wrapped key followed by the ciphertext.
	 */
	private int encryptVidInfo(String userPin, String certStr, String juminNumber)
	{
		
    		PublicKey pubKey = null;
    		
    		ByteArrayInputStream inputStream = null;
    		
    		byte []secretKey = null;
    		byte []encryptedData = null;
    		byte []encryptedKey = null;
    		
    		byte []zeroIV = new byte[16];
    		byte []secVID = new byte[16];
    		
    		String hexPlainVID = "";
    		
    		int ret = -1;
    		
	    	try
	    	{
	    		// An empty PIN returns -1 before anything is parsed.
	    		if(StringUtil.isNull(userPin)) {
	    			return ret;
	    		}
	    		
	    		inputStream = new ByteArrayInputStream(certStr.getBytes());
	             
	 			CertificateFactory cf = CertificateFactory.getInstance(SASAlgorithm.getName("SAS_AL_000"));
				X509Certificate cert = (X509Certificate)cf.generateCertificate(inputStream);
				pubKey = cert.getPublicKey();
				
				zeroIV = Bytes.hexStringToBytes("00000000000000000000000000000000");
				
				SecureRandom rand = new SecureRandom();
				rand.nextBytes(secVID);

				Logger.log("juminNumber length : " + juminNumber.length());
				String headerTLV = "30";
				// The length byte is 25 plus the identity length: 2 bytes of PrintableString
				// header, 3 of BIT STRING header and 20 of VID random. An empty identity gives the
				// header 30 19 13 00, and short-form DER keeps the total at 127 or less.
				String lengthVal = String.format("%02X", 25 + juminNumber.length()) + "13" + String.format("%02X", juminNumber.length());
				headerTLV += lengthVal;
				
				String vidhex = Bytes.bytesToHexString(juminNumber.getBytes());
				hexPlainVID = headerTLV + vidhex + "031500" + Bytes.bytesToHexString(Base64.decode(getVidRandom(userPin)));
				
				encryptedKey = rsaEncrypt(pubKey, secVID);
				
				secretKey = Bytes.hexStringToBytes(hexPlainVID);
				
				encryptedData = KISA_SEED_CBC.SEED_CBC_Encrypt(secVID, zeroIV, secretKey, 0, secretKey.length);
				
				vidInfo = Bytes.bytesToHexString(encryptedKey).toLowerCase() + Bytes.bytesToHexString(encryptedData).toLowerCase();
				
				ret = 0;
				
			}catch (Exception e){
				e.printStackTrace();
				ret = -1;
			}finally {
				SASASN1SP.streamClose(inputStream);
			}
	    	
	    	return ret;
	}//end private int encryptVidInfo
	
	/**
	 * Builds the same envelope as encryptVidInfo, but the VID random is supplied as Base64 in
	 * orgIdn and the certificate in userVIDInfo. A null or empty orgIdn returns -1 at once.
	 */
	private int encryptEnvelopVid(String userVIDInfo, String orgIdn, String juminNumber)
	{
		
		if(orgIdn == null){
			return -1;
		}
		
		if(orgIdn.length() == 0){
			return -1;
		}
		
    		PublicKey pubKey = null;
    		
    		ByteArrayInputStream inputStream = null;
    		
    		byte []secretKey = null;
    		byte []encryptedData = null;
    		byte []encryptedKey = null;
    		
    		byte []zeroIV = new byte[16];
    		byte []secVID = new byte[16];
    		
    		String hexPlainVID = "";
    		
    		int ret = -1;
    		
	    	try{
	    		inputStream = new ByteArrayInputStream(userVIDInfo.getBytes());
	             
	 			CertificateFactory cf = CertificateFactory.getInstance(SASAlgorithm.getName("SAS_AL_000"));
				X509Certificate cert = (X509Certificate)cf.generateCertificate(inputStream);
				pubKey = cert.getPublicKey();
				
				zeroIV = Bytes.hexStringToBytes("00000000000000000000000000000000");
				
				SecureRandom rand = new SecureRandom();
				rand.nextBytes(secVID);
				
				String headerTLV = "30";
				String lengthVal = String.format("%02X", 25 + juminNumber.length()) + "13" + String.format("%02X", juminNumber.length());
				headerTLV += lengthVal;
				
				String vidhex = Bytes.bytesToHexString(juminNumber.getBytes());
				hexPlainVID = headerTLV + vidhex + "031500" + Bytes.bytesToHexString(Base64.decode(orgIdn));
				
				encryptedKey = rsaEncrypt(pubKey, secVID);
				
				secretKey = Bytes.hexStringToBytes(hexPlainVID);
				
				encryptedData = KISA_SEED_CBC.SEED_CBC_Encrypt(secVID, zeroIV, secretKey, 0, secretKey.length);
				
				vidInfo = Bytes.bytesToHexString(encryptedKey).toLowerCase() + Bytes.bytesToHexString(encryptedData).toLowerCase();
				
				
				ret = 0;
				
			}catch (Exception e){
				e.printStackTrace();
				
				ret = -1;
			}finally {
				SASASN1SP.streamClose(inputStream);
			}
	    	
	    	return ret;
	    	
	}//end private int encryptEnvelopVid
	
	
	
	/**
	 * Encrypts data for the channel set up by channel2Verify: a fresh random IV, KISA_SEED_CBC
	 * under channelKey, then HMAC-SHA256 of the ciphertext with macKey. The output is Base64 of IV
	 * (16) + big-endian ciphertext length (4) + ciphertext + MAC (32), e.g. 32 ciphertext bytes
	 * give 84 bytes. The finally block zeroes both keys and both randoms, so each handshake serves
	 * one message.
	 */
	public String channel2Encrypt(String data)
	{
		String result = null;
		
		byte []encKey = new byte[16];
		byte []encIv = new byte[16];
		byte []tempResult = null;
		byte []hmacResult = new byte[32];
		byte []ksbizPlain = null;
		
		
		ByteArrayOutputStream bao = null;
		
		if(channelKey == null || macKey == null) {
			result = null;
			return result;
		}
		
		try {
			System.arraycopy(channelKey, 0, encKey, 0, 16);
			
			SecureRandom rand = new SecureRandom();
			rand.nextBytes(encIv);
			
			Logger.log("channel2Encrypt - ksbizPlain : [ " + data + " ]");
			
			ksbizPlain = data.getBytes();
			
			tempResult = KISA_SEED_CBC.SEED_CBC_Encrypt(encKey, encIv, ksbizPlain, 0, ksbizPlain.length);
			
			Logger.log("channel2Encrypt - encrypted : [ " + Bytes.bytesToHexString(tempResult) + " ]");
			
			// The MAC covers only the ciphertext, not the IV or the length field.
			hmacResult = StringUtil.hmacSha256(tempResult, macKey);
			
			bao = new ByteArrayOutputStream();
			bao.write(encIv);
			bao.write(intToBytes(tempResult.length));
			bao.write(tempResult);
			bao.write(hmacResult);
			
			result = new String(Base64.encode(bao.toByteArray()));
			
			Logger.log("channel2Encrypt - result : [ " + result + " ]");
		}catch(Exception e) {
			e.printStackTrace();
			result = null;
		}finally{
			StringUtil.clearByte(ksbizPlain);
			StringUtil.clearByte(tempResult);
			StringUtil.clearByte(hmacResult);
			StringUtil.clearByte(macKey);
			StringUtil.clearByte(channelKey);
			StringUtil.clearByte(clientRandom);
			StringUtil.clearByte(serverRandom);
			
			SASASN1SP.streamClose(bao);
		}
		
		return result;
	}//end public String channel2Encrypt
	
	/**
	 * Starts the handshake with a 37-byte message: type 0x02, a four-byte big-endian length of 32
	 * and 32 fresh random bytes. The random bytes are kept in clientRandom for channel2Verify.
	 * Calling it again replaces them, so it must precede each channel2Verify.
	 */
	public String channel2Init()
	{
		byte []message1 = null;
		byte []dummy = new byte[5];
		
		//header : message type(1byte) + length(4bytes), then the 32 byte client random
		dummy[0] = 0x02;
		// 0x20 in the last length byte is 32, the size of clientRandom.
		dummy[4] = 0x20;
		
		clientRandom = new byte[32];
		
		message1 = new byte[dummy.length + clientRandom.length];
		
		SecureRandom rand = new SecureRandom();
		rand.nextBytes(clientRandom);
		
		System.arraycopy(dummy, 0, message1, 0, dummy.length);
		System.arraycopy(clientRandom, 0, message1, dummy.length, clientRandom.length);
		
		Logger.log("channel2Init - clientHello : " + Bytes.bytesToHexString(message1));
		
		return new String(Base64.encode(message1));
	}//end public String channel2Init
	
	/**
	 * Parses the server message as three type-length-body records (certificate, server random,
	 * server EC public key) and runs ECDH on secp256r1 with a fresh key pair. It derives macKey
	 * and channelKey from the shared secret and both randoms with HMAC-SHA256, and returns Base64
	 * of the client finish record plus a 128-byte verification block computed over a transcript
	 * hash. Any parse or crypto failure returns null.
	 */
	public String channel2Verify(String serverHello)
	{
		String result = null;
		
		byte []serverCert  = null;
		byte []serverRand  = null;
		byte []serverCRKE  = null;
		byte []serverECKey = null;
		byte []hashInput = null;
		byte []hmacInput = null;
		byte []ownPubKey = null;
		byte []secret = null;
		byte []prk = null;
		byte sharedKey[] = null;
		byte []remain = null;
		byte []dummy = null;
		
		byte []encIv = new byte[16];
		
		byte[] clientFinish = new byte[5];
		
		ByteArrayOutputStream bao = null;
		
		int i = 0;
		
		try {
			
			if(clientRandom == null) {
				return null;
			}
			
			Logger.log("channel2Verify - serverCRKE : " + serverHello);
			
			serverCRKE = Base64.decode(serverHello);
			
			if(serverCRKE == null) {
				return null;
			}
			serverCert = extractLengthPrefixed(serverCRKE);
			
			if(serverCert == null) {
				return null;
			}
			
			
			//server Random 추출하기... -> 32 byte
			remain = Convertor.byteArraySlice(serverCRKE, serverCert.length + 5, serverCRKE.length);
			// Each record is 5 header bytes plus its body, so the next record starts body.length +
			// 5 bytes further on.
			serverRand = extractLengthPrefixed(remain);
			
			if(serverRand == null) {
				return null;
			}
			
			//server 공개키 추출하기...
			remain = Convertor.byteArraySlice(remain, serverRand.length + 5, remain.length);
			serverECKey = extractLengthPrefixed(remain);
			if(serverECKey == null) {
				return  null;
			}
			
			serverRandom = new byte[serverRand.length];
			System.arraycopy(serverRand, 0, serverRandom, 0, serverRand.length);
			
			Logger.log("channel2Verify - [serverCRKE]          : " + Bytes.bytesToHexString(remain));
			Logger.log("channel2Verify - [serverCert]          : " + Bytes.bytesToHexString(serverCert));
			Logger.log("channel2Verify - [serverRand]          : " + Bytes.bytesToHexString(serverRand));
			Logger.log("channel2Verify - [serverECKey(Public)] : " + Bytes.bytesToHexString(serverECKey));
			
			// The server key is taken as a 91-byte DER public key whose last 65 bytes, from offset
			// 26, are the uncompressed curve point (0x04, X, Y).
			byte[] derKey = new byte[91];
			byte[] encoded = new byte[65];
			
			//the uncompressed EC point follows the 26 byte DER header
			System.arraycopy(serverECKey, 0, derKey, 0, 91);
			System.arraycopy(derKey, 26, encoded, 0, 65);
			
			
			
			KeyPairGenerator kpg;
			kpg = KeyPairGenerator.getInstance("EC");
			kpg.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
			// The client key pair is ephemeral: a new one is made on each call and dropped when
			// the method ends.
			KeyPair kPair = kpg.generateKeyPair();
			
			
			//cKey(self),cPubKey...
			PublicKey cKey = kPair.getPublic();
			PrivateKey cPriKey = kPair.getPrivate();
				
			ECParameterSpec ecSpec = ECNamedCurveTable.getParameterSpec("secp256r1");
			
			KeyFactory kf = KeyFactory.getInstance("EC");
			
			java.security.spec.ECParameterSpec spec2 = new ECNamedCurveSpec("secp256r1", ecSpec.getCurve(), ecSpec.getG(), ecSpec.getN());
			ECPoint point = ECPointUtil.decodePoint(spec2.getCurve(), encoded);
				
			ECPublicKeySpec keySpec = new ECPublicKeySpec(point, spec2);
			//sKey(other),sPubKey
			ECPublicKey sKey = (ECPublicKey) kf.generatePublic(keySpec);
				
			KeyAgreement ka = KeyAgreement.getInstance("ECDH");
			ka.init(cPriKey);
			ka.doPhase(sKey, true);
				
			secret = ka.generateSecret();
			
			sharedKey = new byte[16];
			// Only the first 16 of the 32 shared-secret bytes serve as the HMAC key below.
			System.arraycopy(secret, 0, sharedKey, 0, 16);
			
			clientFinish[0] = 0x05;
			// 0x5b is 91, the length of the DER client public key that follows this header.
			clientFinish[4] = (byte) 0x5b;
			
			ownPubKey = cKey.getEncoded();
			
			// The derivation input is serverRandom then clientRandom, 64 bytes, which needs both
			// randoms to be 32 bytes.
			hashInput = new byte[64];
			System.arraycopy(serverRandom, 0, hashInput, 0, 32);
			System.arraycopy(clientRandom, 0, hashInput, 32, 32);
			
			hmacInput = new byte[32 + hashInput.length];
			
			// prk = HMAC(randoms) and macKey = HMAC(prk||randoms). prk is then re-hashed twice
			// more before the channel key block is computed the same way, so the two keys come
			// from different positions of the chain.
			prk = StringUtil.hmacSha256(hashInput, sharedKey);
			
			System.arraycopy(prk, 0, hmacInput, 0, prk.length);
			System.arraycopy(hashInput, 0, hmacInput, prk.length, hashInput.length);
		
			macKey = new byte[32];
			macKey = StringUtil.hmacSha256(hmacInput, sharedKey);
			
			for(i=0;i<2;i++){
				prk = StringUtil.hmacSha256(prk, sharedKey);
			}
			
			System.arraycopy(prk, 0, hmacInput, 0, prk.length);
			System.arraycopy(hashInput, 0, hmacInput, prk.length, hashInput.length);
			
			prk = StringUtil.hmacSha256(hmacInput, sharedKey);
		
			channelKey = new byte[16];
			encIv = new byte[16];
			System.arraycopy(prk, 0, channelKey, 0, 16);
			// channelKey is the first 16 bytes of that final block.
			System.arraycopy(prk, 16, encIv, 0, 16);
					
			bao = new ByteArrayOutputStream();
			
			dummy = new byte[5];
			// Transcript order: clientRandom, serverCert, serverRandom, this five-byte header,
			// serverECKey, the client finish header and the client public key; its SHA-256 seeds
			// the verification block.
			dummy[0] = 0x04;
			dummy[3] = 0x01;
			dummy[4] = (byte)0x5b;
			
			//cKey : 자신의 공개키
			
			//cRandom + sCert + sRandom + sECKey header + sECKey + cFinish header + own public key
			
			bao.write(clientRandom);
			bao.write(serverCert);
			bao.write(serverRandom);
			bao.write(dummy);
			bao.write(serverECKey);
			bao.write(clientFinish);
			bao.write(ownPubKey);
			
			hashInput = StringUtil.hash("SHA256", bao.toByteArray());
			
			bao = null;
			
			byte []round = new byte[32];
			System.arraycopy(hashInput, 0, round, 0, 32);
			byte []temp = new byte[64];
			
			bao = new ByteArrayOutputStream();
			
			dummy = new byte[5];
			dummy[0] = 0x06;
			// (byte)-128 is 0x80, i.e. 128, the size of the four 32-byte blocks written below.
			dummy[4] = (byte) -128;
			
			bao.write(clientFinish);
			bao.write(ownPubKey);
			bao.write(dummy);
			// Each round computes round = HMAC(round, channelKey) and then writes
			// HMAC(round||transcript hash, channelKey); four rounds give 128 bytes.
			for(i=0;i<4;i++)
			{
				round = StringUtil.hmacSha256(round, channelKey);
				System.arraycopy(round, 0, temp, 0, 32);
				System.arraycopy(hashInput, 0, temp, 32, 32);
				
				bao.write(StringUtil.hmacSha256(temp, channelKey));
			}
			
			result = new String(Base64.encode(bao.toByteArray()));

		}catch(Exception e) {
			e.printStackTrace();
			result = null;
		}finally {
			SASASN1SP.streamClose(bao);
		}
		
		return result;
	}//end public String channel2Verify
	
	/**
	 * Decrypts a reply to channelEncrypt with the instance's randomKey and randomIv, which were
	 * sent inside that envelope. The big-endian ciphertext length sits at bytes 20–23 and the
	 * ciphertext starts at byte 24; bytes 0–19 are skipped. Malformed input returns null.
	 */
	@Override
	public String channelDecrypt(String data)
	{
		try {
			byte[] message = Base64.decode(data);
			
			//4 byte big-endian length at offset 20, cipher text from offset 24
			int dataLen = (message[20] & 0xff) << 24 ^ (message[21] & 0xff) << 16 ^ (message[22] & 0xff) << 8 ^ message[23] & 0xff;
			// XOR joins the shifted bytes exactly like OR because they never overlap, e.g. 00 00
			// 01 10 gives 272.
			byte[] encData = new byte[dataLen];
			System.arraycopy(message, 24, encData, 0, dataLen);
			
			byte[] plainData = KISA_SEED_CBC.SEED_CBC_Decrypt(randomKey, randomIv, encData, 0, dataLen);
			return new String(plainData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}//end public String channelDecrypt
	
	/**
	 * Builds a PKCS#7 enveloped message for the server certificate. data, randomIv, randomKey,
	 * randomSalt, eight zero bytes and extraData are concatenated and encrypted under a fresh key
	 * and IV, and that key is encrypted with the certificate's public key. type 2 selects the
	 * SAS_AL_023 cipher and any other value SAS_AL_017; type is also passed on to
	 * SASASN1SP.getPKCS7EnvelopedData. Returns Base64, or null on failure.
	 */
	@Override
	public String channelEncrypt(int type, String data, String serverCert, String extraData)
	{
		try {
			X509Certificate cert = parseCertificate(Base64.decode(serverCert));
			byte[] encKey = generateRandomBytes();
			byte[] encIv = generateRandomBytes();
			byte[] dataBytes = data.getBytes();
			byte[] padding = new byte[8];
			byte[] extraBytes = extraData.getBytes();
			
			//data + randomIv + randomKey + randomSalt + 8 zero bytes + extraData
			byte[] plain = new byte[dataBytes.length + randomIv.length + randomKey.length + randomSalt.length + 8 + extraBytes.length];
			// Example offsets for 10 data bytes with a 16-byte IV and key and a 20-byte salt: IV
			// at 10, key at 26, salt at 42, zeros at 62, extraData at 70.
			System.arraycopy(dataBytes, 0, plain, 0, dataBytes.length);
			System.arraycopy(randomIv, 0, plain, dataBytes.length, randomIv.length);
			System.arraycopy(randomKey, 0, plain, dataBytes.length + randomIv.length, randomKey.length);
			System.arraycopy(randomSalt, 0, plain, dataBytes.length + randomIv.length + randomKey.length, randomSalt.length);
			System.arraycopy(padding, 0, plain, dataBytes.length + randomIv.length + randomKey.length + randomSalt.length, 8);
			System.arraycopy(extraBytes, 0, plain, dataBytes.length + randomIv.length + randomKey.length + randomSalt.length + 8, extraBytes.length);
			
			byte[] encData = KISA_SEED_CBC.SEED_CBC_Encrypt(encKey, encIv, plain, 0, plain.length);
			
			PublicKey pubKey = cert.getPublicKey();
			Cipher cipher = Cipher.getInstance(type == 2 ? SASAlgorithm.getName("SAS_AL_023") : SASAlgorithm.getName("SAS_AL_017"));
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			
			return String.valueOf(Base64.encode(SASASN1SP.getPKCS7EnvelopedData(type, cert, encIv, encData, cipher.doFinal(encKey))));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}//end public String channelEncrypt
	
	/**
	 * Subject DN of the signing certificate rendered with RFC 4519 attribute names; null when the
	 * certificate cannot be read or parsed.
	 */
	public String certRDN()
	{
		byte[] signcer = getSignCertData();
		
		if(signcer != null && signcer.length != 0) {
			X509Certificate userCert = parseCertificate(signcer);
			try {
				return X500Name.getInstance(RFC4519Style.INSTANCE, userCert.getSubjectX500Principal().getEncoded()).toString();
			} catch (Exception e) {
				return null;
			}
		}
		
		return null;
	}//end public String certRDN
	
	/**
	 * Signs the default-charset bytes of data through sign(byte[], String).
	 */
	@Override
	public String sign(String data, String userPin)
	{
		return sign(data.getBytes(), userPin);
	}//end public String sign
	
	/**
	 * Parses DER or PEM bytes with the SAS_AL_000 CertificateFactory. Every failure, including
	 * null input, is logged and turned into null, so callers must null-check the result.
	 */
	public static X509Certificate parseCertificate(final byte[] encodedCert) {
	    X509Certificate cert = null;
	    
	    InputStream in = null;
	    try
	    {
	            in = new ByteArrayInputStream(encodedCert);
	            CertificateFactory cf = CertificateFactory.getInstance(SASAlgorithm.getName("SAS_AL_000"));
	            cert = (X509Certificate)cf.generateCertificate(in);

	    } catch (Exception e)
	    {
	            e.printStackTrace();
	            return null;
	    } finally {
	    	SASASN1SP.streamClose(in);
	    }
	    
	    return cert;
	}//end public static X509Certificate parseCertificate
	
	/**
	 * Formats notAfter as yyyy-MM-dd in the JVM default time zone, which the time-based signing
	 * methods may have switched to Seoul.
	 */
	public static String formatExpiryDate(X509Certificate cert)
	{
		try {
			return new SimpleDateFormat("yyyy-MM-dd").format(cert.getNotAfter());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}//end public static String formatExpiryDate
	
	/**
	 * Re-encodes the first ASN.1 object of the input in DER, which turns indefinite-length output
	 * from the CMS generators into definite lengths that appendToSignedData can patch. Bytes after
	 * that first object are dropped, and a parse failure returns null.
	 */
	public static byte[] normalizeDer(byte[] signAgainst) {
		//DER 인코딩의 재조정..
		
		ASN1InputStream asn1input = null;
		DEROutputStream derout = null;
		
		ByteArrayOutputStream ru = null;
		byte[] normaliToDer = null;
		
		try {
			ru = new ByteArrayOutputStream();
			
			asn1input = new ASN1InputStream(signAgainst);
			derout = new DEROutputStream(ru);
			
			derout.writeObject(asn1input.readObject());
			normaliToDer = ru.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			normaliToDer = null;
		}finally {
			SASASN1SP.streamClose(asn1input);
			SASASN1SP.streamClose(ru);
			SASASN1SP.streamClose(derout);
		}
		
		return normaliToDer;
	}//end public static byte[] normalizeDer
	
	/**
	 * PKCS#5 v1 derivation with SHA-1 over the UTF-8 PIN, salt and iteration count ic. nLength is
	 * in bytes and shifted to bits, so 20 requests 160 bits. The pin array is zeroed on return, so
	 * it cannot serve a second derivation.
	 */
	public byte[] generateDerivedKey(char[] pin, byte []encSalt, int ic, int nLength)
	{
		byte[] key = null;
		byte[] password = null;
		
		
		PKCS5S1ParametersGenerator pGen = new PKCS5S1ParametersGenerator(new SHA1Digest());
		
		try {
			password = toUtf8Bytes(pin);
			
			pGen.init(password, encSalt, ic);
			key = ((KeyParameter)pGen.generateDerivedParameters(nLength << 3)).getKey();
			
			return key;
		} catch (Exception e) {
			throw e;
		}finally {
			pGen.clearPassword();
			
			StringUtil.clearChar(pin);
			StringUtil.clearByte(password);
		}
	}//end public byte[] generateDerivedKey
	
	/**
	 * Parses the signing certificate and, as a side effect, replaces certStore with a store
	 * holding only that certificate; every CMS signing method relies on this running first.
	 * Encoding errors are rethrown, and other failures give null.
	 */
	private X509Certificate loadSignCertificate() throws CertificateEncodingException
	{
		InputStream inStream = null;
		
		X509Certificate cert = null;
		JcaCertStore cStore = null;
		try {
		byte []signcer = getSignCertData();
		inStream = new ByteArrayInputStream(signcer);
		
			CertificateFactory cf = CertificateFactory.getInstance(SASAlgorithm.getName("SAS_AL_000"));
			cert = (X509Certificate)cf.generateCertificate(inStream);
			
			ArrayList certList = new ArrayList();
			certList.add(cert);
			
			cStore = new JcaCertStore(certList);
			
			certStore = cStore;
		} catch (java.security.cert.CertificateEncodingException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			SASASN1SP.streamClose(inStream);
		}
		
		return cert;
	}//end private X509Certificate loadSignCertificate
	
	/**
	 * Decrypts keyData with the PIN, then tries it as PKCS#8 through KeyFactory SAS_AL_001,
	 * falling back to parsePrivateKeyInfo if the spec is rejected. null means a wrong PIN, an
	 * unsupported format or an unparsable key.
	 */
	private PrivateKey loadPrivateKey(byte[] keyData, String pin)
	{
		PrivateKey retKey = null;
		
		keyData = decryptPrivateKeyData(keyData, pin);
		if(keyData == null) {
			return null;
		}
		
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyData);
		
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001"));
			retKey = keyFactory.generatePrivate(keySpec);
		
		} catch (java.security.spec.InvalidKeySpecException keySpecException) {
			keySpecException.printStackTrace();
			
		try {
			retKey = parsePrivateKeyInfo(keyData);
		}catch (Exception parsePrivateKeyInfoEx) {
			parsePrivateKeyInfoEx.printStackTrace();
			return null;
		}
		
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return retKey;
	}//end private PrivateKey loadPrivateKey
	
	/**
	 * Same steps as loadPrivateKey, but it reads the encrypted key itself through
	 * getPrivateKeyData; a missing key file returns null before any decryption.
	 */
	private PrivateKey loadPrivateKeyFromPassword(String pin)
	{
		PKCS8EncodedKeySpec keySpec = null;
		
		PrivateKey retKey = null;
		
		byte[] keyData = getPrivateKeyData();
		if(keyData == null)
			return null;
		
		keyData =  decryptPrivateKeyData(keyData, pin);
		if(keyData == null)
			return null;
		
		keySpec = new PKCS8EncodedKeySpec(keyData);
		
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001"));
			retKey = keyFactory.generatePrivate(keySpec);
		} catch(java.security.spec.InvalidKeySpecException ex) {
			ex.printStackTrace();
			try{
			retKey = parsePrivateKeyInfo(keyData);
			}catch (Exception parsePrivateKeyInfoEx) {	
				parsePrivateKeyInfoEx.printStackTrace();
				return null;
			}
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return retKey;
	}//end private PrivateKey loadPrivateKeyFromPassword
	
	/**
	 * The PIN counts as correct when the decrypted bytes parse as a private key through either
	 * path. A blank PIN is refused without touching the key file. A wrong PIN shows as
	 * decryptPrivateKeyData returning null or as both parses failing.
	 */
	@Override
	public boolean verifyPassword(String pin)
	{
		//pin 을 넣어서 검증한다...
		
		if(isEmpty(pin))
			return false;
		
		byte[] keyData = getPrivateKeyData();
		
		keyData =  decryptPrivateKeyData(keyData, pin);
		if(keyData == null)
			return false;
		
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyData);
		
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001"));
			keyFactory.generatePrivate(keySpec);
		} catch(InvalidKeySpecException invalidKeyEx) {
			invalidKeyEx.printStackTrace();
			
			try {
				parsePrivateKeyInfo(keyData);
			} catch(Exception e) {
				e.printStackTrace();
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}//end public boolean verifyPassword
	
	/**
	 * Builds the key with the SpongyCastle RSA KeyFactorySpi directly from a PrivateKeyInfo
	 * structure, without provider lookup; null input returns null.
	 */
	public static PrivateKey parsePrivateKeyInfo(byte[] data) throws IOException
	{
	    if(data == null)
	        return null;
	    
	    PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(data);
	    KeyFactorySpi kf = new KeyFactorySpi();
	    
	    return kf.generatePrivate(keyInfo);
	}//end public static PrivateKey parsePrivateKeyInfo
	
	public static boolean getIsClear()
	{
		return isClear;
	}//end public static boolean getIsClear
	
	/**
	 * UTF-8 encodes the chars into a buffer of four bytes per char, enough for any input, then
	 * zeroes both the source chars and the stream buffer in finally.
	 */
	public static byte[] toUtf8Bytes(char[] pin)
	{
		MemoryOutputStream bao = new MemoryOutputStream(pin.length << 2);
		
		try {
			Strings.toUTF8ByteArray(pin, bao);
			return bao.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			Arrays.fill(pin, '\0');
			Arrays.fill(bao.getBuf(), (byte)0);
		}
	}//end public static byte[] toUtf8Bytes
	
	/**
	 * Turns pin through SASSecurData into chars, parses the encrypted key and picks derivation and
	 * cipher by its OID. Two branches use generateDerivedKey (key = first 16 of 20 bytes), with an
	 * IV from a digest of bytes 16–19 or a fixed ASCII digit string. Two use deriveKey with the
	 * stored IV, one followed by KISA_SEED_CBC and one by ARIA. One uses a 24-byte PBKDF2 key with
	 * DESede. Unknown OIDs and exceptions return null, and the PIN chars are zeroed in finally.
	 */
	private byte[] decryptPrivateKeyData(byte[] priKeyData, String pin)
	{
		byte keyData[] = null;
		
		Logger.log("parsePrivateKeyData start : [" + (priKeyData == null ? 0 : priKeyData.length) + " bytes]");
		
		char[] userPin = null;
		
		try {
			userPin = new SASSecurData().sasDecSecureData(pin);
			
			//keyInfo 에 개인키 데이터가 들어있다.
			EncryptedPrivateKeyInfo keyInfo = new EncryptedPrivateKeyInfo(priKeyData);
			
			Logger.log("parsePrivateKeyData keyInfo : [" + keyInfo + "]");
			
			keyInfo.parse();
			
			
			byte keyData1[] = new byte[16];
			byte iv[] = new byte[16];
			
			if(keyInfo.getOID().compareTo("1.2.410.200004.1.15") == 0){
				Logger.log("parsePrivateKeyData keyInfo.getOID() : [1.2.410.200004.1.15]");
				
				// The IV is the first 16 bytes of the SAS_AL_004 digest of derived bytes 16–19, so
				// that digest must be at least 16 bytes long.
				byte []tempKey = generateDerivedKey(userPin, keyInfo.getSalt(), keyInfo.getIterationCount(), 20);
				
				System.arraycopy(tempKey, 0, keyData1, 0, 16);
				
		
				MessageDigest md = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_004"));
				md.update(tempKey, 16, 4);
				
				
				System.arraycopy(md.digest(), 0, iv, 0, 16);
			
			
			}else if(keyInfo.getOID().compareTo("1.2.840.113549.1.5.13") == 0){
				Logger.log("parsePrivateKeyData keyInfo.getOID() : [1.2.840.113549.1.5.13]");
				
				byte []tempKey = deriveKey(userPin, keyInfo.getSalt(), keyInfo.getIterationCount());
				
				System.arraycopy(tempKey, 0, keyData1, 0, 16);

				iv = keyInfo.getIV();
			}else if(keyInfo.getOID().compareTo("1.2.410.200004.1.4") == 0){
				Logger.log("parsePrivateKeyData keyInfo.getOID() : [1.2.410.200004.1.4]");
				
				byte []tempKey = generateDerivedKey(userPin, keyInfo.getSalt(), keyInfo.getIterationCount(), 20);
				
				System.arraycopy(tempKey, 0, keyData1, 0, 16);
				
				// This branch uses the fixed ASCII IV "0123456789012345".
				iv[0] = (byte)'0';
				iv[1] = (byte)'1';
				iv[2] = (byte)'2';
				iv[3] = (byte)'3';
				iv[4] = (byte)'4';
				iv[5] = (byte)'5';
				iv[6] = (byte)'6';
				iv[7] = (byte)'7';
				iv[8] = (byte)'8';
				iv[9] = (byte)'9';
				iv[10] = (byte)'0';
				iv[11] = (byte)'1';
				iv[12] = (byte)'2';
				iv[13] = (byte)'3';
				iv[14] = (byte)'4';
				iv[15] = (byte)'5';
			}else if(keyInfo.getOID().compareTo("1.2.410.100001.1.20") == 0){
				Logger.log("parsePrivateKeyData keyInfo.getOID() : [1.2.410.100001.1.20]");
				
				byte []tempKey = deriveKey(userPin, keyInfo.getSalt(), keyInfo.getIterationCount());
				
				System.arraycopy(tempKey, 0, keyData1, 0, 16);
                                
                                byte []iv1 = keyInfo.getIV();
                                
                                byte[] envelopedData = keyInfo.getData();
                                
				Logger.log("parsePrivateKeyData keyData : [" + keyData1.length + " bytes]");
				Logger.log("parsePrivateKeyData iv : [" + Bytes.bytesToHexString(iv1) + "]");
				Logger.log("parsePrivateKeyData keyInfo.getData() : [" + Bytes.bytesToHexString(envelopedData) + "]");
                                
                                ARIACipher cipher = new ARIACipher(SASAlgorithm.getName("SAS_AL_022"));
                                cipher.setKey(keyData1);
                                cipher.setIV(iv1);
                                
                                // Returns the ARIA result straight away, skipping the shared
                                // KISA_SEED_CBC step at the end.
                                keyData = cipher.decrypt(envelopedData);
                                
				return keyData;
			}else if(keyInfo.getOID().compareTo("1.2.840.113549.3.7") == 0) {
				Logger.log("parsePrivateKeyData keyInfo.getOID() : [1.2.840.113549.3.7]");
				
			        byte []keyData_temp = new byte[24];
			        
				// Passes isClear false for this derivation only; the static flag returns to true
				// afterwards.
				byte []tempKey = generateDerivedKeyPbkdf2(userPin, keyInfo.getSalt(), keyInfo.getIterationCount(), 24, false);
				
				System.arraycopy(tempKey, 0, keyData_temp, 0, 24);
				
				byte []iv_local = keyInfo.getIV();
				byte []envelopedData = keyInfo.getData();
				
				Logger.log("parsePrivateKeyData keyData : [" + keyData_temp.length + " bytes]");
				Logger.log("parsePrivateKeyData iv : [" + Bytes.bytesToHexString(iv_local) + "]");
				Logger.log("parsePrivateKeyData keyInfo.getData() : [" + Bytes.bytesToHexString(envelopedData) + "]");
				
				DESedeKeySpec desede = new DESedeKeySpec(keyData_temp);
				
				SecretKeyFactory skf = SecretKeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_026"));
				SecretKey sk = skf.generateSecret(desede);
				
				IvParameterSpec ips = new IvParameterSpec(iv_local);
				
				Cipher cipher = Cipher.getInstance(SASAlgorithm.getName("SAS_AL_027"));
				cipher.init(Cipher.DECRYPT_MODE, sk, ips);
				
				keyData = null;
				keyData = cipher.doFinal(envelopedData);
				
				Logger.log("parsePrivateKeyData end : [" + (keyData == null ? 0 : keyData.length) + " bytes]");
				return keyData;
			}else{
				Logger.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				Logger.log("Unsupported PrivateKey Format : [" + keyInfo.getOID() + "]");
				Logger.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				Logger.log("parsePrivateKeyData end : [" + keyData + "]");
				// keyData is still null here, so unsupported formats return null.
				return keyData;
			}
			
			byte[] envelopedData = keyInfo.getData();

			Logger.log("parsePrivateKeyData keyData : [" + keyData1.length + " bytes]");
			Logger.log("parsePrivateKeyData iv : [" + Bytes.bytesToHexString(iv) + "]");
			Logger.log("parsePrivateKeyData keyInfo.getData() : [" + Bytes.bytesToHexString(envelopedData) + "]");
						
			
			// Shared KISA_SEED_CBC decryption for the three branches that fall through to this
			// point.
			keyData = KISA_SEED_CBC.SEED_CBC_Decrypt(keyData1, iv, envelopedData, 0, envelopedData.length);
			
			Logger.log("parsePrivateKeyData end : [" + (keyData == null ? 0 : keyData.length) + " bytes]");
		} catch (Exception e) {
			e.printStackTrace();
			
			
			Logger.log("parsePrivateKeyData end : [" + keyData + "]");
			return null;
		}finally {
			StringUtil.clearChar(userPin);
		}
		
		return keyData;
	}//end private byte[] decryptPrivateKeyData
	
	/**
	 * Twenty-byte PBKDF2 derivation with isClear true; the ch array is zeroed afterwards.
	 */
	public static byte[] deriveKey(char[] ch, byte[] salt, int ic)
	{
		return generateDerivedKeyPbkdf2(ch, salt, ic, 20, true);
	}//end public static byte[] deriveKey
	
	/**
	 * PBKDF2 through PKCS5S2ParametersGenerator, with nLength bytes shifted to bits. It sets the
	 * static isClear, which every thread shares, for the duration of the derivation and always
	 * resets it to true. The password chars and the UTF-8 bytes are zeroed in finally.
	 */
	public static byte[] generateDerivedKeyPbkdf2(char[] password, byte[] salt, int ic, int nLength, boolean isClear)
	{
		
		byte[] pin = null;
		
		PKCS5S2ParametersGenerator pGen = new PKCS5S2ParametersGenerator();
		
		try {
			CertImplements.isClear = isClear;
		pin = toUtf8Bytes(password);
		
		pGen.init(pin, salt, ic);
		
		return ((KeyParameter)pGen.generateDerivedParameters(nLength << 3)).getKey();
		}catch(Exception e) {
			throw e;
		} finally {
			CertImplements.isClear = true;
			pGen.clearPassword();
			
			StringUtil.clearChar(password);
			StringUtil.clearByte(pin);
		}
	}//end public static byte[] generateDerivedKeyPbkdf2
	
	/**
	 * Digests encoded with the named hash from provider SC and wraps the signer's signed-attribute
	 * generator in SigningTimeAttributeTableGenerator together with that digest and the signing
	 * time. A null date means the current time. The signer and the unsigned-attribute generator
	 * are kept.
	 */
	public static SignerInfoGenerator createSignerInfoGenerator(SignerInfoGenerator sig, String hash, byte []encoded, Date date)
	throws NoSuchAlgorithmException, NoSuchProviderException 
	{
		MessageDigest messageDigest = MessageDigest.getInstance(hash, "SC");
		byte[] digest = messageDigest.digest(encoded);
		
		Date currentDate = date == null ? Calendar.getInstance().getTime() : date;
		
		CMSAttributeTableGenerator signedAttributeTableGenerator = sig.getSignedAttributeTableGenerator();
		SigningTimeAttributeTableGenerator signingTimeAttributeTableGenerator = new SigningTimeAttributeTableGenerator(signedAttributeTableGenerator, currentDate, digest);
		
		sig = new SignerInfoGenerator(sig, signingTimeAttributeTableGenerator, sig.getUnsignedAttributeTableGenerator());
		
		return sig;
	}//end public static SignerInfoGenerator createSignerInfoGenerator


	/**
	 * Raw SAS_AL_007 signature, not CMS, over data, using the key decrypted by userPin from
	 * getPrivateKeyData. It returns Base64, or the empty string for a wrong PIN or any failure.
	 */
	public String sign(byte[] data, String userPin)
	{
		String result = "";
		
		byte []priKeyData = getPrivateKeyData();
		
		try {
			PrivateKey key = loadPrivateKey(priKeyData, userPin);
			if(key == null)
			{
				return result;
			}
			
			Signature sig = Signature.getInstance(SASAlgorithm.getName("SAS_AL_007"));
			sig.initSign(key);
			sig.update(data);
			data = sig.sign();
			
			result = new String(Base64.encode(data));
		} catch (Exception e) {

			e.printStackTrace();
			result = "";
		}
		
		priKeyData = null;
		
		return result;
	}//end public String sign
	
    /**
     * Reads the certificate-policies extension and maps the policy OID to a fixed Korean type
     * label; when several policies are present, the last one decides. A certificate without the
     * extension, or with an unlisted OID, yields the empty string.
     */
    public static String getCertType(final X509Certificate cert) {
        if( cert == null ) return "";
        String certTypeStr = "";

        try {
            String testoid="";
            String CertType = "";
            
            //certificate policies extension
            DEROctetString oDerOctet = (DEROctetString) ASN1Primitive.fromByteArray(cert.getExtensionValue( "2.5.29.32" ));
            // getExtensionValue returns the extension wrapped in an OCTET STRING, so it is
            // unwrapped once before the SEQUENCE of policies is read.
            ASN1Sequence seq = (ASN1Sequence) ASN1Primitive.fromByteArray(oDerOctet.getOctets());

            Enumeration enums = seq.getObjects();

            while(enums.hasMoreElements()) 
            {
                DLSequence set = (DLSequence) enums.nextElement();
                
                ASN1Encodable encObjId = set.getObjectAt(0);
                
                if(encObjId != null) {
                	testoid = encObjId.toString();
                }
            }

            if (testoid.equals("1.2.410.200005.1.1.1"))
            {
                CertType = "범용개인";
            } 
            else if (testoid.equals("1.2.410.200005.1.1.4"))
            {
                CertType = "은행개인";
            } 
            else if (testoid.equals("1.2.410.200005.1.1.5")) 
            {
                CertType = "범용기업";
            }
            else if (testoid.equals("1.2.410.200005.1.1.2"))
            {
                CertType = "은행기업";
            }
            else if (testoid.equals("1.2.410.200005.1.1.6.1"))
            {
                CertType = "기업뱅킹";
            }
            else if (testoid.equals("1.2.410.200005.1.1.6.2"))
            {
                CertType = "신용카드";
            }
            else if (testoid.equals("1.2.410.200005.1.1.6.8"))
            {
                CertType = "전자세금용";
            }
            else if(testoid.equals("1.2.410.200004.2.201"))
            {
                CertType = "범용개인";
            }
            else if(testoid.equals("1.2.410.200004.5.2.1.1"))
            {
                CertType = "범용기업";
            }
            else if(testoid.equals("1.2.410.200004.5.2.1.6.229"))
            {
                CertType = "은행기업";
            }
            else if(testoid.equals("1.2.410.200004.5.2.1.7.1"))
            {
                CertType = "은행개인";
            }
            else if(testoid.equals("1.2.410.200004.5.2.1.7.3"))
            {
                CertType = "신용카드";
            }
            else if(testoid.equals("1.2.410.200004.5.1.1.5"))
            {
                 CertType = "범용개인";
            }
            else if(testoid.equals("1.2.410.200004.5.1.1.7"))
            {
                 CertType = "범용기업";
            }
            else if(testoid.equals("1.2.410.200004.5.1.1.9.2"))
            {
                 CertType = "신용카드";
            }
            else if(testoid.equals("1.2.410.200004.5.3.1.9"))
            {
                 CertType = "범용개인";
            }
            else if(testoid.equals("1.2.410.200004.5.3.1.2"))
            {
                 CertType = "범용기업";
            }
            else if(testoid.equals("1.2.410.200004.5.4.1.1"))
            {
                CertType = "범용개인";
            }
            else if(testoid.equals("1.2.410.200004.5.4.1.2"))
            {
                CertType = "범용기업";
            }
            else if(testoid.equals("1.2.410.200004.5.4.1.101"))
            {
                CertType = "은행개인";
            }
            else if(testoid.equals("1.2.410.200004.5.4.1.103"))
            {
                CertType = "신용카드";
            }
            else if(testoid.equals("1.2.410.200012.1.1.1"))
            {
                CertType = "범용개인";
            }
            else if(testoid.equals("1.2.410.200012.1.1.3"))
            {
                CertType = "범용기업";
            }
            else if(testoid.equals("1.2.410.200012.1.1.101"))
            {
                CertType = "은행개인";
            }
            else if(testoid.equals("1.2.410.200012.1.1.105"))
            {
                CertType = "신용카드";
            }
            else if( testoid.equals("1.2.410.200004.5.2.1.2") ) {
              CertType = "범용개인";
            }
            else if( testoid.equals("1.2.410.200004.5.1.1.9") || testoid.equals("1.2.410.200004.5.1.1.10") ) {
              CertType = "증권보험";
            }

            certTypeStr = CertType;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return certTypeStr;
    }//end public static String getCertType
	
    /**
     * Maps the issuer's CN to a Korean display name. An unlisted CN is returned as it is, and a
     * missing CN gives the empty string.
     */
    public static String getCaName(final X509Certificate cert)
	{
		if( cert == null ) return "";

		String Issuer = "";

		try{
			// substringBetween ignores case, so the CN= written by getName matches cn=.
			Issuer = substringBetween(cert.getIssuerDN().getName(), "cn=", ",");

			if( Issuer.equals("yessignCA") ) return "금융결제원";
			else if( Issuer.equals("NCASign CA") ) return "한국전산원";
			else if( Issuer.equals("SignKorea CA") ) return "증권전산";
			else if( Issuer.equals("signGATE CA") ) return "한국정보인증";
			else if( Issuer.equals("CrossCertCA") ) return "전자인증";
			else if( Issuer.equals("CertRSA01") ) return "한국정보보호진흥원";
			else if( Issuer.equals("TradeSignCA") ) return "한국무역정보통신";
			else if( Issuer.equals("한빛은행 CA") ) return "우리은행";
			else if( Issuer.equals("signGATE CA2") ) return "한국정보인증";
			else if( Issuer.equals("CrossCert Certificate Authority") ) return "한국전자인증";
			else if( Issuer.equals("KISA RootCA 1") ) return "한국정보보호진흥원";
			else if( Issuer.equals("yessignCA Class 1") ) return "금융결제원";
			else if( Issuer.equals("yessignCA Class 2") ) return "금융결제원";
            else if( Issuer.equals("SignKorea CA2") || Issuer.equals("SignKorea CA3") ) return "한국증권전산";
            else if( Issuer.equals("signGATE CA4") || Issuer.equals("signGATE CA5") ) return "한국정보인증";
            else if( Issuer.equals("CrossCertCA2") || Issuer.equals("CrossCertCA3") ) return "한국전자인증";
            else if( Issuer.equals("KISA RootCA 4") ) return "한국정보보호진흥원";
            else if( Issuer.equals("TradeSignCA2") ) return "한국무역정보통신";

		}catch(Exception e){
			e.printStackTrace();
		}

		return Issuer;
	}//end public static String getCaName
	
	/**
	 * Sends a GET to url with the given HttpManager, creating one if it is null, and returns its
	 * result text. A failed request gives the empty string, which callers then Base64-decode.
	 */
	public static String getTimeFromUrl(String url, HttpManager httpKit)
	{
		String retVal = "";
		
		if( httpKit == null) {
			Logger.log("httpRequest is null!!");
			httpKit = new HttpManager();
		}
		
		boolean result = httpKit.get(url);
		if( result == true) {
			Logger.log("getValueFromTimeUrl[" + httpKit.result + "]");
			retVal = httpKit.result;
		}
		
		return retVal;
	}//end public static String getTimeFromUrl
	
	/**
	 * Returns the certificate bytes: decoded from certFilePath in direct mode, otherwise
	 * SignCert.der (any case) read from certPath. A missing or unreadable file gives null.
	 * certPath must be an existing directory, because File.list returns null otherwise and the
	 * loop throws.
	 */
	private byte[] getSignCertData() {
		//일단 파일 경로 이면 그대로 읽는다.
		
		byte signcer[] = null;
		
		if(isEmpty(certFilePath) == true || isEmpty(keyFilePath) == true) {
			
		
		String tempPath = "";
		
		
		tempPath = "SignCert.der";
		
		String[] subList = new File(certPath).list();
		for( int k=0; k < subList.length; k++)
		{
			if(subList[k].compareToIgnoreCase(tempPath) == 0) {
				tempPath = subList[k];
				break;
			}
		}
		
		tempPath = certPath + "/" + tempPath;
		
		File pubKeyFile = new File( tempPath );
		if( pubKeyFile.exists() != true ) {
			//not exist
			Logger.log("getPublicKeyData PublicKey File : [" + tempPath + "]");
			Logger.log("getPublicKeyData : can't find PublicKey file");
			return null;
		}
		
		
		
		try {
			signcer = Files.readBytes(pubKeyFile);
		} catch (Exception e) {
		    //can't read file.
		}
		} else {
			signcer = Base64.decode(certFilePath);
		}
		
		return signcer;
	}//end private byte[] getSignCertData;
	
	/**
	 * Uses the platform default charset of the one-argument URLEncoder.encode, then turns %2F back
	 * into slashes, so Base64 slashes stay literal while + becomes %2B, = becomes %3D and newlines
	 * become %0A.
	 */
	@Override
	public String URLEncode(String str) 
	 {
		return URLEncoder.encode(str).replaceAll("%2F", "/");
	}//end public String URLEncode
	 
    /**
     * 문자열에서 begin 과 end 사이의 값을 가져옴 (대소문자 구분 없이 검색)
     * @param str 가져오고자 하는 데이터
     * @param begin 시작문자
     * @param end   종료문자
     * @return begin 이 없으면 빈 문자열, end 가 없으면 begin 이후 전체
     */
    public static String substringBetween(String str, String begin, String end) {
        //대문자로 통일
        String upperStr = str.toUpperCase();
        // Upper-cased copies make the search case-insensitive, while the result is cut from the
        // original, case-preserved string.
        String upperBegin = begin.toUpperCase();
        String upperEnd   = end.toUpperCase();

        //java.lang.StringIndexOutOfBoundsException 방어로직
        int startIndex = upperStr.indexOf( upperBegin );
        // Example: ("CN=abc,O=x", "cn=", ",") finds begin at 0 and the comma at 6, returning
        // "abc".
        if( startIndex < 0 ) {
            return "";
        }

        // The end is searched from the start of begin rather than after it; begin values like
        // "cn=" contain no comma, so the first comma after them is found.
        int endIndex = upperStr.indexOf( upperEnd, startIndex );
        startIndex += begin.length();

        if (endIndex < 0 ) {
            return str.substring(startIndex);
        }

        return str.substring(startIndex, endIndex);
    }
    
    /**
     * Rebuilds certMap from scratch and returns the folder paths it accepted. The expected layout
     * is root, organisation folder, a USER folder in any case, then one folder per certificate
     * holding SignCert.der. Roots are joined to organisation names without a separator, so each
     * root must end in one, as the drive entries of getCertLocations do. Certificates outside
     * their validity period are skipped, as are those whose expiry differs from a requested
     * expireDate.
     */
    private String[] findCertificates()
    {
    	certMap = new HashMap();	
    		
    	String[] folderPath = getCertLocations().split(";");
    	Vector copyArrays = new Vector();
    	String appName = SASEnvironment.getString("_SAS_CONFIG_APPNAME");
    	appName = appName.trim();
    	
    	Logger.log("------------ start find certificates ------------");
    	for( int i = 0; i < folderPath.length; i++ )
    	{
    		File folderFiles = new File( folderPath[i] );
    		
    		if( !folderFiles.exists() ) {
    			Logger.log("root : " + folderPath[i] + " is not exist");
    			continue;
    		}
	    		
    		Logger.log("[[ found root dir : " + folderPath[i] + " ]]");
    		
    		String[] corList = folderFiles.list();
    			
    		if( corList == null || corList.length == 0) {
    			Logger.log("getCertList corList is null or size zero" );
    			continue;
    		}
    			
    		for( int j = 0; j < corList.length; j++ )
    		{
    			File userFiles = new File(folderPath[i] + File.separator + corList[j]);

    			if( !userFiles.isDirectory() ) continue;

    			String[] userList = null; 
    			String userDir = "USER";

    			if( userFiles.list() == null || userFiles.list().length == 0) continue;

    			userList = userFiles.list();

    			for( int k = 0; k < userList.length; k++ )
    			{
    				if( userList[k].compareToIgnoreCase("USER") == 0) {
    					userDir = userList[k];
    					break;
    				}
    			}

    			// Without a USER folder, the default name USER is used and the existence check
    			// below skips the organisation.
    			String certPath = folderPath[i] + corList[j] + File.separator + userDir + File.separator;
    				
    			Logger.log("[[ found cert organization : " + corList[j] + " ]]");
    			File certFiles = new File( certPath );

    			if( !certFiles.exists() ) continue;

    			String[] certList = certFiles.list();

    			if( certList == null || certList.length == 0 ) continue;

	    		for( int m = 0; m < certList.length; m++ )
	    		{
	    			String certFileName = "";
			    	HashMap orgMap = new HashMap();
			    	File file = new File(certPath + certList[m]);

			    	if( !file.exists() || !file.isDirectory() ) continue;
	
			    	String[] target = file.list();
			    	
			    	if( target == null || target.length == 0 ) continue;
			    	
			        for( int k = 0; k < target.length; k++ ) {
			        	if( target[k].equalsIgnoreCase("SignCert.der") ) certFileName = target[k];
		        	}
	
		        	if( isEmpty( certFileName ) ) continue;
		        
		        certFileName = certPath + certList[m] + File.separator + certFileName;
		        File certFile = new File( certFileName );
		        
		        byte[] certBytes = null;
		        try {
		        	certBytes = Files.readBytes(certFile);
		        } catch(Exception e) { e.printStackTrace(); }
		        if( certBytes == null ) continue;
		        
		        X509Certificate xcert = parseCertificate(certBytes);
	
		        if( xcert == null ) continue;
		        
		        Date startDate = xcert.getNotBefore();
		        Date endDate   = xcert.getNotAfter();
		        Date nowDate   = new Date();
		        
		        // Map keys are the unescaped subject with ", " collapsed to "," and upper-cased,
		        // the form findCertMapKey compares against.
		        String rdn = ( String ) Rdn.unescapeValue(xcert.getSubjectX500Principal().getName());
		        rdn = rdn.replaceAll( ", ", ",");
		        rdn = rdn.toUpperCase();
		        
		        if( nowDate.compareTo(startDate) < 0 || nowDate.compareTo(endDate) > 0)
		        {
		        	Logger.log("[[ expired in the " + corList[j] + " RDN: " + rdn +  ", cert path: " + certList[m] + " ]]");
		        } 
		        else
		        {
		        		// On Windows, the drive letter (the first character of the path) is
		        		// appended as CERTDRIVE=<letter>.
		        		if(SASEnvironment.getString("_SAS_CONFIG_PLATFORM").equals("_SAS_CONFIG_PLATFORM_WINDOWS"))
		        		rdn = rdn + ",CERTDRIVE=" + certPath.substring(0, 1);
			        
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				
				// The expiry is formatted in Seoul time only for one configured application name;
				// otherwise the default zone applies.
				if(appName.equals("com.nhn.android.search")) {
					dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Seoul"));
				}
				
		        String expired = dateFormat.format(endDate);
				
		        		if(!StringUtil.isNull(expireDate) && !expired.equals(expireDate))
		        		{
		            			Logger.log("[[ found notCompareTo expired in the " + corList[j] + " expired: " + expired + " RDN: " + rdn + ", found path: " + certPath + certList[m] + " ]]");
		        			continue;
		        		}
		        		
			        // yyyyMMdd strings compare like dates. An existing entry that expires later is
			        // kept; otherwise this certificate replaces it in the map, while the earlier
			        // path stays in the returned list.
			        if(certMap.containsKey(rdn) && ((String)((HashMap)certMap.get(rdn)).get("CERT_EXPIRED")).compareTo(expired) > 0)
		        		{
			        		Logger.log("[[ found expired in the " + corList[j] + " expired: " + expired + ", RDN: " + rdn + ", found path: " + certPath + certList[m] + " ]]" );
			        	}
			        else
			        {
			        		copyArrays.add(certPath + certList[m]);
			        	
			            orgMap.put("CERT_PATH", certPath + certList[m]);
			            orgMap.put("CERT_EXPIRED", expired);
			            certMap.put(rdn, orgMap);
			            Logger.log("[[ found   in the " + corList[j] + " RDN: " + rdn + ", found path: " + certPath + certList[m] + " ]]");
						}
				}
				
			}
		}					   
	}
	
    	Logger.log("------------  end find certificates  ------------");
	String[] signCertList = new String[copyArrays.size()]; 
	for( int i = 0; i < copyArrays.size(); i++ )
	{
		signCertList[i] = (String)copyArrays.get(i);
	}
    	
    	return signCertList;
    }//end private String[] findCertificates
    
    /**
     * Runs the full rescan for its side effect of rebuilding certMap, logging each accepted path.
     */
    private String[] logFoundCertificates()
    {
    	String[] certList = findCertificates();
    	
    	for( int i = 0; i < certList.length; i++ )
    	{
    		Logger.log("[[ found paths: " + certList[i] + " ]]");
    	}
    	
    	return certList;
    }//end private String[] logFoundCertificates
    
    /**
     * True for null or for a String that is blank after trim; any other object, including an empty
     * array, counts as non-empty.
     */
    public static boolean isEmpty(final Object obj)
	{
		if (obj == null) {
	          return true;
	    }else if ((obj instanceof String) && ((String)obj).trim().length() <= 0) {
	            return true;
		}
	
		return false;
	}//end public static boolean isEmpty
    	
    	/**
    	 * Returns the configured roots separated by ';', plus on Windows an NPKI folder under
    	 * every file-system root, such as C:\NPKI\.
    	 */
    	public static String getCertLocations()
	{
	    String corList  = "";
	        
	    corList = SASEnvironment.getString("_SAS_CONFIG_LOCATION_OF_CERTIFICATE");
	    
	    if(SASEnvironment.getString("_SAS_CONFIG_PLATFORM").equals("_SAS_CONFIG_PLATFORM_WINDOWS"))
	    {
		    File[] driveList = File.listRoots();
	        
	        for(int i=0;i<driveList.length;i++)
	        {
	        	corList += ";" + driveList[i] + "NPKI" + File.separator;
	        }//end for
	    }//end if
	    
	    return corList;
	}//end public static String getCertLocations
    	/**
    	 * 공개키 Base64-Encode 데이터에 대하여 Line Feed를 삽입한다.
    	 * @param cert String : 공개키 Base64-Encode 데이터
    	 * @return wrapString
    	 */
	    public static String wrapBase64Lines(final String cert) {

	    	// Splits the text into 64-character lines joined by newlines, with none at the end.
	    	// For example, 130 characters give two full lines and a 2-character line, and 128 give
	    	// exactly two lines. An empty string reaches substring(0, -1) and throws
	    	// StringIndexOutOfBoundsException.
	    	String wrapString = "";
	    	int fullSize = cert.length() / 64;

	    	for (int i=0; i<fullSize; i++) {
	    		wrapString += cert.substring( 64*i, 64*(i+1) ) + "\n";
	    	}

	    	//나머지 데이터가 있을 경우 Line Feed로 합쳐줌
	    	if (cert.length() % 64 > 0) {
	    		wrapString += cert.substring( 64*fullSize );
	    	} else {
	    		// When the length is a multiple of 64, the newline added after the last full line
	    		// is removed.
	    		wrapString = wrapString.substring(0, wrapString.length()-1);
	    	}

	    	return wrapString;
	    }//end public static String wrapBase64Lines
	    
	    
	    /**
	     * Big-endian four bytes, e.g. 272 becomes 00 00 01 10.
	     */
	    public static byte[] intToBytes(int value)
	    {
	          ByteBuffer buf = ByteBuffer.allocate(4);
	          return buf.putInt(value).array();
	    }//end public static byte[] intToBytes
	    
	    //message layout : type(1byte) + length(4bytes) + body
	    public static byte[] extractLengthPrefixed(byte[] message)
	    {
	    	// Byte 0 is the record type and is ignored; bytes 1–4 are converted by
	    	// Convertor.byteToint to the body length, and the body is copied from offset 5. A null
	    	// message, or one shorter than its stated length, gives null.
	    	byte[] lengthBytes = new byte[4];
	    	
	    	try {
	    		System.arraycopy(message, 1, lengthBytes, 0, 4);
	    		byte[] body = new byte[Convertor.byteToint(lengthBytes)];
	    		System.arraycopy(message, 5, body, 0, Convertor.byteToint(lengthBytes));
	    		return body;
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    		return null;
	    	}
	    }//end public static byte[] extractLengthPrefixed
	    
	    /**
	     * Sixteen SecureRandom bytes, the key and IV size used with KISA_SEED_CBC throughout this
	     * class.
	     */
	    public static byte[] generateRandomBytes()
	    {
	    	byte[] random = new byte[16];
	    	new SecureRandom().nextBytes(random);
	    	return random;
	    }//end public static byte[] generateRandomBytes

	
	
	
	/**
	 * Encrypts data in a single doFinal call with the SAS_AL_017 cipher, so data must fit in one
	 * block for the given public key.
	 */
	public static byte[] rsaEncrypt(PublicKey publicKey, byte []data)
	throws InvalidKeyException, NoSuchAlgorithmException,
	BadPaddingException,
	IllegalBlockSizeException,
	NoSuchPaddingException
	{
		
	    Cipher cipher = Cipher.getInstance(SASAlgorithm.getName("SAS_AL_017"));
	    
	    cipher.init(Cipher.ENCRYPT_MODE, publicKey);		// 암호화 모드 지정
	  
	    return cipher.doFinal(data);
	}//end public static byte[] rsaEncrypt
	
	/**
	 * Appends dtDiff to the end of a DER ContentInfo holding SignedData and adds its length to
	 * every enclosing length field: the outer SEQUENCE, the [0] wrapper, the SignedData SEQUENCE,
	 * the signerInfos SET and the first SignerInfo SEQUENCE. The appended bytes thus become the
	 * last element of that SignerInfo. This holds because signerInfos is the last field and only
	 * one signer is present. Every patched length must use the two-byte 0x82 form, otherwise null
	 * is returned.
	 */
	public static byte[] appendToSignedData(byte []existingSignedData, final byte []dtDiff)
	{
		byte []desData = null;
		
		byte []tempData = new byte[existingSignedData.length];
		
		System.arraycopy(existingSignedData, 0, tempData, 0, existingSignedData.length);
		Logger.log(Bytes.bytesToHexString(tempData));
		
		int nMargin = dtDiff.length;
		int signedDataLen = 0, contentInfoLen = 0, dtLen = 0, authValueLen = 0, contentLen = 0, contentSetLen = 0;
		
		// The outer length must also be in 0x82 form, i.e. between 256 and 65535 bytes.
		if(tempData[0] != 0x30 || tempData[1] != (byte)0x82) {
			return null;
		}
		
		signedDataLen = readTwoByteLength(tempData, 2);
		signedDataLen += nMargin;
		writeTwoByteLength(tempData, 2, signedDataLen);
		
		//contentType OID
		if(tempData[4] != 0x06)
			return null;
		
		// Skips the contentType OID (tag, one-byte length and body), so the index lands on the [0]
		// tag.
		int nIndexForContentInfo = 4 + 2 + toUnsigned(tempData[5]);
		
		if(tempData[nIndexForContentInfo] == (byte)0xA0 && tempData[nIndexForContentInfo + 1] == (byte)0x82) {
			contentLen = readTwoByteLength(tempData, nIndexForContentInfo + 2);
			contentLen += nMargin;
			writeTwoByteLength(tempData, nIndexForContentInfo + 2, contentLen);
			//-- [0] 수정...
			nIndexForContentInfo += 4;
			
			if(tempData[nIndexForContentInfo] == (byte)0x30 && tempData[nIndexForContentInfo + 1] == (byte)0x82) {
				contentInfoLen = readTwoByteLength(tempData, nIndexForContentInfo + 2);
				contentInfoLen += nMargin;
				writeTwoByteLength(tempData, nIndexForContentInfo + 2, contentInfoLen);
				//-- SEQUENCE 수정
				
				int nForLoopIndex = nIndexForContentInfo + 4;
				
				// Walks the SignedData fields up to signerInfos without changing any of them.
				while(true) {
					if(tempData[nForLoopIndex] == (byte)0x02) {
						// Five bytes cover a one-byte version INTEGER (02 01 xx) plus the two-byte
						// header of a short digestAlgorithms SET, landing on its first
						// AlgorithmIdentifier.
						nForLoopIndex+=5;
					}else if(tempData[nForLoopIndex] == (byte)0x30 && tempData[nForLoopIndex + 1] == (byte)0x82){
						dtLen = readTwoByteLength(tempData, nForLoopIndex+2);
						nForLoopIndex += 4;
						nForLoopIndex += dtLen;
					}else if((tempData[nForLoopIndex] == (byte)0x30)){
						int nTempLen = toUnsigned(tempData[nForLoopIndex+1]);
						nForLoopIndex += 2;
						nForLoopIndex += nTempLen;
					}else if(tempData[nForLoopIndex] == (byte)0xA0 && tempData[nForLoopIndex + 1] == (byte)0x82){
						authValueLen = readTwoByteLength(tempData, nForLoopIndex + 2);
						nForLoopIndex += 4;
						nForLoopIndex += authValueLen;
					}else if (tempData[nForLoopIndex] == (byte)0x31 && tempData[nForLoopIndex + 1] == (byte)0x82) {
						//signerInfos SET
						contentSetLen = readTwoByteLength(tempData, nForLoopIndex + 2);
						contentSetLen += nMargin;
						writeTwoByteLength(tempData, nForLoopIndex + 2, contentSetLen);
						nForLoopIndex += 4;
						
						// The SignerInfo directly inside the SET is enlarged too; no other signer
						// follows it.
						if(tempData[nForLoopIndex] == (byte)0x30 && tempData[nForLoopIndex + 1] == (byte)0x82) {
							contentSetLen = readTwoByteLength(tempData, nForLoopIndex + 2);
							contentSetLen += nMargin;
							writeTwoByteLength(tempData, nForLoopIndex + 2, contentSetLen);
			   				
							break;
						}
						
						return null;
					}else { 
						return null;
					}
				}
				
			}else {
				return null;
			}
			
		}else {
			return null;
		}
		
		// tempData has the input's size, so the new array is the patched copy followed by dtDiff.
		desData = new byte[existingSignedData.length + nMargin];
		System.arraycopy(tempData, 0, desData, 0, tempData.length);
		System.arraycopy(dtDiff, 0, desData, tempData.length, dtDiff.length);
		
	    return desData;
	}//end public static byte[] appendToSignedData
	
	 /**
	  * Throws any Throwable without declaring it: the unchecked cast to E is erased at run time.
	  * findCert calls it as throw rethrow(e), so the compiler treats that line as ending the
	  * method.
	  */
	 private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
         throw (E)throwable;
     }
}
