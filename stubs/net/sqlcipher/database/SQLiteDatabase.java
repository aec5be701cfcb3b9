// Stands in for net.sqlcipher.database.SQLiteDatabase (SQLCipher 4.4): its native library can't load here.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The one SQLCipher static the app uses: getBytes(passphrase) turns a passphrase into the key
 * bytes (UTF-8, as SQLCipher does).
 */
public class SQLiteDatabase {

    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(encoded.array(), encoded.limit());
    }
}
