/* Stand-in for the J2V8 script engine, whose native library is not in this build: see the class comment. */
package kr.co.solledor.sasapi.scriptengine;

/**
 * Stand-in for the J2V8 (V8) script engine, whose native library is not part of this build: it
 * keeps the V8 engine's API and runs the scripts through the Rhino engine it extends.
 */
public class V8ScriptEngine extends ScriptEngine {

	protected V8ScriptEngine() {
		super();
	}

	/** A new engine bound to the calling thread. */
	public static V8ScriptEngine getInstance() {
		return new V8ScriptEngine();
	}
}
