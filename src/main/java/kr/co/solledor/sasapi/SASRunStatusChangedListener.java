/*
 * Callback that ScriptEngine.setStatus forwards to; the status numbers are whatever the script
 * passes.
 */
package kr.co.solledor.sasapi;

/** Receives progress of a running script: the run's index and the status number it reports. */
public interface SASRunStatusChangedListener {
	void onSASRunStatusChanged(int index, int status);
}
