package lib.common.core.codec;

import android.util.Base64;

/** Base64 text (no line breaks) of file bytes for upload requests. */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
