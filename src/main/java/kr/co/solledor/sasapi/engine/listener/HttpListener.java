/*
 * Starts an embedded HTTP or HTTPS server on its own thread and sends every request path to a
 * single HttpTask. main reads the debug and port system properties, initialises SASManager, and
 * loads keystore text through ScriptManager into the static keyStoreData, which run needs later.
 * start then spawns a thread that executes run. run builds a TLS context from that keystore,
 * creates the server on the chosen port, and polls stopRequested until stop sets it, after which
 * it shuts the server down.
 */
package kr.co.solledor.sasapi.engine.listener;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Security;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import kr.co.solledor.sasapi.SASManager;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.common.SASEnvironment;
import kr.co.solledor.sasapi.common.SASException;
import kr.co.solledor.sasapi.engine.task.HttpTask;
import kr.co.solledor.sasapi.script.ScriptManager;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.StringUtil;

public class HttpListener implements Runnable{

	public  int          		port = 0;
	public  boolean      		stopRequested = false;
	public  static String 		keyStoreData;
	public  static boolean      plainHttp = false; 
	public  String              scriptKey = "sas/SASKey";

	public static void main(String[] args) {
		try {
			System.setProperty("file.encoding", "UTF-8");
			Security.setProperty("jdk.tls.disabledAlgorithms", "disabledAlgorithms");
			String debugMode = System.getProperty("debug.mode");
			String debugPort = System.getProperty("debug.port");
        	String httpMode = System.getProperty("http.mode");
			// Default port, kept when debug.port is missing or is not a valid integer, because the
			// parse failure below is swallowed.
			int    servPort = 35751;
			
			if ( debugMode != null && debugMode.compareToIgnoreCase("true") == 0 )	{
				SASManager.setDebugMode(true);
			}
			
			if ( ! StringUtil.isNull(debugPort) ) {
				try {
					servPort = Integer.parseInt(debugPort);
				} catch ( Exception e ) {};
			}
			
			// http.mode=true serves plain HTTP instead of HTTPS
			if ( httpMode != null && httpMode.compareToIgnoreCase("true") == 0 )	{
				plainHttp = true;
			}
			
			SASManager.setCryptoMode(false);
			SASManager.initInstance();
			
			HttpListener httpLsn = new HttpListener(servPort);
			
			String key = null;
			ScriptManager manager = ScriptManager.getInstance();
            
            // keyStoreData stays null unless updateScript reports success, and a null value aborts
            // startup before any listener thread is created.
            if ( manager.updateScript(httpLsn.scriptKey) ) {
            	key = manager.getScript(httpLsn.scriptKey, "GET");
            }
            
            keyStoreData = key;
            
            if ( keyStoreData == null ) {
            	throw new SASException("", "SASKey no update : HttpListener start Failed.");
            }
            
            // start returns at once, so main ends while the listener thread keeps serving.
            httpLsn.start();
            
		}
		catch (Exception e) {
			Logger.log("방화벽을 확인 하시기 바랍니다.");
			e.printStackTrace();
		}
	}
	
	public HttpListener(int port) {
		this.port = port;
	}

	@Override
	public void run() {
		try {
	        System.out.println("----------------------------------");
	        System.out.println("------  iSASService v"+SASEnvironment.getString("_SAS_CONFIG_VERSION")+"  ------");
	        System.out.println("----------------------------------");
			
			String passwd = "d2DxZ0AbvYNoRt==";
			// Line breaks are removed from the stored keystore text before it is Base64-decoded.
			keyStoreData = keyStoreData.replace("\n", "");
		
			// The same decoded password char array opens the keystore and unlocks its private
			// keys.
			char[] certpasswd = Base64.decodeString(passwd).toCharArray();
			KeyStore ks = KeyStore.getInstance("JKS");
			ks.load(new ByteArrayInputStream(Base64.decode(keyStoreData)), certpasswd);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, certpasswd);
		
			// The keystore bytes are parsed a second time into a separate KeyStore, which supplies
			// the trusted certificates.
			KeyStore ks2 = KeyStore.getInstance("JKS");
			ks2.load(new ByteArrayInputStream(Base64.decode(keyStoreData)), certpasswd);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
			tmf.init(ks2);
		
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// The TLS context is built before the mode check, so keyStoreData must hold a loadable
			// keystore even when plainHttp is set. The null SecureRandom lets the provider use its
			// default.
			sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null); 
			HttpServer server = null;
			
			if ( plainHttp ) {
				// 50 is the backlog of pending connections.
				server = HttpServer.create(new InetSocketAddress(this.port), 50);
			}
			else {
				server = HttpsServer.create(new InetSocketAddress(this.port), 50);
				((HttpsServer)server).setHttpsConfigurator(new SslConfigurator(sslContext));
			}
			// One HttpTask instance handles every path under the root, and the cached pool runs
			// each exchange on a reused or new thread.
			server.createContext("/", new HttpTask());        
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			
			System.out.println("Ready...");
			
			// Polls the stop flag every 50 ms, and an interrupted sleep is ignored so polling
			// continues.
			while ( true ) {
				if ( this.stopRequested == true ) {
					break;
				}
				
				try {
					Thread.sleep(50);
				}
				catch (Exception e) {}
			}

			// Waits up to 60 seconds for open exchanges to finish before the server closes.
			server.stop(60);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Always returns true. The server is only created later on the new thread, so failures there
	 * are printed by run and not reported here.
	 */
	public boolean start() {
		this.stopRequested = false;
		
		Thread httpThread = new Thread(this);
		httpThread.start();
		
		return true;
	}
	
	/**
	 * Only sets the flag. The listener thread sees it on its next poll and then stops the server.
	 */
	public boolean stop() {
		this.stopRequested = true;
		
		return true;
	}
}
