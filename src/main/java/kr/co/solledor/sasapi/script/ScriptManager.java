/*
 * Keeps a single process-wide cache of named scripts and fetches missing or stale ones from a
 * script server over a plain TCP socket. A caller first runs initInstance to set the host, ports
 * and app details, then uses getInstance and getScript, which decides which names need fetching
 * and passes them to updateScript. updateScript connects to the first port that answers and
 * exchanges one length-prefixed frame per request, in one of two wire formats chosen by the static
 * interfaceVersion. Each successful reply is stored in the scripts map as contents plus version,
 * and later reads are served from that map.
 */
package kr.co.solledor.sasapi.script;

import app.text.StringPair;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Set;

import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.common.SASEnvironment;
import kr.co.solledor.sasapi.common.SASException;
import kr.co.solledor.sasapi.crypt.customcipher.AESCipher;
import kr.co.solledor.sasapi.crypt.customcipher.SASAlgorithm;
import kr.co.solledor.sasapi.util.Bytes;
import kr.co.solledor.sasapi.util.GZip;
import kr.co.solledor.sasapi.util.StringByByte;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * script 전문을 관리 및 요청하는 Class
 * 
 *
 */
public class ScriptManager {
	/**
	 * Set once by initInstance and never replaced afterwards; getInstance throws while it is still
	 * null.
	 */
	public static ScriptManager instance = null;
	/**
	 * Shared by every instance: its first two characters give the major and minor version, and
	 * only "01" and "02" make updateScript exchange any data.
	 */
	public static String interfaceVersion = "02";

	public static String defaultAddress = "127.0.0.1:1024:1025";
	
	/**
	 * Digits in the decimal length prefix of every frame, so one frame body can be at most 999999
	 * bytes.
	 */
	public static int lengthFieldWidth = 6;
	public static int versionLength = 2;
	public static int appNameWidth = 20;
	public static int deviceInfoWidth = 1;
	public static int scriptVersionWidth = 10;
	public static int resultCodeLength = 4;
	/**
	 * Number of random bytes placed after the version in a version 02 request; the reply skips the
	 * same number of bytes before its ciphertext.
	 */
	public static int saltLength = 20;
	
	public static String keyPlatformName = "PlatformName";
	public static String keyAppName = "AppName";
	public static String keyScriptName = "ScriptName";
	public static String keyScriptVersion = "ScriptVersion";
	public static String keyResultCode = "ResultCode";
	public static String keyScript = "Script";
	
	public String host = "";
	public int[] ports = null;
	
	public String appName = "";
	public String deviceInfo = "";
	
	/**
	 * Static, so every call shares it; it counts connection retries and is reset to 0 after a
	 * completed exchange.
	 */
	public static int connectionTryCount = 0;
	
	public HashMap scripts = null;
	
	/*
	 * index of scripts
	 * hashmap( scriptName, StringPair(contents, version))
	 */
	/**
	 * script에 대한 생성자
	 * 
	 * @param appName String 어플리케이션명
	 * @param deviceInfo String 디바이스 정보
	 */
	public ScriptManager(String appName, String deviceInfo) {
		this.scripts = new HashMap();
		this.appName = appName;
		this.deviceInfo = deviceInfo;
	}

	// writes the message length as a zero-padded decimal field, followed by the message
	public static void writePacket(OutputStream os, int numOfBytesContainLength, byte[] msg) throws IOException {
		// A width of zero or less writes nothing, not even the message.
		if (numOfBytesContainLength <= 0) return;
		
		// The length is padded with zeros to the given width, so a 123-byte message with width 6
		// is sent as "000123" followed by the 123 bytes.
		os.write(String.format("%0" + Integer.toString(numOfBytesContainLength) + "d", (Integer)msg.length).getBytes());
		os.write(msg);
				
		os.flush();
	}
	
	private void cacheScript(String scriptName, String contents, String version) {
		StringPair tmpPair = new StringPair(contents, version);
		scripts.put(scriptName, tmpPair);
	}

