/*
 * Runs JSON requests by loading a named script module into either a V8 engine or a fallback engine
 * and turns each outcome into a JSON string for a completion listener. In queue mode, initEngine
 * starts a worker thread that owns the engine; run then only enqueues "index|input" entries, and
 * the worker passes each one through executeScript and deliverResult. In direct mode, run calls
 * executeScript on the caller's thread and returns its string. The static fields (initialized,
 * modes, keyStore, proxy, context, executor and the two counters) are shared by every instance,
 * and initInstance must succeed before getInstance is called. Failures become an Output object
 * with ErrorCode and a localized ErrorMessage, and unexpected script exceptions are also posted to
 * an error log endpoint.
 */
package kr.co.solledor.sasapi;

import android.content.Context;

import app.config.AppConstants;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.common.SASEnvironment;
import kr.co.solledor.sasapi.common.SASException;
import kr.co.solledor.sasapi.common.SASLoggerListener;
import kr.co.solledor.sasapi.common.SASSessions;
import kr.co.solledor.sasapi.crypt.SASCryptInterface;
import kr.co.solledor.sasapi.crypt.SASSecurData;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.http.HttpManager;
import kr.co.solledor.sasapi.script.ConnectionFailedException;
import kr.co.solledor.sasapi.script.ScriptManager;
import kr.co.solledor.sasapi.script.ScriptNotFoundException;
import kr.co.solledor.sasapi.scriptengine.Console;
import kr.co.solledor.sasapi.scriptengine.ScriptEngine;
import kr.co.solledor.sasapi.scriptengine.V8ScriptEngine;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.MultiLang;
import kr.co.solledor.sasapi.util.Queue;
import kr.co.solledor.sasapi.util.StringUtil;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class SASManager implements Runnable {

	public SASRunCompletedListener completedListener = null;
	public SASRunStatusChangedListener statusChangedListener = null;
	public SASRunSetResultListener setResultListener = null;
	/**
	 * When set, deliverResult replaces Output.Result with the encrypted text before handing the
	 * result to completedListener.
	 */
	public SASCryptInterface resultCrypt = null;
	public SASLoggerListener loggerListener = null;
	/**
	 * Java objects waiting to be bound into the engine in queue mode; the worker binds and clears
	 * them before its next request. Only queue mode creates this map.
	 */
	public HashMap objects = null;

	/**
	 * Only one of the two engine fields is filled, chosen by v8Mode; in queue mode the worker
	 * fills it, and initEngine polls it as a readiness signal.
	 */
	public ScriptEngine scriptEngine = null;
	public V8ScriptEngine v8ScriptEngine = null;

	public Thread thread = null;
	/**
	 * Set only by initInstance; getInstance throws until it is true.
	 */
	public static boolean initialized = false;
	public static KeyStore keyStore = null;
	public static Proxy proxy = null;
	public static Context context = null;
	/**
	 * Holds "index|input" strings for the worker; an empty string tells the worker to stop.
	 */
	public Queue inputQueue = null;
	public boolean queueMode = true;
	public static boolean cryptoMode = true;
	public static boolean loggerMode = false;
	/**
	 * Static, so changing it affects every instance; methods then use the other engine field,
	 * which may be null.
	 */
	public static boolean v8Mode = true;
	/**
	 * Filled by the worker from its engine and used to fetch that engine's debug log; in direct
	 * mode it is never assigned and stays 0.
	 */
	public long loggerId = 0;
	public SASSessions sessions = null;
	public HashMap session = null;
	/**
	 * Per instance: executeScript answers 8000F102 while it is set, and the engine is told it is
	 * disconnected; reStart clears it.
	 */
	public boolean cancelled = false;
	/**
	 * Shared pool for parallel requests, created on demand by asyncRun and shut down by
	 * deliverResult or finishWithError.
	 */
	public static ExecutorService executor = null;
	public static int threadMaxCount = 32;
	/**
	 * This class only resets the two counters; deliverResult compares them to decide when the pool
	 * can be closed.
	 */
	public static int requestCount = 0;
	public static int resultCount = 0;
	/**
	 * Stack size passed to the worker Thread constructor, so it must be set before getInstance.
	 */
	public static long threadStackSize = 1000000L;

	/**
	 * Picks the engine and then either starts the worker thread and waits, or builds the engine on
	 * the calling thread. It returns false only in direct mode when no engine was built; in queue
	 * mode it returns true even if the worker died, and getInstance ignores the result.
	 */
	private boolean initEngine(boolean queueMode) {
		this.queueMode = queueMode;

		/* os 검증 */
		String osName = System.getProperty("os.name");
		String vendor = System.getProperty("java.specification.vendor");

		String nameVendor = osName + vendor;
		// On Android one of the two properties contains "Android"; on any other platform the
		// static v8Mode is forced to false for every instance.
		if (!nameVendor.contains("Android")) {
			// Rhino 사용
			v8Mode = false;
		}

		if (v8Mode) {
			Logger.log("Java ScriptEngine load [J2V8]");
		} else {
			Logger.log("Java ScriptEngine load [Rhino]");
		}
		if (this.queueMode) {
			inputQueue = new Queue("inputQueue");
			objects = new HashMap();
			thread = new Thread(null, this, "SASManager",
					SASManager.threadStackSize);
			thread.start();

			// wait until the worker thread has created its engine or died
			while (true) {
				try {
					// Polls every 10 ms and ignores interruption.
					Thread.sleep(10);
				} catch (Exception e) {
				}

				if (v8Mode) {
					if (v8ScriptEngine != null) {
						break;
					}
				} else {
					if (scriptEngine != null) {
						break;
					}
				}

				// run() returns early when it cannot build its engine, so the thread dies; without
				// this check the loop would never end.
				if (thread.isAlive() == false) {
					break;
				}
			}

		} else {
			try {
				// Direct mode clears the static proxy, which affects every instance.
				if (proxy != null) {
					proxy = null;

				}

				if (v8Mode) {
					v8ScriptEngine = V8ScriptEngine.getInstance();
				} else {
					scriptEngine = ScriptEngine.getInstance();
				}
			} catch (Exception exception) {
				Logger.err(exception.getMessage());
				exception.printStackTrace();
			}

			if (v8Mode) {
				if (v8ScriptEngine == null) {
					return false;

				}
			} else {
				if (scriptEngine == null) {
					return false;

				}
			}
		}
		return true;
	}

	/**
	 * Base64-decodes the certificate, parses it and stores it in the shared keyStore under its
	 * subject name. A second certificate with the same subject replaces the first. All checked
	 * exceptions are printed and swallowed, so the caller cannot tell whether the certificate was
	 * added.
	 */
	public static void addTrustedCertificateAuthority(String rootCertificate) {
		try {
			CertificateFactory factory = CertificateFactory
					.getInstance(SASAlgorithm.getName("SAS_AL_000"));
			InputStream certstream = null;
			X509Certificate certificate = null;
			byte[] buffer = Base64.decode(rootCertificate);
			certstream = new ByteArrayInputStream(buffer);

			try {
				certificate = (X509Certificate) factory
						.generateCertificate(certstream);

			} finally {
				// Runs even if parsing throws, so the stream is always closed.
				certstream.close();

			}

			String keystoreType = KeyStore.getDefaultType();

			if (SASEnvironment.getString("_SAS_CONFIG_PLATFORM")
					.equals("_SAS_CONFIG_PLATFORM_ANDROID")) {
				keystoreType = "AndroidKeyStore";
			}

			// A store that exists but has no entries is replaced as well, so an empty store from
			// initKeyStore gives way to the platform type here.
			if ((keyStore == null) || (keyStore.size() == 0)) {
				keyStore = KeyStore.getInstance(keystoreType);
				// Loading with null initializes an empty store; setCertificateEntry throws on a
				// store that was never loaded.
				keyStore.load(null, null);

			}

			String alias = certificate.getSubjectX500Principal().getName();
			keyStore.setCertificateEntry(alias, certificate);

		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Validates the request, runs the module and returns either the script's own output or the
	 * request object with an Output error block added. Trace: Module "  pay " trims to "pay", has
	 * no space, context is set and the request is not cancelled, so errorCode ends null and the
	 * script runs; a missing Module yields 80000001.
	 */
	private String executeScript(String input) {
		String output = "";
		String module = null;
		String error = "";
		String remoteErrorCode = null;
		JSONObject obj = null;
		JSONParser parser = new JSONParser();

		JSONObject errObj = null;
		JSONParser errParser = new JSONParser();

		try {
			obj = (JSONObject) parser.parse(input);
			// ErrorLang selects the language of the MultiLang error messages and may be null.
			error = (String) obj.get("ErrorLang");

			StringUtil.clearString(input);

			// The script receives the re-serialized JSON, not the caller's original string, which
			// was cleared just before.
			input = obj.toString();
		} catch (Exception e) {
			Logger.err("inString이 Json형식이 아닙니다. [" + input + "]");
			// For input that is not JSON, the language is guessed from markers such as "/JPN/" in
			// the raw text.
			if (input.indexOf("/JPN/") >= 0) {
				error = "JPN";
			} else if (input.indexOf("/ENG/") >= 0) {
				error = "ENG";
			}

			obj = null;
		}

		// Starts non-null so that unparsable input and spaced module names stay errors; only the
		// space check below can clear it.
		String errorCode = "80000001";
		if (obj == null)
			output = "{\n"
					+ "\"Output\": {\n"
					+ "      \"ErrorCode\": \"80000001\",\n"
					+ "      \"ErrorMessage\": \""
					+ MultiLang.getErrorMessage("80000001",
							error) + "\"\n" + "   }\n" + "}";
		else {
			String moduleErrorCode = null;
			// On Android the engine needs a Context, so running before setContext yields 80000002.
			if ((context == null)
					&& (SASEnvironment.getString(
							"_SAS_CONFIG_PLATFORM").equals(
							"_SAS_CONFIG_PLATFORM_ANDROID"))) {
				moduleErrorCode = "80000002";
			}

			module = (String) obj.get("Module");
			Logger.log("sasapi - Module : " + module);
			if (StringUtil.isNull(module)) {
				moduleErrorCode = "80000001";
			} else {
				module = module.trim();

			}

			// a module name containing a space is rejected
			if (module == null || module.indexOf(" ") < 0) {
				errorCode = moduleErrorCode;
			}

			if (cancelled) {
				errorCode = "8000F102";
			}

			Throwable exception = null;
			try {
				// loadScript must come before runScript; the cancel flag is pushed to the engine
				// again just before each run.
				if (StringUtil.isNull(errorCode)) {
					if (v8Mode) {
						v8ScriptEngine.loadScript(module);
						v8ScriptEngine.setDisconnected(cancelled);
						output = v8ScriptEngine.runScript(module, input);
					} else {
						scriptEngine.loadScript(module);
						scriptEngine.setDisconnected(cancelled);
						output = scriptEngine.runScript(module, input);
					}
				}
			} catch (ScriptNotFoundException e1) {
				errorCode = "8000F103";
			} catch (ConnectionFailedException e2) {
				errorCode = "80001000";
			} catch (Exception e3) {
				e3.printStackTrace();
				exception = e3;
				errorCode = "8000F104";
			}

			if (!StringUtil.isNull(errorCode)) {
				JSONObject errorObject = new JSONObject();

				errorObject.put("ErrorCode", errorCode);
				errorObject.put("ErrorMessage",
						MultiLang.getErrorMessage(errorCode, error));

				obj.put("Output", errorObject);

				// Masks the request data so that the error output does not echo it back.
				obj.put("Input", "****");

				// For unexpected exceptions, the stack trace text replaces module and picks the
				// reported code: a trace through org.mozilla.javascript gives 8000F105, an
				// "updateScript error" gives 8000F106, anything else keeps 8000F104. The
				// ErrorMessage stays the text for 8000F104.
				if ("8000F104".equals(errorCode)) {
					StringWriter writer = new StringWriter();
					if (exception != null) {
						exception.printStackTrace(new PrintWriter(writer));
						module = writer.toString();
					}

					if (module.contains("org.mozilla.javascript")) {
						remoteErrorCode = "8000F105";
					} else if (module.contains("updateScript error")) {
						remoteErrorCode = "8000F106";
					} else {
						remoteErrorCode = "8000F104";
					}

					errorObject.put("ErrorCode", remoteErrorCode);
					errorObject.put("E_StackTrace", module);

					// report the failure to the error log server
					if ((!StringUtil.isNull(input)) && (!errorObject.isEmpty())) {
						try {
							errParser = new JSONParser();
							// The request is parsed again to read its Module, Class and Job for
							// the report.
							errObj = (JSONObject) errParser.parse(input);

							HttpManager http = new HttpManager();

							String dvcID = http.URLEncodeAll(
									StringUtil.Hash("MD5", input), "UTF-8");
							String pltfName = http.URLEncodeAll(
									SASEnvironment
											.getString("_SAS_CONFIG_PLATFORM"),
									"UTF-8");
							String appName = http.URLEncodeAll(
									SASEnvironment
											.getString("_SAS_CONFIG_APPNAME"),
									"UTF-8");
							String libVrs = http.URLEncodeAll(
									SASEnvironment
											.getString("_SAS_CONFIG_VERSION"),
									"UTF-8");
							String scrtName = http.URLEncodeAll(
									(String) errObj.get("Module"), "UTF-8");
							String clsName = http.URLEncodeAll(
									(String) errObj.get("Class"), "UTF-8");
							String jobName = http.URLEncodeAll(
									(String) errObj.get("Job"), "UTF-8");
							String errCode = http.URLEncodeAll(
									(String) errorObject.get("ErrorCode"),
									"UTF-8");
							String logData = http.URLEncodeAll(
									(String) errorObject.get("E_StackTrace"),
									"UTF-8");
							String customField = http.URLEncodeAll(
									"ExceptionStackTrace", "UTF-8");

							// Builds a form-encoded body in which every value has been
							// URL-encoded.
							String params = "dvcID=" + dvcID;
							params = params + "&appName=" + appName;
							params = params + "&pltfName=" + pltfName;
							params = params + "&libVrs=" + libVrs;
							params = params + "&scrtName=" + scrtName;
							params = params + "&clsName=" + clsName;
							params = params + "&jobName=" + jobName;
							params = params + "&errCode=" + errCode;
							params = params + "&logData=" + logData;
							params = params + "&customField=" + customField;

							String postRequestUrl = AppConstants.server("https://script-server.example:8443/jsp/ins_errlog.jsp");
							http.post(postRequestUrl, params);

						} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
							localUnsupportedEncodingException.printStackTrace();

						} catch (ParseException localParseException) {
							localParseException.printStackTrace();

						}

					}

				}

				// With an error code set, the returned string is the request object carrying
				// Output and the masked Input.
				output = obj.toJSONString();

			}

		}

		return output;
	}

	/**
	 * Returns null both for text that does not parse and for JSON that is not an object, because
	 * the failed cast is caught too.
	 */
	public static JSONObject parseJson(String jsonText) {
		JSONParser parser = new JSONParser();
		try {
			return (JSONObject) parser.parse(jsonText);
		} catch (Exception e) {
			return null;
		}
	}

	public static SASManager getInstance() throws SASException {
		return getInstance(true);
	}

	/**
	 * Each call builds a new instance with its own engine and, in queue mode, its own worker
	 * thread.
	 */
	public static SASManager getInstance(boolean queueMode) throws SASException {
		if (!initialized) {
			throw new SASException("", "SASManager is not initialized.");
		}

		SASManager instance = new SASManager();

		instance.initEngine(queueMode);

		return instance;
	}

	public static Proxy getProxy() {
		return proxy;
	}

	public static KeyStore getTrustedCertificateAuthority() {
		return keyStore;
	}

	public static Context getStoredContext() {
		return context;
	}

	public static Context getContext() {
		return context;
	}

	public static Boolean getV8Mode() {
		return v8Mode;
	}

	public static boolean getCryptoMode() {
		return cryptoMode;
	}

	/**
	 * Synchronized and idempotent. When the devel.mode property equals "true" in any case,
	 * ScriptManager is pointed at local.ip, or at a fixed development address if that is empty;
	 * otherwise it uses the production address. If ScriptManager.initInstance throws, initialized
	 * stays false.
	 */
	public static synchronized void initInstance() throws SASException {
		if (initialized) {
			return;
		}

		String devel_mode = System.getProperty("devel.mode");
		String local_ip = System.getProperty("local.ip");

		if ((devel_mode != null)
				&& (devel_mode.compareToIgnoreCase("true") == 0)) {
			if (!StringUtil.isNull(local_ip)) {
				ScriptManager.initInstance(local_ip, "SAMPLEAPP", "A");
			} else {
				ScriptManager.initInstance(AppConstants.serverAddress("203.0.113.145:443:80"),
						"SAMPLEAPP", "A");
			}
		} else {
			ScriptManager.initInstance(AppConstants.serverAddress("script-server.example:443:80"), "SAMPLEAPP",
					"A");
		}
		initialized = true;
	}

	/**
	 * Replaces the shared store with an empty one of the given type; errors are only printed.
	 */
	public static void initKeyStore(String name) {
		try {
			keyStore = KeyStore.getInstance(name);
			keyStore.load(null, null);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also records the package name as the application name that is sent with error reports.
	 */
	public static void setContext(Context context) {
		SASManager.context = context;

		SASEnvironment.setString("_SAS_CONFIG_APPNAME",
				SASManager.context.getPackageName());
	}

	public static void setCryptoMode(boolean cryptoMode) {
		SASManager.cryptoMode = cryptoMode;
	}

	public static void setDebugMode(boolean debug) {
		Logger.setDebugMode(debug);
		Console.setDebugMode(debug);
	}

	/**
	 * loggerMode decides whether addSASLoggerListener registers listeners globally or per
	 * instance.
	 */
	public static void setLoggerMode(boolean enable) {
		Logger.setLoggerMode(enable);
		Console.setLoggerMode(enable);

		loggerMode = enable;
	}

	/**
	 * Values of zero or less become 1; pools that already exist keep their size.
	 */
	public static void setThreadMaxCount(int threadMaxCount) {
		if (threadMaxCount <= 0) {
			threadMaxCount = 1;
		}

		SASManager.threadMaxCount = threadMaxCount;
	}

	public static void setThreadStackSize(long stackSize) {
		SASManager.threadStackSize = stackSize;
	}

	public static void setUserAppVersion(String userApp) {
		SASEnvironment.setString(
				"_SAS_CONFIG_USER_APP_VERSION", userApp);
	}

	public static void setUserDeviceName(String userDeviceName) {
		SASEnvironment.setString(
				"_SAS_CONFIG_USER_DEVICE_NAME", userDeviceName);
	}

	public static void setUserInfo(String userInfo) {
		SASEnvironment.setString(
				"_SAS_CONFIG_USER_INFO", userInfo);
	}

	public static void setUserOSVersion(String userOS) {
		SASEnvironment.setString(
				"_SAS_CONFIG_USER_OS_VERSION", userOS);
	}

	public static void setV8Mode(boolean v8) {
		v8Mode = v8;
	}

	/**
	 * In logger mode the listener joins the global Logger and Console lists. Otherwise a
	 * per-instance logger is started under loggerId, and deliverResult sends its debug log before
	 * each non-pool completion when resultCrypt is not set.
	 */
	public void addSASLoggerListener(SASLoggerListener listener) {
		if (loggerMode) {
			Logger.addLoggerListener(listener);
			Console.addLoggerListener(listener);
		} else {
			Logger.startLogger(loggerId);
			this.loggerListener = listener;
		}
	}

	public void addSASRunCompletedListener(SASRunCompletedListener listener) {
		this.completedListener = listener;
	}

	/**
	 * The engine must already exist, or this throws; the listener is forwarded to it.
	 */
	public void addSASRunSetResultListener(SASRunSetResultListener listener) {
		setResultListener = listener;

		if (v8Mode) {
			v8ScriptEngine.addSASRunSetResultListener(setResultListener);
		} else {
			scriptEngine.addSASRunSetResultListener(setResultListener);
		}
	}

	public void addSASRunStatusChangedListener(
			SASRunStatusChangedListener listener) {
		statusChangedListener = listener;
		if (v8Mode) {
			v8ScriptEngine
					.addSASRunStatusChangedListener(statusChangedListener);
		} else {
			scriptEngine.addSASRunStatusChangedListener(statusChangedListener);
		}
	}

	/**
	 * In v8Mode this behaves exactly like run. Otherwise a request goes to the shared pool only
	 * when one parallel config entry matches its Module, Class and Job exactly; for example, input
	 * with A/B/C is submitted as a RunRequestTask only if an entry holds A/B/C.
	 */
	public void asyncRun(int index, String input) throws SASException {
		if ((v8ScriptEngine == null) && (scriptEngine == null)) {
			throw new SASException("", "ScriptEngine is not initialized.");
		}

		if (this.v8Mode) {
			run(index, input);
			return;
		}

		boolean parallel = false;
		JSONObject inObj = new JSONObject();
		inObj = parseJson(input);

		if (inObj != null) {
			String module = (String) inObj.get("Module");
			String cls = (String) inObj.get("Class");
			String job = (String) inObj.get("Job");

			ArrayList list = null;
			if (v8Mode) {
				list = v8ScriptEngine.getParallelConfig();
			} else {
				list = scriptEngine.getParallelConfig();
			}

			if ((list != null) && (!list.isEmpty())) {
				for (int i = 0; i < list.size(); i++) {
					JSONObject parallelObj = new JSONObject();
					parallelObj = (JSONObject) list.get(i);
					// module, cls and job may be null when the input lacks those keys, and
					// such a request is then not treated as parallel.
					if ((module != null) && module.equals((String) parallelObj.get("Module"))) {
						if ((cls != null) && cls.equals((String) parallelObj.get("Class"))) {
							if ((job != null) && job.equals((String) parallelObj.get("Job"))) {
								parallel = true;
								break;
							}
						}
					}
				}
			}
		}

		if (!parallel) {
			run(index, input);
		} else {
			// A new pool is created only when none exists or the old one has been shut down; it
			// is static, so all instances share it.
			if ((executor == null)
					|| (executor.isShutdown())) {
				executor = Executors.newFixedThreadPool(threadMaxCount);
			}

			try {
				RunRequestTask task = new RunRequestTask(this, index, input);
				// If submission fails, the exception is printed and the request gets no result.
				executor.submit(task);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Marks this instance cancelled and tells the engine it is disconnected; later requests get
	 * 8000F102 until reStart.
	 */
	public void cancel() {
		cancelled = true;

		if (v8Mode) {
			v8ScriptEngine.setDisconnected(cancelled);
		} else {
			scriptEngine.setDisconnected(cancelled);
		}
	}

	/**
	 * callbackFlag is true only for pool results that arrive through deliverResultFor. With
	 * resultCrypt set, output that does not parse or that lacks Output.Result is passed through
	 * unchanged.
	 */
	private void deliverResult(int index, String outString, boolean callbackFlag) {
		if (completedListener != null) {
			if (resultCrypt != null) {
				JSONParser parser = new JSONParser();
				JSONObject outObj = null;
				try {
					outObj = (JSONObject) parser.parse(outString);
				} catch (Exception e) {
					Logger.err("outString이 Json형식이 아닙니다. [" + outString + "]");
					outObj = null;
				}
				if ((outObj != null) && (outObj.containsKey("Output"))) {
					JSONObject object = (JSONObject) outObj.get("Output");

					if (object.containsKey("Result")) {
						JSONObject result = (JSONObject) object.get("Result");

						object.put("Result",
								resultCrypt.encrypt(result.toString()));
						outObj.put("Output", object);

						completedListener.onSASRunCompleted(index,
								outObj.toJSONString());
					} else {
						completedListener.onSASRunCompleted(index, outString);
					}
				} else {
					completedListener.onSASRunCompleted(index, outString);
				}
			} else {
				if ((loggerListener != null) && (!callbackFlag)) {
					loggerListener.onSASLogger(Logger.getDebug(loggerId));
				}

				completedListener.onSASRunCompleted(index, outString);
			}
		}

		// Once every counted request has a result, both counters reset and the pool is closed.
		if (callbackFlag) {
			if (requestCount == resultCount) {
				requestCount = 0;
				resultCount = 0;

				try {
					// shutdownNow in the finally block drops tasks that have not started and
					// interrupts running ones.
					executor.shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					executor.shutdownNow();
				}

			}
		}
	}

	public static ScriptEngine getScriptEngine(SASManager instance) {
		return instance.scriptEngine;
	}

	public HashMap getSession() {
		return session;
	}

	/**
	 * Recovers from a failure on the worker thread. It answers the failed request with 8000F107,
	 * releases the worker, stops the pool and resets the counters, then notifies the listener and
	 * starts a new worker with initEngine(true).
	 */
	private void finishWithError(int index, String outString) {
		JSONObject outObj = new JSONObject();
		JSONParser parser = new JSONParser();

		try {
			JSONObject errorObj = new JSONObject();
			// If outString does not parse, outObj stays the empty object created above and the
			// listener receives "{}".
			outObj = (JSONObject) parser.parse(outString);

			errorObj.put("ErrorCode", "8000F107");
			errorObj.put("ErrorMessage",
					"해당 모듈 실행 중 애플리케이션 에러가 발생하였습니다.");
			outObj.put("Output", errorObj);

			// Requests still queued are discarded and never get a result.
			if (inputQueue.size() != 0)
				inputQueue = new Queue("inputQueue");
		} catch (ParseException localParseException) {
			localParseException.printStackTrace();

		}

		try {
			release();
		} catch (SASException localSASException1) {
			localSASException1.printStackTrace();
		} finally {
			if ((executor != null)
					&& ((!executor.isTerminated()) || (!executor.isShutdown()))) {
				try {
					executor.shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					executor.shutdownNow();
				}

			}
		}

		thread = null;
		requestCount = 0;
		resultCount = 0;

		// The listener is notified before the new worker starts.
		notifyResult(index, outObj.toJSONString());
		// start a fresh worker thread
		initEngine(true);
	}

	/**
	 * Static bridges to private methods; deliverResultFor passes callbackFlag true so that pool
	 * bookkeeping runs.
	 */
	public static void finishWithErrorFor(final SASManager manager,
			final int index, final String outString) {
		manager.finishWithError(index, outString);
	}

	public static void deliverResultFor(final SASManager manager,
			final int index, final String outString) {
		manager.deliverResult(index, outString, true);
	}

	public static boolean isCancelled(final SASManager manager) {
		return manager.cancelled;
	}

	public static int getRequestCount() {
		return requestCount;
	}

	public static void setRequestCount(int requestCount) {
		SASManager.requestCount = requestCount;
	}

	public static int getResultCount() {
		return resultCount;
	}

	public static void setResultCount(int resultCount) {
		SASManager.resultCount = resultCount;
	}

	public static SASLoggerListener getLoggerListener(SASManager manager) {
		return manager.loggerListener;
	}

	/**
	 * The proxy, the default Authenticator and the trust store properties all apply to the whole
	 * JVM, not just this instance. Empty credentials leave any earlier Authenticator in place.
	 */
	public void setProxy(String proxyIP, int proxyPort, String proxyID, String proxyPWD, String keyStorePath, String keyStorePWD) {

		proxy = new Proxy(Proxy.Type.HTTP,
				new InetSocketAddress(proxyIP, proxyPort));

		if ((!StringUtil.isNull(proxyID)) && (!StringUtil.isNull(proxyPWD))) {
			Authenticator.setDefault(new ProxyAuthenticator(proxyID, proxyPWD));
		}

		if (!StringUtil.isNull(keyStorePath)) {
			System.setProperty("javax.net.ssl.trustStore", keyStorePath);
		}

		if (!StringUtil.isNull(keyStorePWD)) {
			System.setProperty("javax.net.ssl.trustStorePassword", keyStorePWD);

		}

	}

	public void setResultCrypt(SASCryptInterface crypt) {
		resultCrypt = crypt;
	}

	public void setSecureKey(String key) {
		SASSecurData.setSecureKey(key);
	}

	public void setSession(HashMap session) {
		this.session = session;
	}

	public void notifyResult(int index, String outString) {
		deliverResult(index, outString, false);
	}

	/**
	 * Clears the cancel flag on this instance and on its engine so that requests run again.
	 */
	public void reStart() {
		cancelled = false;

		if (v8Mode) {
			v8ScriptEngine.setDisconnected(cancelled);
		} else {
			scriptEngine.setDisconnected(cancelled);
		}
	}

	/**
	 * In queue mode this only posts the stop entry, and the worker releases its engine after
	 * leaving its loop; direct mode releases the engine at once.
	 */
	public void release() throws SASException {
		if (queueMode) {
			// an empty entry stops the worker thread
			inputQueue.put("");
		} else {
			if (v8Mode) {
				v8ScriptEngine.release();
			} else {
				scriptEngine.release();

			}
		}
	}

	/**
	 * Direct mode returns the result string at once. Queue mode enqueues, for example, index 3 as
	 * "3|{...}" and returns "", and the result later reaches completedListener. The caller's
	 * string is cleared after use in both modes.
	 */
	public String run(int index, String inString) throws SASException {
		if ((v8ScriptEngine == null) && (scriptEngine == null)) {
			throw new SASException("", "ScriptEngine is not initialized.");
		}

		try {
			if (!queueMode) {
				return executeScript(inString);
			} else {
				inputQueue.put(index + "|" + inString);
			}
		} finally {
			StringUtil.clearString(inString);
		}

		return "";
	}

	/**
	 * Worker body: it builds the engine on this thread, takes its logger id and sessions, and then
	 * processes queue entries until the stop entry arrives.
	 */
	@Override
	public void run() {
		try {
			if (v8Mode) {
				v8ScriptEngine = V8ScriptEngine.getInstance();
				loggerId = v8ScriptEngine.getSasLoggerId();
				sessions = v8ScriptEngine.getSASSessions();
			} else {
				scriptEngine = ScriptEngine.getInstance();
				loggerId = scriptEngine.getSasLoggerId();
				sessions = scriptEngine.getSASSessions();
			}
		} catch (Exception exception) {
			Logger.err(exception.getMessage());
			exception.printStackTrace();
		}

		if (v8Mode) {
			if (v8ScriptEngine == null) {
				return;
			}
		} else {
			if (scriptEngine == null) {
				return;
			}
		}

		String inputStr = null;
		String tmpStr = null;

		while (true) {
			int index = 0;
			try {
				tmpStr = "";
				inputStr = (String) inputQueue.pull();

				// an empty entry is the stop signal posted by release()
				if ((inputStr == null) || (inputStr.length() == 0)) {
					break;
				}

				// The lock on objects guards against setObject changing the map during this loop;
				// pending bindings are applied before the next script runs.
				synchronized (objects) {
					if (objects.size() > 0) {
						for (Object name : objects.keySet()) {
							if (v8Mode) {
								v8ScriptEngine.setObject(objects.get(name),
										(String) name);
							} else {
								scriptEngine.setObject(objects.get(name),
										(String) name);
							}
						}

						objects.clear();

					}

				}

				// entries are "<index>|<input>"
				index = Integer.parseInt(inputStr.substring(0, inputStr.indexOf("|")));
				sessions.setRoot(true);
				tmpStr = inputStr.substring(inputStr.indexOf("|") + 1);

				// If the failure happens before the index is parsed, index stays 0 and
				// finishWithError reports under 0.
				deliverResult(index, executeScript(tmpStr), false);
			} catch (Throwable e) {
				e.printStackTrace();

				// Captured before finishWithError, because initEngine(true) overwrites these
				// fields with the new worker's engine; releasing the captured ones keeps the
				// replacement alive.
				V8ScriptEngine ownV8Engine = v8ScriptEngine;
				ScriptEngine ownEngine = scriptEngine;
				try {
					finishWithError(index, tmpStr);
				} finally {
					StringUtil.clearString(inputStr);
					StringUtil.clearString(tmpStr);

					if (v8Mode) {
						ownV8Engine.release();
					} else {
						ownEngine.release();

					}
				}

				return;
			}
		}

		// Reached only after the stop entry; the engine is released on the thread that created it.
		StringUtil.clearString(inputStr);
		StringUtil.clearString(tmpStr);

		if (v8Mode) {
			v8ScriptEngine.release();
		} else {
			scriptEngine.release();

		}
	}

	/**
	 * Queue mode defers the binding to the worker's next request; direct mode binds at once.
	 */
	public void setObject(Object javaObject, String jsObjectName) {
		if (queueMode) {
			objects.put(jsObjectName, javaObject);
		} else {
			if (v8Mode) {
				v8ScriptEngine.setObject(javaObject, jsObjectName);
			} else {
				scriptEngine.setObject(javaObject, jsObjectName);
			}
		}
	}
}
