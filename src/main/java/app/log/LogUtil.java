/*
 * Logs text at verbose level in 3000-character pieces, recursing on the remainder until it fits.
 */
package app.log;

import android.util.Log;

public class LogUtil {


	/**
	 * 긴 로그는 잘라서 출력한다.
	 */
	public static void logLongMessage(String tag, String msg) {
		if (msg.length() > 3000) {
			Log.v(tag, msg.substring(0, 3000));
			logLongMessage(tag, msg.substring(3000));
		} else {
			Log.v(tag, msg);
		}
	}

}
