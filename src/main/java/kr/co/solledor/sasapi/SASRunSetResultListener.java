/*
 * Callback that ScriptEngine.setResult forwards to, with the script's index and text unchanged.
 */
package kr.co.solledor.sasapi;

/** Receives partial results a running script hands over before it finishes. */
public interface SASRunSetResultListener {
	void onSASRunSetResult(int index, String result);
}
