/*
 * One static call over Android's Base64 encoder; every 3 input bytes become 4 characters.
 */
package app.text.mask;

import android.util.Base64;

/** Turns file bytes into text for upload requests (Base64, no line breaks). */
public class MaskUtil {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
