/*
 * A static initializer fills values once, when the class loads: the platform code, the library
 * version, an empty app name and the certificate folder. getString and setString then read and
 * change these entries under a lock on the map.
 */
package kr.co.solledor.sasapi.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide settings of the SAS engine (platform, app name, library version, user info,
 * certificate folders), kept as named strings. The platform is detected once: Android when the
 * Android framework classes are present, otherwise from os.name.
 */
public class SASEnvironment {

	public static final String VERSION = "1.0.0";
	public static final Map<String, String> values = new HashMap<String, String>();

	static {
		String platform;
		if (isAndroid()) {
			platform = "_SAS_CONFIG_PLATFORM_ANDROID";
		} else {
			// String.valueOf turns a missing os.name into "null". That matches neither check, so
			// the platform falls through to Linux.
			String os = String.valueOf(System.getProperty("os.name")).toLowerCase();
			if (os.contains("windows")) {
				platform = "_SAS_CONFIG_PLATFORM_WINDOWS";
			} else if (os.contains("mac")) {
				platform = "_SAS_CONFIG_PLATFORM_MAC";
			} else {
				platform = "_SAS_CONFIG_PLATFORM_LINUX";
			}
		}
		values.put("_SAS_CONFIG_PLATFORM", platform);
		values.put("_SAS_CONFIG_VERSION", VERSION);
		values.put("_SAS_CONFIG_APPNAME", "");
		// Android uses a fixed storage root instead of user.home.
		String home = "_SAS_CONFIG_PLATFORM_ANDROID".equals(platform)
				? "/sdcard" : String.valueOf(System.getProperty("user.home"));
		// Windows gets an empty location. Elsewhere the location is the home folder plus NPKI and
		// a trailing separator, e.g. a user.home of /home/u gives /home/u/NPKI/.
		values.put("_SAS_CONFIG_LOCATION_OF_CERTIFICATE",
				"_SAS_CONFIG_PLATFORM_WINDOWS".equals(platform) ? "" : home + File.separator + "NPKI" + File.separator);
	}

	/** True when running on the Android framework (the framework classes can be loaded). */
	public static boolean isAndroid() {
		try {
			Class.forName("android.graphics.BitmapFactory");
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/** The stored value, or "" when the name was never set. */
	public static String getString(String name) {
		synchronized (values) {
			String value = values.get(name);
			return value == null ? "" : value;
		}
	}

	public static void setString(String name, String value) {
		synchronized (values) {
			values.put(name, value);
		}
	}
}
