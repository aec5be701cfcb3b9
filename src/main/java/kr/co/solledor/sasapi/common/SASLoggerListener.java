/*
 * Logger and Console each call onSASLogger once per line, with the line's prefix already included.
 */
package kr.co.solledor.sasapi.common;

/**
 * Receives the SAS engine's log text: each line when logger mode is on, or the captured log of one
 * run when a manager collects it per run.
 */
public interface SASLoggerListener {
	void onSASLogger(String log);
}