	// reads the decimal length field, then a message of that length
	public static byte[] readPacket(InputStream is, int numOfBytesContainLength) throws SASException {
		// Reads the fixed-width length field first; a null here means an IOException during that
		// read, and it is passed on as null.
		byte[] lengthFieldArray = readFully(is, numOfBytesContainLength);
		
		if (lengthFieldArray == null) return null;
		
		int messageLength = 0;
		
		try {
			// The field is parsed as decimal, so "000123" leads to reading exactly 123 more bytes.
			messageLength = Integer.parseInt(new String(lengthFieldArray));
		} catch(NumberFormatException e) {
			throw new SASException("recv error : LengthField [" + new String(lengthFieldArray) + "]");
		}
		
		return readFully(is, messageLength);
	}
	
	public static byte[] readFully(InputStream is, int len) throws SASException {
		byte[] buf = new byte[len];
		int readed = 0;
		
		try {
			// A single read may return fewer bytes than asked, so this loops until the buffer is
			// full or the stream ends.
			while (readed < len) {
				int n = is.read(buf, readed, len - readed);
				
				if (n == -1) break;
				
				readed += n;
			}
			
			// The stream ended before len bytes arrived; this raises an error instead of returning
			// a partly filled buffer.
			if (readed < len) throw new SASException("recv error : Size");
		} catch (IOException e) {
			e.printStackTrace();
			
			// An IOException is turned into a null result rather than thrown, so callers must
			// handle null.
			buf = null;
		}
		
		return buf;		
	}
	
	/**
	 * script를 관리하는 {@link ScriptManager} 객체의 instance를 반환한다.
	 * instance member 함수를 사용하려면 먼저 getInstance를 호출한다.
	 * 
	 * @return {@link ScriptManager}의 객체 instance
	 */
	public static synchronized ScriptManager getInstance() {
		// sneakyThrow lets the checked SASException escape even though this method declares no
		// exception.
		if (instance == null)
			throw sneakyThrow(new SASException("", "ScriptManager is not initialized."));
		return instance;
	}

	/**
	 * script service를 초기화 한다.
	 */
	public static synchronized void initInstance() throws SASException {
		initInstance(defaultAddress, "", "");
	}

	/**
	 * script service를 초기화 한다.
	 * 
	 * @param address String [IP와 Port(들)]
	 * @param appName String APP name
	 * @param deviceInfo String 디바이스 정보
	 */
	public static synchronized void initInstance(String address, String appName, String deviceInfo) throws SASException {
		// Only the first call has any effect; later calls keep the existing host, ports and names
		// whatever arguments they pass.
		if (instance == null) {
			instance = new ScriptManager(appName, deviceInfo);
			String tokens[] = address.split("\\:");
			if (tokens.length < 2) {
				throw new SASException("", "Invalid Address Exception");
			}
			instance.host = tokens[0];
			instance.ports = new int[tokens.length - 1];
			for (int i = 0; i < instance.ports.length; i++) {
				instance.ports[i] = Integer.parseInt(tokens[i+1]);
			}
		}
	}

	/**
	 * interface 버전을 수동으로 설정하기 위한 메소드.
	 * 
	 * @param inVersion String [인터페이스 버전 입력]
	 * @return boolean [interface 설정 여부]
	 */
	public static boolean setInterfaceVersion(String inVersion) {
		if (inVersion == null) return false;
		// Values shorter than two characters are refused, because getMajorVersion and
		// getMinorVersion read characters 0 and 1.
		if (inVersion.length() < versionLength) return false;
		interfaceVersion = inVersion;
		return true;
	}

	/**
	 * 입력된 스크립트가 존재하는 지 여부 검증하는 메소드
	 * 
	 * @param string String [스크립트 용어]
	 * @return boolean [결과]
	 */
	public boolean containsScript(String string) {
		// An empty name never counts as cached.
		if (string.length() <= 0)
			return false;
		// For "a+b" this returns true only when both "a" and "b" are keys in the cache.
		String scripts[] = string.split("\\+"); //not to slice "+", use double backslash
		for (int i = 0; i < scripts.length; i++) {
			if (!this.scripts.containsKey(scripts[i]))
				return false;
		}
		return true;
	}

