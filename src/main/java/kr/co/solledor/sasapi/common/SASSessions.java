/*
 * The values live in the map itself. root is only a flag stored beside them, and setting it clears
 * nothing.
 */
package kr.co.solledor.sasapi.common;

import java.util.HashMap;

/**
 * Session store shared by the scripts of one script engine: named values kept between runs.
 * setRoot(true) marks the start of a new top-level request.
 */
public class SASSessions extends HashMap<String, Object> {

	public boolean root = false;

	public void setRoot(boolean root) {
		this.root = root;
	}

	public boolean isRoot() {
		return root;
	}
}
