/*
 * Carries an error code through SASException, so callers catching SASException can read it with
 * getErrorCode.
 */
package kr.co.solledor.sasapi.script;

import kr.co.solledor.sasapi.common.SASException;

/** The script server could not be reached on any of its ports. */
public class ConnectionFailedException extends SASException {
	public ConnectionFailedException(String errorCode, String message) {
		super(errorCode, message);
	}
}