	/**
	 * APP name 반환하는 메소드
	 * 
	 * @return String [APP name]
	 */
	public String getAppName() {
		return this.appName;
	}

	/**
	 * 디바이스 정보 반환하는 메소드
	 * 
	 * @return String [디바이스 정보 문자열]
	 */
	public String getDeviceInfo() {
		return this.deviceInfo;
	}

	/**
	 * interface 버전 반환하는 메소드
	 * 
	 * @return String [interface 버전]
	 */
	public String getInterfaceVersion() {
		return interfaceVersion;
	}

	/**
	 * Major 버전 반환하는 메소드
	 * 
	 * @return String (Major version)
	 */
	public String getMajorVersion() {
		// With "02" the major version is "0" and the minor version is "2".
		return interfaceVersion.substring(0, 1);
	}

	/**
	 * Minor 버전 반환하는 메소드
	 * 
	 * @return String (Minor version)
	 */
	public String getMinorVersion() {
		return interfaceVersion.substring(1, 2);
	}

	/**
	 * 스크립트 스트링을 반환하는 메소드
	 * POST 방식으로 스크립트를 업데이트한 후 스트링을 반환한다.
	 * 
	 * @param string String (script names joined by '+')
	 * @return String (script contents)
	 */
	public String getScript(String string) throws SASException {
		return getScript(string, "POST");
	}

	/**
	 * 스크립트 스트링을 반환하는 메소드
	 * POST 방식에는 요청시 항상 업데이트 함.
	 * GET 방식에는 스크립트 없는지 체크 하고 없는 스크립트만 업데이트 함
	 * 
	 * @param script String (스크립트 용어)
	 * @param mode String ("GET"/"POST")
	 * @return String (script contents)
	 */
	public String getScript(String script, String mode) throws SASException {
		String scripts[] = script.split("\\+"); //not to slice "+", use double backslash
		String script_contents = "";
		
		// In GET mode only names missing from the cache are requested: with "a+b+c" where only "b"
		// is cached, the request becomes "a+c".
		if ("GET".equals(mode)) {
			String scriptNames = "";			
			for (int i = 0; i < scripts.length; i++) {
				if (!containsScript(scripts[i])) {
					if (scriptNames.length() == 0) {
						scriptNames = scripts[i];
					}
					else {
						scriptNames += "+" + scripts[i];
					}
				}
			}
			script = scriptNames;
		}
		else if ("POST".equals(mode)) {
			// Do Nothing
		}
		else {
			throw new SASException("", "Invalid mode");
		}
	
		// An empty request, as in GET when everything is already cached, skips the network
		// entirely.
		if (script.length() > 0) {
			updateScript(script);
		}
		
		// Contents are joined in the order the names were given; a name that is still not cached
		// adds an empty string.
		for (int i = 0; i < scripts.length; i++) {
			script_contents += getScriptContents(scripts[i]);
		}
		
		return script_contents;
	}
	


	
	/**
	 * 개별 스크립트 스트링을 반환하는 메소드
	 * 
	 * script만 들어가야 하는 메소드
	 * 
	 * @param script String (script names joined by '+')
	 * @return String (script contents)
	 */
	public String getScriptContents(String script) {
		if (!containsScript(script)) return "";
		
		return ((StringPair)scripts.get(script)).getFirst();
	}
	
	/**
	 * 개별 스크립트 버전을 반환하는 메소드
	 * 
	 * script만 들어가야 하는 메소드
	 * 
	 * @param script_name String (script names )
	 * @return String (script version)
	 */
	public String getScriptVersion(String script_name) {
		
		// Ten zeros, matching scriptVersionWidth, stand in for the version when nothing is cached
		// yet.
		if(!containsScript(script_name)) return "0000000000";
		
		return ((StringPair)scripts.get(script_name)).getSecond();
		
		
	}
	

	
	/**
	 * 캐시된 모든 스크립트를 업데이트하는 메소드
	 */
	public void updateAllScripts() {
		String cands = "";
		// Joins every cached name with '+' so all of them are refreshed in a single updateScript
		// call.
		for (String sName : ((Set<String>) scripts.keySet())) {
			if (cands.length() == 0)
				cands = sName;
			else
				cands += "+" + sName;
		}
		if (cands.length() > 0)
			updateScript(cands);
	}

