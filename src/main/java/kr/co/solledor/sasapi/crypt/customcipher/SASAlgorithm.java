/*
 * getName maps a code to the name registered in names and otherwise returns the code itself. With
 * nothing registered, getName("SAS_AL_000") returns "SAS_AL_000".
 */
package kr.co.solledor.sasapi.crypt.customcipher;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the algorithm names the engine asks for by code ("SAS_AL_000" ...). The codes hide
 * the names from a reader, so none is registered here: an engine deployment registers its own
 * (put into names). Unknown codes come back unchanged.
 */
public class SASAlgorithm {

	public static final Map<String, String> names = new HashMap<String, String>();

	public static String getName(String code) {
		String name = names.get(code);
		return name == null ? code : name;
	}
}
