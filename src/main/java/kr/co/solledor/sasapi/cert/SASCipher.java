/*
 * Provides string-in, string-out helpers for AES, SEED-CBC and RSA public-key encryption, plus
 * Base64/hex conversion. The static aesEncrypt, aesDecrypt and seedCbcEncrypt do the cipher work.
 * The instance methods only change the output form to Base64 or hex, or map exceptions to an empty
 * string. Keys and IVs arrive Base64-encoded, and algorithm, mode and padding names come from
 * SASAlgorithm. Text is turned into bytes with the platform default charset.
 */
package kr.co.solledor.sasapi.cert;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.solledor.sasapi.crypt.KISA_SEED_CBC;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Bytes;
import kr.co.solledor.sasapi.util.Convertor;

public class SASCipher {
    /**
     * size == 1 selects the mode named by SAS_AL_010 and any other value SAS_AL_009. padding == 1
     * selects SAS_AL_011 and anything else SAS_AL_012. Any exception from decoding or the JCE
     * calls is printed and the method returns null.
     */
    public static byte[] aesEncrypt(int size, int padding, String key, String iv, String message) {
        String transform = SASAlgorithm.getName("SAS_AL_002");
        String mode = SASAlgorithm.getName(size == 1 ? "SAS_AL_010" : "SAS_AL_009");
        String fmt = SASAlgorithm.getName(padding == 1 ? "SAS_AL_011" : "SAS_AL_012");
        try {
            byte[] decode = Base64.decode(key);
            byte[] aesIv = new byte[16];
            // An empty iv leaves the 16-byte array of zeros in place. Any other value replaces it
            // with the decoded bytes.
            if (!iv.equals("")) {
                aesIv = Base64.decode(iv);
            }
            Cipher cipher = Cipher.getInstance(transform + "/" + mode + "/" + fmt);
            // The SAS_AL_002 name also serves as the key algorithm, and the key size follows the
            // decoded key's length.
            SecretKeySpec keySpec = new SecretKeySpec(decode, transform);
            IvParameterSpec ivSpec = new IvParameterSpec(aesIv);
            cipher.init(1, keySpec, ivSpec);
            // getBytes() uses the default charset, so aesDecrypt restores the same text only where
            // both sides share that default.
            return cipher.doFinal(message.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] seedCbcEncrypt(String key, String iv, String message) {
        byte[] encBase64 = Base64.decode(key);
        byte[] decBase64 = Base64.decode(iv);
        return KISA_SEED_CBC.SEED_CBC_Encrypt(encBase64, decBase64, message.getBytes(), 0, message.getBytes().length);
    }

    /**
     * Mirrors aesEncrypt: the message is Base64-decoded first, and mode 2 is Cipher.DECRYPT_MODE.
     * The plaintext bytes become a String in the default charset, and a failure yields null.
     */
    public static String aesDecrypt(int size, int padding, String key, String iv, String message) {
        String transform = SASAlgorithm.getName("SAS_AL_002");
        String mode = SASAlgorithm.getName(size == 1 ? "SAS_AL_010" : "SAS_AL_009");
        String fmt = SASAlgorithm.getName(padding == 1 ? "SAS_AL_011" : "SAS_AL_012");
        try {
            byte[] aesMsg = Base64.decode(message);
            byte[] encBase64 = Base64.decode(key);
            byte[] aesIv = new byte[16];
            if (!iv.equals("")) {
                aesIv = Base64.decode(iv);
            }
            Cipher cipher = Cipher.getInstance(transform + "/" + mode + "/" + fmt);
            SecretKeySpec keySpec = new SecretKeySpec(encBase64, transform);
            IvParameterSpec ivSpec = new IvParameterSpec(aesIv);
            cipher.init(2, keySpec, ivSpec);
            return new String(cipher.doFinal(aesMsg));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The 128 and 256 variants run identical code. Nothing compares the number in the name with
     * the key, so the decoded key length alone sets the key size.
     */
    public String aes_128_decrypt(int size, int padding, String key, String iv, String message) {
        try {
            return aesDecrypt(size, padding, key, iv, message);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String aes_128_encrypt_base64(int size, int padding, String key, String iv, String message) {
        try {
            // The result is the Base64 text of aesEncrypt's ciphertext, and an exception thrown
            // here becomes an empty string.
            return String.valueOf(Base64.encode(aesEncrypt(size, padding, key, iv, message)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String aes_128_encrypt_hex(int size, int padding, String key, String iv, String message) {
        try {
            // Same path as the Base64 variant; only the final encoding, hex via Convertor,
            // differs.
            return Convertor.byteArrayToHex(aesEncrypt(size, padding, key, iv, message));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String aes_256_decrypt(int size, int padding, String key, String iv, String message) {
        try {
            return aesDecrypt(size, padding, key, iv, message);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String aes_256_encrypt_base64(int size, int padding, String key, String iv, String message) {
        try {
            return String.valueOf(Base64.encode(aesEncrypt(size, padding, key, iv, message)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String aes_256_encrypt_hex(int size, int padding, String key, String iv, String message) {
        try {
            return Convertor.byteArrayToHex(aesEncrypt(size, padding, key, iv, message));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String base64ToHex(String base64Value) {
        // Base64.decode runs outside the try, so its exceptions propagate. Only failures in the
        // hex conversion become an empty string.
        byte[] decBase64 = Base64.decode(base64Value);
        try {
            return new String(Bytes.bytesToHexString(decBase64));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String hexToBase64(String hexValue) {
        // Bytes.hexStringToBytes runs outside the try, so only exceptions from Base64.encode or
        // the String construction become an empty string.
        byte[] decHex = Bytes.hexStringToBytes(hexValue);
        try {
            return new String(Base64.encode(decHex));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public byte[] rsa_publicKey_encrypt(int padding, String base64EncodedPublicKey, String message) {
        // padding 1 selects SAS_AL_023, 2 selects SAS_AL_024 and anything else SAS_AL_017. The key
        // must be a Base64 X.509 SubjectPublicKeyInfo, unlike Issac, which parses a bare PKCS#1
        // RSAPublicKey.
        String fmt = SASAlgorithm.getName(padding == 1 ? "SAS_AL_023" : padding == 2 ? "SAS_AL_024" : "SAS_AL_017");
        try {
            byte[] decodePublicKey = Base64.decode(base64EncodedPublicKey);
            X509EncodedKeySpec ks = new X509EncodedKeySpec(decodePublicKey);
            KeyFactory kf = KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001"));
            PublicKey pub = kf.generatePublic(ks);
            Cipher encCipher = Cipher.getInstance(fmt);
            encCipher.init(1, pub);
            // The message's default-charset bytes must fit one RSA block for the chosen padding.
            // Otherwise doFinal throws and the method returns null.
            byte[] encRSA = encCipher.doFinal(message.getBytes());
            return encRSA;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String rsa_publicKey_encrypt_base64(int padding, String base64EncodedPublicKey, String message) {
        try {
            byte[] encRSA = rsa_publicKey_encrypt(padding, base64EncodedPublicKey, message);
            return String.valueOf(Base64.encode(encRSA));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String rsa_publicKey_encrypt_hex(int padding, String base64EncodedPublicKey, String message) {
        try {
            byte[] encRSA = rsa_publicKey_encrypt(padding, base64EncodedPublicKey, message);
            return Convertor.byteArrayToHex(encRSA);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * key and iv are Base64-decoded, but the message's own default-charset bytes are used as the
     * ciphertext with no Base64 or hex decoding.
     */
    public String seed_cbc_128_decrypt(String key, String iv, String message) {
        byte[] encBase64 = Base64.decode(key);
        byte[] decBase64 = Base64.decode(iv);
        byte[] SEEDMsg = message.getBytes();
        return new String(KISA_SEED_CBC.SEED_CBC_Decrypt(encBase64, decBase64, SEEDMsg, 0, SEEDMsg.length));
    }

    public String seed_cbc_128_encrypt_base64(String key, String iv, String message) {
        // Same key and IV handling as seed_cbc_128_decrypt. This method and the hex variant differ
        // only in the output form.
        byte[] enc = seedCbcEncrypt(key, iv, message);
        return String.valueOf(Base64.encode(enc));
    }

    public String seed_cbc_128_encrypt_hex(String key, String iv, String message) {
        byte[] enc = seedCbcEncrypt(key, iv, message);
        return Convertor.byteArrayToHex(enc);
    }
}
