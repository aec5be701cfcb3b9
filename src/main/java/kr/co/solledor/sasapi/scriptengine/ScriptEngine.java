/*
 * The constructor records the creating thread's id and enters a Rhino context on that thread. It
 * then publishes console, SASSessions and the engine itself into one shared global scope. Callers
 * then use loadScript, which evaluates each module's source into that scope once, and runScript,
 * which calls the global run function. Status and partial results flow back through the two
 * listener slots. All of this must stay on the creating thread until release.
 */
package kr.co.solledor.sasapi.scriptengine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kr.co.solledor.sasapi.SASRunSetResultListener;
import kr.co.solledor.sasapi.SASRunStatusChangedListener;
import kr.co.solledor.sasapi.common.SASException;
import kr.co.solledor.sasapi.common.SASSessions;
import kr.co.solledor.sasapi.script.ScriptManager;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Runs the scraping scripts in Rhino. One engine belongs to one thread (a Rhino context is
 * per-thread): getInstance enters a context on the calling thread and release leaves it.
 * <p>
 * Script contract: loadScript fetches the named scripts from the ScriptManager (script server)
 * and evaluates them once; runScript calls the script's global function {@code run(input)} with
 * the request JSON and returns its result as text. Scripts see {@code console}, {@code SASSessions}
 * (values kept between runs), {@code SASEngine} (this engine: {@code setStatus(i,s)},
 * {@code setResult(i,text)}, {@code isDisconnected()}) and every object given to setObject. An
 * optional global array {@code parallelConfig} of {Module, Class, Job} marks jobs that may run in
 * parallel.
 */
public class ScriptEngine {

	public Context context = null;
	public ScriptableObject scope = null;
	public final Set<String> loaded = new HashSet<String>();
	public final SASSessions sessions = new SASSessions();
	/**
	 * Id of the creating thread. It is the key for Logger.startLogger and getDebug, since only
	 * lines written on this thread are captured under it.
	 */
	public final long loggerId;
	/**
	 * Only stored here; scripts poll it through isDisconnected.
	 */
	public boolean disconnected = false;
	public SASRunSetResultListener setResultListener = null;
	public SASRunStatusChangedListener statusChangedListener = null;

	protected ScriptEngine() {
		loggerId = Thread.currentThread().getId();
		context = contextEnter();
		scope = context.initStandardObjects();
		ScriptableObject.putProperty(scope, "console", Context.javaToJS(new Console(), scope));
		ScriptableObject.putProperty(scope, "SASSessions", Context.javaToJS(sessions, scope));
		ScriptableObject.putProperty(scope, "SASEngine", Context.javaToJS(this, scope));
	}

	/** A new engine bound to the calling thread. */
	public static ScriptEngine getInstance() {
		return new ScriptEngine();
	}

	/** Enters (or re-enters) a Rhino context on the calling thread, in interpreted mode. */
	public static Context contextEnter() {
		Context cx = Context.enter();
		// Level -1 runs Rhino's interpreter instead of generating Java classes.
		cx.setOptimizationLevel(-1);
		return cx;
	}

	public long getSasLoggerId() {
		return loggerId;
	}

	public SASSessions getSASSessions() {
		return sessions;
	}

	public void addSASRunSetResultListener(SASRunSetResultListener listener) {
		// Replaces any earlier listener: only one is kept, despite the name.
		this.setResultListener = listener;
	}

	public void addSASRunStatusChangedListener(SASRunStatusChangedListener listener) {
		this.statusChangedListener = listener;
	}

	public void setDisconnected(boolean disconnected) {
		this.disconnected = disconnected;
	}

	public boolean isDisconnected() {
		return disconnected;
	}

	/** Called by scripts to report progress. */
	public void setStatus(int index, int status) {
		if (statusChangedListener != null) {
			statusChangedListener.onSASRunStatusChanged(index, status);
		}
	}

	/** Called by scripts to hand over a partial result. */
	public void setResult(int index, String result) {
		if (setResultListener != null) {
			setResultListener.onSASRunSetResult(index, result);
		}
	}

	public void setObject(Object javaObject, String name) {
		ScriptableObject.putProperty(scope, name, Context.javaToJS(javaObject, scope));
	}

	/** Fetches (only if not cached) and evaluates the scripts of module ("a+b" for several). */
	public void loadScript(String module) throws SASException {
		// Cached by the exact module string, so "a+b" and "b+a" are fetched and evaluated
		// separately.
		if (loaded.contains(module)) {
			return;
		}
		String source = ScriptManager.getInstance().getScript(module, "GET");
		// The module is marked loaded only after evaluation succeeds, so a script that throws is
		// fetched again on the next call.
		context.evaluateString(scope, source, module, 1, null);
		loaded.add(module);
	}

	public String runScript(String module, String input) throws SASException {
		// Looked up in the shared scope, so the run defined by the most recently evaluated module
		// is the one called.
		Object fn = ScriptableObject.getProperty(scope, "run");
		if (!(fn instanceof Function)) {
			throw new SASException("", "Script " + module + " has no run function.");
		}
		Object result = ((Function) fn).call(context, scope, scope, new Object[] { input });
		// Objects and arrays come back as JSON text through the script's own JSON.stringify.
		// Primitives go through Context.toString, so a number 3 gives "3".
		if (result instanceof Scriptable) {
			Object json = ScriptableObject.getProperty(scope, "JSON");
			Object stringify = json instanceof Scriptable ? ScriptableObject.getProperty((Scriptable) json, "stringify") : null;
			if (stringify instanceof Function) {
				result = ((Function) stringify).call(context, scope, (Scriptable) json, new Object[] { result });
			}
		}
		return Context.toString(result);
	}

	/** The jobs marked parallel by the loaded scripts (JSONObjects with Module, Class, Job). */
	public ArrayList getParallelConfig() {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		Object config = ScriptableObject.getProperty(scope, "parallelConfig");
		if (config instanceof NativeArray) {
			JSONParser parser = new JSONParser();
			for (Object item : (NativeArray) config) {
				try {
					Object json = ScriptableObject.getProperty(scope, "JSON");
					Object text = ((Function) ScriptableObject.getProperty((Scriptable) json, "stringify"))
							.call(context, scope, (Scriptable) json, new Object[] { item });
					// Items that fail to stringify or are not JSON objects, such as a plain
					// string, throw here and are skipped after the stack trace is printed.
					list.add((JSONObject) parser.parse(Context.toString(text)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/** Leaves the thread's Rhino context; the engine is not used afterwards. */
	public void release() {
		// Guarded, so a release on a thread with no current context does nothing.
		if (Context.getCurrentContext() != null) {
			Context.exit();
		}
	}
}
