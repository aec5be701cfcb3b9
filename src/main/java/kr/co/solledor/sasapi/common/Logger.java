/*
 * Every line goes through write, which prints it in debug mode, passes it to each listener in
 * logger mode, and always offers it to capture. Capture keys on Thread.currentThread().getId(), so
 * startLogger must be given the id of the thread that will do the logging. Lines written on any
 * other thread are dropped.
 */
package kr.co.solledor.sasapi.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static log of the SAS engine. Debug mode prints every line; logger mode hands every line to the
 * registered listeners; startLogger(id) collects the lines written on the thread with that id so a
 * manager can hand them over after a run (getDebug).
 */
public class Logger {

	public static boolean debugMode = false;
	public static boolean loggerMode = false;
	public static final CopyOnWriteArrayList<SASLoggerListener> listeners = new CopyOnWriteArrayList<SASLoggerListener>();
	/**
	 * Keyed by thread id. It is a plain HashMap, so every access here is synchronized on the map
	 * itself.
	 */
	public static final Map<Long, StringBuilder> captured = new HashMap<Long, StringBuilder>();

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void setLoggerMode(boolean enable) {
		loggerMode = enable;
	}

	public static void addLoggerListener(SASLoggerListener listener) {
		// Null and duplicate listeners are ignored, so registering the same listener twice does
		// not deliver every line twice.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Starts collecting the lines logged on the thread whose id is loggerId. */
	public static void startLogger(long loggerId) {
		synchronized (captured) {
			// A second start keeps the existing buffer and its unread text.
			if (!captured.containsKey(loggerId)) {
				captured.put(loggerId, new StringBuilder());
			}
		}
	}

	/** Returns the lines collected for loggerId since the last call and empties the buffer. */
	public static String getDebug(long loggerId) {
		synchronized (captured) {
			StringBuilder sb = captured.get(loggerId);
			if (sb == null) {
				return "";
			}
			String text = sb.toString();
			// The entry stays, so collection continues after a read: log("a"), getDebug, then
			// log("b") makes the next getDebug return "[SAS] b\n".
			sb.setLength(0);
			return text;
		}
	}

	public static void log(String message) {
		write("[SAS] ", message);
	}

	public static void err(String message) {
		write("[SAS ERROR] ", message);
	}

	private static void write(String prefix, String message) {
		String line = prefix + message;
		if (debugMode) {
			System.out.println(line);
		}
		if (loggerMode) {
			for (SASLoggerListener listener : listeners) {
				listener.onSASLogger(line);
			}
		}
		// Captured whatever the debug and logger modes are.
		capture(line);
	}

	/** Adds the line to the collection of the running thread, if one was started. */
	public static void capture(String line) {
		synchronized (captured) {
			StringBuilder sb = captured.get(Thread.currentThread().getId());
			if (sb != null) {
				sb.append(line).append('\n');
			}
		}
	}
}
