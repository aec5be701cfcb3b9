/*
 * errorCode is "" unless the two-argument constructor is used. That constructor also stores a null
 * code as "", so none of the constructors leaves errorCode null.
 */
package kr.co.solledor.sasapi.common;

/**
 * Checked error of the SAS engine. Carries an optional error code beside the message; built from
 * a message, a code and a message, or a wrapped exception.
 */
public class SASException extends Exception {

	public String errorCode = "";

	public SASException(String message) {
		super(message);
	}

	public SASException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode == null ? "" : errorCode;
	}

	public SASException(Exception cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}

	public String getErrorCode() {
		return errorCode;
	}
}
