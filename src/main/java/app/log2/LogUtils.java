/*
 * Writes long messages to Log.v in 3000-character pieces by recursing on the remainder; 7000
 * characters become pieces of 3000, 3000 and 1000.
 */
package app.log2;

import android.util.Log;

public class LogUtils {

    /**
     * 로그 메세지를 3000자 단위로 나누어 이어서 보여준다.
     */
    public static void logLongMessage(String tag,
                                      String message) {
        int length = message.length();
        if (length > 3000) {
            Log.v(tag, message.substring(0, 3000));
            logLongMessage(tag, message.substring(3000));
        } else {
            Log.v(tag, message);
        }
    }
}
