/*
 * Holds a per-instance SEED session key and IV. It uses them to SEED-CBC encrypt a message and
 * wraps the key with an RSA public key, then decrypts later SEED-CBC data under the same key. The
 * constructor registers the BouncyCastle provider when "SC" is absent and draws a fresh random
 * key, so each instance is its own session. The two hybrid methods differ only in how the message
 * string becomes bytes. The decrypt methods only succeed on data encrypted under this instance's
 * seedKey and seedIv.
 */
package kr.co.solledor.sasapi.cert;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.pkcs.RSAPublicKey;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.crypt.KISA_SEED_CBC;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.util.Base64;

public class Issac {
    /**
     * The constructor allocates this but never fills it, so it stays 16 zero bytes unless a caller
     * assigns it. Encryption and decryption must see the same value.
     */
    public byte[] seedIv;
    public byte[] seedKey;

    public Issac() {
        if (Security.getProvider("SC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        this.seedKey = new byte[16];
        // A fresh random 16-byte key is drawn for each instance and the class never replaces it,
        // so only the instance that wrapped this key can decrypt data sent back under it.
        new SecureRandom().nextBytes(this.seedKey);
        this.seedIv = new byte[16];
    }

    // Encrypts the message with SEED-CBC under the session key and wraps the session key with the given RSA public key.
    private String hybridEncrypt(byte[] message, String base64PublicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encMessage = KISA_SEED_CBC.SEED_CBC_Encrypt(this.seedKey, this.seedIv, message, 0, message.length);
        RSAPublicKey rsaPublicKey = RSAPublicKey.getInstance(ASN1Sequence.getInstance(Base64.decode(base64PublicKey)));
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(rsaPublicKey.getModulus(), rsaPublicKey.getPublicExponent());
        // The key spec carries the modulus and exponent parsed from a bare PKCS#1 RSAPublicKey DER
        // sequence, not from the X.509 SubjectPublicKeyInfo that SASCipher.rsa_publicKey_encrypt
        // expects.
        java.security.interfaces.RSAPublicKey publicKey = (java.security.interfaces.RSAPublicKey) KeyFactory.getInstance(SASAlgorithm.getName("SAS_AL_001"))
                .generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance(SASAlgorithm.getName("SAS_AL_023"));
        // Mode 1 is Cipher.ENCRYPT_MODE. The RSA cipher encrypts the raw seedKey on the next line,
        // not the message.
        cipher.init(1, publicKey);
        // The result is Base64 of a DER SEQUENCE holding the wrapped key as an INTEGER and the
        // SEED ciphertext as an OCTET STRING.
        String result = String.valueOf(Base64.encode(SASASN1SP.getISSACEncryptedData(cipher.doFinal(this.seedKey), encMessage)));
        Logger.log("issac : " + result);
        return result;
    }

    public String issacweb_decrypt_s(String encData, String reserved) throws UnsupportedEncodingException {
        // Defaults to EUC-KR, the same charset issacweb_hybrid_encrypt_s uses to turn its input
        // into bytes.
        return issacweb_decrypt_s(encData, reserved, "EUC-KR");
    }

    public String issacweb_decrypt_s(String encData, String reserved, String charset) throws UnsupportedEncodingException {
        byte[] encBytes = Base64.decode(encData);
        // reserved is not read. The Base64-decoded bytes are decrypted whole with this instance's
        // key and IV.
        return new String(KISA_SEED_CBC.SEED_CBC_Decrypt(this.seedKey, this.seedIv, encBytes, 0, encBytes.length), charset);
    }

    public String issacweb_hybrid_encrypt_s(String message, String publicKey, String reserved) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // reserved is not read. The message is encoded as EUC-KR before encryption.
        return hybridEncrypt(message.getBytes("EUC-KR"), publicKey);
    }

    public String issacweb_hybrid_encrypt_s_utf8(String message, String publicKey, String reserved) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // message.getBytes() with no argument uses the platform default charset, and reserved is
        // not read.
        return hybridEncrypt(message.getBytes(), publicKey);
    }
}
