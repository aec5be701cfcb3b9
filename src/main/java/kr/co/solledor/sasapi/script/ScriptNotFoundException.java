/*
 * A coded SASException like ConnectionFailedException, told apart from it only by its type.
 */
package kr.co.solledor.sasapi.script;

import kr.co.solledor.sasapi.common.SASException;

/** The script server has no (or an empty) script under the requested name. */
public class ScriptNotFoundException extends SASException {
	public ScriptNotFoundException(String errorCode, String message) {
		super(errorCode, message);
	}
}
