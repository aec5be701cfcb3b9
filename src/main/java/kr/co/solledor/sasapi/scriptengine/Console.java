/*
 * Console has its own debug and logger flags and its own listener list, separate from Logger's.
 * Script output can therefore be shown or hidden independently of engine output. Capture does not
 * depend on either flag.
 */
package kr.co.solledor.sasapi.scriptengine;

import java.util.concurrent.CopyOnWriteArrayList;

import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.common.SASLoggerListener;

/**
 * The "console" object scripts log through. Debug mode prints the lines, logger mode hands them to
 * the registered listeners; the lines also go into the engine log (Logger) of the running thread.
 */
public class Console {

	public static boolean debugMode = false;
	public static boolean loggerMode = false;
	public static final CopyOnWriteArrayList<SASLoggerListener> listeners = new CopyOnWriteArrayList<SASLoggerListener>();

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void setLoggerMode(boolean enable) {
		loggerMode = enable;
	}

	public static void addLoggerListener(SASLoggerListener listener) {
		// Null and already registered listeners are skipped.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void log(Object message) {
		write("[JS] " + message);
	}

	public void error(Object message) {
		write("[JS ERROR] " + message);
	}

	private void write(String line) {
		if (debugMode) {
			System.out.println(line);
		}
		if (loggerMode) {
			for (SASLoggerListener listener : listeners) {
				listener.onSASLogger(line);
			}
		}
		// The added prefix makes script lines match Logger lines in the captured text, so
		// console.log("x") is captured as "[SAS] [JS] x".
		Logger.capture("[SAS] " + line); // as the engine log writes it
	}
}
