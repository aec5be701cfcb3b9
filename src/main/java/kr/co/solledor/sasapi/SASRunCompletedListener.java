/*
 * Callback for the JSON output of one run.
 */
package kr.co.solledor.sasapi;

/** Receives the output JSON of one run; index is the number the caller passed to run. */
public interface SASRunCompletedListener {
	void onSASRunCompleted(int index, String output);
}
