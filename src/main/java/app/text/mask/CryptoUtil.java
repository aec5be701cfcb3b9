/*
 * Turns a string and a key text into one Base64 token in a single call; nothing is kept between
 * calls. The steps run in a fixed order: derive the key, draw the IV, encrypt, then join IV and
 * cipher bytes, so the first 16 decoded bytes are always the IV.
 */
package app.text.mask;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts card-site credentials before they leave the input screen or go to the scrape engine:
 * AES-256-CBC with PKCS#5 padding, key = SHA-256 of the key text, a fresh random IV. The result is
 * Base64 (no line breaks) of IV followed by the cipher bytes.
 */
public class CryptoUtil {

    public static String encrypt(String plain, String keyText) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Hashing always yields 32 bytes whatever the key text's length, which is what makes this
        // AES-256; the same key text always gives the same key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes("UTF-8"));
        byte[] iv = new byte[16];
        // 16 bytes, one AES block, drawn anew on every call, so the same text encrypts to
        // different output each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // Null is encrypted as empty text; padding always adds 1 to 16 bytes, so 5 UTF-8 bytes
        // become 16 cipher bytes, 32 with the IV, 44 Base64 characters.
        byte[] enc = cipher.doFinal((plain == null ? "" : plain).getBytes("UTF-8"));
        byte[] out = new byte[iv.length + enc.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(enc, 0, out, iv.length, enc.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