	/**
	 * 스크립트를 다운로드하는 메소드
	 * 
	 * 
	 * @param script String [스크립트 용어]
	 * @return boolean [스크립트 다운로드 결과 값]
	 */
	public boolean updateScript(String script) 
	{
		
		// A null or empty name list returns false without connecting.
		if (script == null || script.length() <= 0) return false;
		
		try {
			Socket s = null;
			
			// try to connect
			for (int i = 0; i < ports.length; i++) {
				try {
					s = new Socket();
					s.connect(new InetSocketAddress(host, ports[i]), 10000);
				} catch (ConnectException ce) {
					s = null;
				} catch (Exception e) {
					Logger.err(e.getMessage());
					e.printStackTrace();
					s = null;
				}

				if (s != null)
					break;
			}

			if (s == null || !s.isConnected()) {
				Logger.err("s == null");
				throw new ConnectionFailedException("", "Cannot connect SAS Script Server.");
			}

			// Each read on the socket then fails after 10 seconds without data.
			s.setSoTimeout(10000); // 10 sec
			OutputStream os = null;
			InputStream is = null;

			try {
				os = s.getOutputStream();
				is = s.getInputStream();
				
				
				// Version 01 sends one request and reads one reply for each '+'-separated name,
				// all over the same connection.
				if("01".equals(this.getInterfaceVersion())){
		
				
					//command send
					String[] scriptNames = script.split("\\+");
					for (int i = 0; i < scriptNames.length; i++) {
						byte[] buffer;
						String head = "";
						String data = "";
						
						// The two version characters form an uncompressed head in front of the
						// gzip-compressed body.
						head += StringByByte.makeString(getMajorVersion(), 1);
						head += StringByByte.makeString(getMinorVersion(), 1);		
			
						// Body layout: app name in 20 characters, device info in 1, cached version
						// in 10, then the bare script name, each fitted to its width by
						// StringByByte.makeString.
						data += StringByByte.makeString(getAppName(), appNameWidth);
						data += StringByByte.makeString(getDeviceInfo(), deviceInfoWidth);
						data += StringByByte.makeString(getScriptVersion(scriptNames[i]), scriptVersionWidth);
						data += scriptNames[i];
										
						
						byte[] arrHead = head.getBytes();
						byte[] arrData = GZip.zip(data.getBytes());
						buffer = new byte[ arrHead.length + arrData.length ];
						System.arraycopy(arrHead, 0, buffer, 0, arrHead.length);
						System.arraycopy(arrData, 0, buffer, arrHead.length, arrData.length);
						
						writePacket(os, lengthFieldWidth, buffer);
						
						
						//recv
						byte[] packetA = readPacket(is, lengthFieldWidth);

						// The reply must hold at least its 2-byte version prefix; everything after
						// that prefix is gzip data.
						if (packetA.length < versionLength) {
							String errmsg = "updateScript error : Invalid message [" + new String(packetA) + "]";
							throw new SASException("", errmsg);
						}

						String resArray = new String(packetA, 0, versionLength);
		
						byte[] gunzipByte = GZip.unzip(packetA, versionLength, packetA.length - versionLength);

						// The unzipped reply starts with a 4-character result code, so anything
						// shorter is refused.
						if (gunzipByte.length < resultCodeLength) {
							String errmsg = "updateScript error : Invalid message [" + new String(gunzipByte) + "]";
							throw new SASException("", errmsg);
						}				
						
						int endIndex = resultCodeLength;
		
						String errCode = new String(gunzipByte, 0, endIndex);
						
						// Result codes: 9999 means unknown script, 0000 carries a 10-character
						// version followed by the contents, 0001 caches nothing, and any other
						// code is an error.
						if (errCode.equals("9999")) {
							String errmsg = "Script is not exist. [" + script + "]";
							throw new ScriptNotFoundException("", errmsg);
						} else if (errCode.equals("0000")) {
							String version = new String(gunzipByte, endIndex, scriptVersionWidth);
							endIndex += scriptVersionWidth;
										
							String contents = new String(gunzipByte, endIndex, gunzipByte.length - endIndex);
							
							// an empty script is not cached
							if (contents.length() == 0){
								String errmsg = "Script is empty. [" + script + "]";
								throw new ScriptNotFoundException("", errmsg);
							}
							else {
								cacheScript(scriptNames[i], contents, version); //Cash Add
							}
						} else if (errCode.equals("0001")) {
							// nothing to cache
						} else {
							String errmsg = "updateScript error : error code [" + errCode + "]";
							throw new SASException("", errmsg);
						}
					}
				}else if("02".equals(this.getInterfaceVersion())){
					
					JSONObject json = new JSONObject();
					
					//json data set
					json.put(keyPlatformName, SASEnvironment.getString("_SAS_CONFIG_PLATFORM"));
					// Platform and app name are read from SASEnvironment configuration, not from
					// the appName passed to initInstance.
					json.put(keyAppName, SASEnvironment.getString("_SAS_CONFIG_APPNAME"));
					// Version 02 sends the whole '+'-joined string as one name, and a successful
					// reply is cached under that full string.
					json.put(keyScriptName, script);
					json.put(keyScriptVersion, getScriptVersion(script));
				
					//make transferring data
					byte[] version_header = this.interfaceVersion.getBytes(); //api version
					
					// A fresh random salt is made for every request; both the request key and the
					// reply key are derived from it.
					byte[] tempsalt_BA = new byte[saltLength];
					new SecureRandom().nextBytes(tempsalt_BA);
					
					/* compressing phase */
					GZip.zip(json.toJSONString().getBytes());
					byte[] zipData = GZip.zip(json.toJSONString().getBytes());
					
					/* encryption phase */
					MessageDigest mdA = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
					// The key is the first 16 bytes of a digest of the salt, and the IV is the
					// ASCII bytes of the first 16 hex characters of that key.
					mdA.update(tempsalt_BA);
					byte[] md_baA = mdA.digest();
					byte[] normalizedA = new byte[16];
					System.arraycopy(md_baA, 0, normalizedA, 0, 16);
					byte[] ivA = (Bytes.bytesToHexString(normalizedA).substring(0,16)).getBytes();
					
					String algo_nameA = SASAlgorithm.getName("SAS_AL_022");
					AESCipher aesCipherA = new AESCipher(algo_nameA);
					aesCipherA.setKey(normalizedA);
					aesCipherA.setIV(ivA);
					
					byte[] encrypted_baA = aesCipherA.encrypt(zipData);

					//publish data
		            byte[] publishDataA = new byte[version_header.length + tempsalt_BA.length + encrypted_baA.length];
		            System.arraycopy(version_header, 0, publishDataA, 0, version_header.length);
		        	System.arraycopy(tempsalt_BA, 0, publishDataA, version_header.length, tempsalt_BA.length);
		        	System.arraycopy(encrypted_baA, 0, publishDataA, version_header.length + tempsalt_BA.length, encrypted_baA.length);
		            
		            //sending
					writePacket(os, lengthFieldWidth, publishDataA);
		            
					/************************* [s]Receiving *************************/
					// receiving...
					byte[] packetA = null;
					byte sub_packetA[] = null;
					packetA = readPacket(is, lengthFieldWidth);
					
					if (packetA == null) {
						String errmsg = "updateScript error : null";
						throw new SASException("", errmsg);				
					}
					else if (packetA.length <= versionLength + saltLength) {
						String errmsg = "updateScript error : Invalid message [" + Bytes.bytesToHexString(packetA) + "]";
						throw new SASException("", errmsg);
					}
		            
		        	sub_packetA = new byte[packetA.length - (versionLength + saltLength)];
					System.arraycopy(packetA, versionLength + saltLength, sub_packetA, 0, sub_packetA.length);

		            
					String unzipStr;
					try {
			        	/* Decrypt phase */
						MessageDigest mdB = MessageDigest.getInstance(SASAlgorithm.getName("SAS_AL_005"));
						
						// The salt carried in the reply is skipped; the key and IV are rebuilt
						// from this request's own salt, so they match the ones used to encrypt the
						// request.
						byte[] tempsalt_baB= tempsalt_BA;
						
						mdB.update(tempsalt_baB);
						byte[] md_baB = mdB.digest();
						byte[] normalizedB = new byte[16];
						System.arraycopy(md_baB, 0, normalizedB, 0, 16);
						byte[] ivB = (Bytes.bytesToHexString(normalizedB).substring(0,16)).getBytes();
						String algo_nameB = SASAlgorithm.getName("SAS_AL_022");
						AESCipher aesCipherB = new AESCipher(algo_nameB);
						aesCipherB.setKey(normalizedB);
						aesCipherB.setIV(ivB);
						
						byte[] unencrypted_baB = aesCipherB.decrypt(sub_packetA);
						/* decompressing phase */
						byte[] unzipData = GZip.unzip(unencrypted_baB);

						unzipStr = new String(unzipData);
					} catch (Exception e) {
						e.printStackTrace();
						String errmsg = "updateScript error : Invalid message [" + Bytes.bytesToHexString(packetA) + "]";
						throw new SASException("", errmsg);
					}
						
						
						JSONParser parser = new JSONParser();
				        JSONObject jobj = null;
				        try {
				        	jobj = (JSONObject)parser.parse(unzipStr);
				        }
				        catch(Exception e) {
				        	jobj = null;
				        }        
				        if(jobj == null)
				        {
				        	String errmsg = "updateScript error : Invalid message [" + unzipStr + "]";
							throw new SASException("", errmsg);	
				        }
						
				        //json data parsing
						String errCode = (String)jobj.get(keyResultCode);
						String version = (String)jobj.get(keyScriptVersion);
						String contents = (String)jobj.get(keyScript);
						
						//error code 
						if (errCode.equals("9999")) {
							String errmsg = "Script is not exist. [" + script + "]";
							throw new ScriptNotFoundException("", errmsg);
						} else if (errCode.equals("0000")) {
							if (contents.length() == 0){
								String errmsg = "Script is empty. [" + script + "]";
								throw new ScriptNotFoundException("", errmsg);
							}
							else 
								cacheScript(script, contents, version); //Cash Add
						} else if (errCode.equals("0001")) {
							// nothing to cache
						} else {
							String errmsg = "updateScript error : error code [" + errCode + "]";
							throw new SASException("", errmsg);
						}
						
			            /************************* [e] Receiving *************************/
				}

				/* Initialize Fail  Count */
				connectionTryCount = 0;

			} catch (ScriptNotFoundException e) {
				e.printStackTrace();
				throw e;
			} catch (ConnectionFailedException e) {
				e.printStackTrace();
				// retry while the try count is below 3
				Logger.log("updateScript _CONNECTION_TRY_COUNT : [" + connectionTryCount + "]");
				if (connectionTryCount >= 3) {
					throw e;
				}
				connectionTryCount++;
				return updateScript(script);
			} catch (SASException e) {
				e.printStackTrace();
				throw e;
			} catch (IOException e) {
				Logger.err(e.getMessage());
				e.printStackTrace();
				
				throw new SASException("", e.getMessage());
			} finally {			
				// Close errors are ignored so that cleanup never hides the result or the exception
				// already in flight.
				if (os != null) {
					try {
						os.close();
					} catch (Exception e2) {
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (Exception e2) {
					}
				}
				try {
					s.close();
				} catch (Exception e2) {
				}
			}
			return true;
		} catch (ScriptNotFoundException e) {
			e.printStackTrace();
			// The two expected exception types are passed on unchanged; anything else is wrapped
			// in a SASException below.
			throw sneakyThrow(e);
		} catch (ConnectionFailedException e) {
			e.printStackTrace();
			throw sneakyThrow(e);
		} catch(Exception e){
			e.printStackTrace();
			throw sneakyThrow(new SASException(e));
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of generic erasure the cast is never checked, so a checked exception passes
		// through undeclared; the RuntimeException return type lets callers write "throw
		// sneakyThrow(...)".
		throw (T) thrown;
	}

}
