/*
 * Runs an embedded HTTP endpoint that routes each request by its path to a health check, a version
 * or certificate list, a scraping run on pooled SASManager sessions, certificate password checks,
 * local file storage or a session reset. handle() first works out a charset and a request string
 * from the query or body, and lets a "data" parameter override it. It then dispatches and writes
 * the JSON reply, wrapped as "callback(json);" when a callback parameter was sent. Sessions live
 * in two maps keyed by the same session id: one holds the manager and one holds its last-use time.
 * A background task started in the constructor gets this instance once a minute.
 */
package kr.co.solledor.sasapi.engine.task;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.CodeSource;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import kr.co.solledor.sasapi.SASManager;
import kr.co.solledor.sasapi.SASRunCompletedListener;
import kr.co.solledor.sasapi.cert.CertImplements;
import kr.co.solledor.sasapi.cert.CertManager3;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.common.SASEnvironment;
import kr.co.solledor.sasapi.common.SASException;
import kr.co.solledor.sasapi.crypt.AbstractCrypto;
import kr.co.solledor.sasapi.crypt.SeedPublic;
import kr.co.solledor.sasapi.scriptengine.ScriptEngine;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Files;
import kr.co.solledor.sasapi.util.MultiLang;
import kr.co.solledor.sasapi.util.StringUtil;


import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class HttpTask  implements HttpHandler {
	
	/**
	 * Static, so one listener is shared by every HttpTask even though it is set through an
	 * instance method; notifyRunCompleted reads it after each scrap.
	 */
	public static SASRunCompletedListener sessionListener 	= null;
	/**
	 * Maps a session id (the decimal hashCode of a SASManager) to that manager; handleScrap adds
	 * and removes entries, and clearAllSessions releases all of them.
	 */
	public Map sessions 									= new HashMap();
	/**
	 * Same keys as sessions, mapped to the Date of the last scrap that kept the session open;
	 * handleScrap updates or removes it together with sessions.
	 */
	public Map sessionTimes 								= new HashMap();
	
	public HttpTask() {
        // session timeout 쓰레드
		Runnable task = new ExpiredSessionReaper(this);
        // Runs first with no delay and then every minute on its own single thread, so the reaper
        // can touch both maps while requests are being handled.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(task, 0, 1, TimeUnit.MINUTES);
	}
	
	/**
	 * Sets the static field, so the last listener registered on any instance wins.
	 */
	public void addTaskRunCompletedListener(SASRunCompletedListener listener) {
		this.sessionListener = listener;
	}
	
	/**
	 * Reads the charset from the Content-Type, taking the request string from the raw query for
	 * GET and the decoded body otherwise. It parses that string as form pairs, then routes on the
	 * path with the leading slash and any query removed; each handler sends its own 200 headers
	 * before the shared tail writes the body.
	 */
	@Override
	public void handle(HttpExchange he) throws IOException { 
		OutputStream os 	= null;
		Map query 			= null;
		String ok_response 	= null;
		String callback 	= null;
		String data 		= null;
		String req_method			= he.getRequestMethod();
		String req_path 			= he.getRequestURI().toString();
		String req_content_type 	= he.getRequestHeaders().getFirst("content-type");
		String req_charset 			= "";
		String req_str 				= null;
		
		// Example: "text/plain; charset=euc-kr; a=b" has "charset=" at 12, so charsetIdx is 20 and
		// the value runs up to the next ';', giving "euc-kr".
		if(req_content_type != null && req_content_type.indexOf("charset=") > 0) {
			   int charsetIdx 	= req_content_type.indexOf("charset=") + 8; // 8 for discarding with "charset=" string

			   if(req_content_type.indexOf(";", charsetIdx) > 0)
			       req_charset = req_content_type.substring(charsetIdx, req_content_type.indexOf(";", charsetIdx));
			   else
			       req_charset = req_content_type.substring(charsetIdx);
		}
		// With no charset in the header, both the body bytes and the later URL decoding use UTF-8.
		if(req_charset.length() == 0) {
			req_charset = "UTF-8";
		}
		// getRequestURI().toString() still carries the query, so "/SCRAP?data=x" becomes
		// "SCRAP?data=x" here and then "SCRAP" once everything from '?' on is cut.
		if(req_path.startsWith("/")) 	req_path 	= req_path.substring(1);
    	int qPos 							= req_path.indexOf("?");
		if (qPos != -1) 					req_path 	= req_path.substring(0, qPos);
		
		// GET uses the raw, still-encoded query so the callback and data values can be URL-decoded
		// below with the charset found above.
		if (req_method.equalsIgnoreCase("GET")) req_str = he.getRequestURI().getRawQuery();
		else {        	
			InputStream is = he.getRequestBody();
		    if (is != null) {
			    	/* POST 방식일 때 호출 */
			        ByteArrayOutputStream bos = new ByteArrayOutputStream();
			        byte[] buffer 		= new byte[1024];
			        int halfRead	 	= 0;
			        
			        // Reads the whole body in 1024-byte chunks until read() returns -1; an empty
			        // body becomes "" rather than null, so parsing below still runs.
			        while(true) {
			        	halfRead = is.read(buffer);
			        	if(halfRead < 0) break;
			        	bos.write(buffer, 0, halfRead);
			        }
			        bos.flush();
                	byte[] byte_req_str = bos.toByteArray();
			        bos.close();
			        bos 				= null;        	
		                
		           	req_str = (byte_req_str != null && byte_req_str.length != 0) ? new String(byte_req_str, req_charset) : "";
		       }
        }
        // Parse failure only clears query; the request string is then used as it stands, which
        // lets a raw JSON body reach the handlers directly.
        if (req_str != null) {
            try {
	        	query = parseQuery(req_str);
	        } catch(Exception e) {
	        	query = null;
	        }
            if(query != null) {
	        	callback 	= (String) query.get("callback");
	        	data 		= (String) query.get("data");
	        	if(callback != null) {
	        		callback 	= URLDecoder.decode(callback, req_charset);
	        	}
	        	if(data 	!= null) {
	        		data 		= URLDecoder.decode(data, req_charset);
	        	}
	       }
        }
        
        // When a data parameter is present its decoded value replaces the whole request string, so
        // "data=%7B%7D&callback=cb" hands "{}" to the handler and the reply is sent as
        // "cb({...});".
        if(data != null) {
        	req_str = data; 
        }

        // Answers with a 1x1 RGB image whose only pixel is 0, written as JPEG; the body is
        // streamed here and ok_response stays null, so the shared tail writes nothing more.
        if(req_path.equalsIgnoreCase("ALIVE.jpg")){
        	Headers rh	= he.getResponseHeaders();
        	rh.set("Content-Type", "image/*");
        	rh.set("Access-Control-Allow-Origin", "*");
        	// A length of 0 tells HttpServer to use chunked encoding, so the body can be written
        	// without knowing its size; every route here relies on this.
        	he.sendResponseHeaders(200, 0);
        	java.awt.image.BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        	image.setRGB(0, 0, 0);
        	os = he.getResponseBody();
        	// Turning the cache off makes ImageIO write straight to the response stream instead of
        	// going through a temporary file.
        	ImageIO.setUseCache(false);
        	ImageIO.write(image, "jpg", os);            
            os.flush();
            os.close();
            os = null;
        } else {
        	if(req_path.equalsIgnoreCase("ALIVE")) {
        		Headers rh	= he.getResponseHeaders();
            	rh.set("Content-Type", "text/html;charset=UTF-8");
            	rh.set("Access-Control-Allow-Origin", "*");
            	
            	he.sendResponseHeaders(200, 0);

            	JSONObject jsnObjRstStr = new JSONObject();
                JSONObject inObjResult = new JSONObject();
                inObjResult.put("Alive", "true");
                jsnObjRstStr.put("ErrorCode", "00000000");
                jsnObjRstStr.put("ErrorMessage", "");
                jsnObjRstStr.put("Result", inObjResult);
                ok_response = jsnObjRstStr.toJSONString();

        	} else if(req_path.equalsIgnoreCase("VERSION")) {
        		Headers rh	= he.getResponseHeaders();
            	rh.set("Content-Type", "text/html;charset=UTF-8");
            	rh.set("Access-Control-Allow-Origin", "*");
            	
            	he.sendResponseHeaders(200, 0);
            	JSONObject jsnObjRstStr = new JSONObject();
                JSONObject inObjResult = new JSONObject();
                inObjResult.put("Version", SASEnvironment.getString("_SAS_CONFIG_VERSION"));
                jsnObjRstStr.put("ErrorCode", "00000000");
                jsnObjRstStr.put("ErrorMessage", "");
                jsnObjRstStr.put("Result", inObjResult);
                ok_response = jsnObjRstStr.toJSONString();
        	} else if(req_path.equalsIgnoreCase("CERTLIST")) {
			    Headers rh	= he.getResponseHeaders();
               	rh.set("Content-Type", "text/html;charset=UTF-8");
              	rh.set("Access-Control-Allow-Origin", "*");
                	
               	he.sendResponseHeaders(200, 0);
               	JSONObject jsnObjRstStr = new JSONObject();
                JSONObject inObjResult = new JSONObject();
                // A new CertManager3 is built for every request and its JSON list goes under
                // Result.CertList.
                inObjResult.put("CertList", new CertManager3().getCertListToJson());
                jsnObjRstStr.put("ErrorCode", "00000000");
                jsnObjRstStr.put("ErrorMessage", "");
                jsnObjRstStr.put("Result", inObjResult);
                ok_response = jsnObjRstStr.toJSONString();
            } else if(req_path.equalsIgnoreCase("SCRAP")) {
            	ok_response = handleScrap(he, req_str);
            } else if(req_path.equalsIgnoreCase("VERIFYPASSWORD")) {
            	ok_response = handleVerifyPassword(he, req_str);
            }  else if(req_path.equalsIgnoreCase("CLEAR")) {
            	// Releases every stored session; no request parameters are read.
            	ok_response = clearAllSessions(he);
            } else if(req_path.equalsIgnoreCase("LOCALDATA")) {
            	// A URISyntaxException leaves ok_response null, so after the headers already sent
            	// no JSON body is written.
            	try {
            		ok_response = handleLocalData(he, req_str);
            	} catch (URISyntaxException e) {
            		e.printStackTrace();
            	}
            }
            else {
	            // Unknown paths get a 404 with an empty body; the stream is closed here because
	            // ok_response is left null.
	            he.sendResponseHeaders(404, 0);
	            os = he.getResponseBody();
	            os.close();
	            os = null;
	            ok_response = null;
            }
        }
        
        // Every JSON reply is written only here; callback "cb" and result "{...}" give
        // "cb({...});", which lets a page load the reply as a script.
        if(ok_response != null) {
        	os = he.getResponseBody();
        	writeResponse(os, callback != null ? (new StringBuilder(callback)).append("(").append(ok_response).append(");").toString() : ok_response);            
        	os.flush();
        	os.close();
        	os = null;
	    }
    }

	/**
	 * Splits "a=1&b=&c" into {a:"1", b:"", c:""} with values left URL-encoded; each pair is split
	 * at every '=', so "a=b=c" stores only "b" under "a". Any exception is printed and null is
	 * returned instead of a partial map.
	 */
	public static Map parseQuery(String qs)
	   {
	      Map parms = new HashMap();
	      try {
		      String pairs[] = qs.split("&");
	          for (String pair : pairs) {
	              String param[] = pair.split("=");
	              if (param.length > 1) {
	            	  parms.put(param[0], param[1]);
	              } else {
	            	  parms.put(param[0], "");
	              }
	          }
		      
	      } catch(Exception e) {
	    	  e.printStackTrace();
	    	  parms = null;
	      }
	      return parms;
	   }

    /**
     * Always encodes as UTF-8, which matches the charset every handler puts in its Content-Type
     * header.
     */
    public static void writeResponse(OutputStream os, String resp) throws IOException {
        byte[] b = resp.getBytes("UTF-8");
        if(os != null && b != null)
        os.write(b); 
    }    

    /**
     * Releases each stored SASManager and empties both session maps, replying with a success or
     * failure code in the JSON body.
     */
    private String clearAllSessions(HttpExchange he) throws IOException {
    	Headers rh				= he.getResponseHeaders();
    	rh.set("Content-Type", "text/html;charset=UTF-8");
    	rh.set("Access-Control-Allow-Origin", "*");
    	he.sendResponseHeaders(200, 0);
    	JSONObject jsnObjRstStr = new JSONObject();
    	JSONObject inObjResult 	= new JSONObject();
    	String errorcode 		= "";
    	String errorMessage 	= "";
    	try {
    		// With no sessions the loop is skipped and the reply still reports success.
    		if(sessions != null && !sessions.isEmpty()) {
    			// 모든 SAS 세션을 해제한다
    			for(String key : (Set<String>) sessions.keySet()) {
    				SASManager obj = (SASManager) sessions.get(key);
    				if(obj != null) {
    					// The script context is entered before each release, as handleScrap does
    					// before running a session, since release may run script code.
    					ScriptEngine.contextEnter();
    					obj.release();
    				}
    			}
    			// Clearing after the loop avoids changing the map while its key set is being
    			// iterated.
    			sessions.clear();
    			if(sessionTimes != null && !sessionTimes.isEmpty()) {
    				sessionTimes.clear();
    			}
    		}
    		errorcode 		= "00000000";
    		errorMessage 	= "SAS Session All Clear Success!";
    	} catch (Exception e) {
    		e.printStackTrace();
    		errorcode 		= "99999999";
    		errorMessage 	= "SAS Session All Clear Fail!";
    	} finally {
    		// Both maps are replaced with new, empty ones even after a failure, so sessions whose
    		// release threw are dropped without being released again.
    		sessions 		= new HashMap();
    		sessionTimes 	= new HashMap();
    	}
    	jsnObjRstStr.put("ErrorCode", errorcode);
    	jsnObjRstStr.put("ErrorMessage", errorMessage);
    	jsnObjRstStr.put("Result", inObjResult);
    	return jsnObjRstStr.toJSONString();
    }

	/**
	 * Parses scrap_param as a JSON object, runs each entry of its InputList through one SASManager
	 * in order and collects each output into ResultList. The manager is new unless SAS_SessinID
	 * names a stored one; Dsnc "S" keeps it stored for later calls and any other value releases
	 * and removes it. Errors go into ErrorCode and ErrorMessage because the 200 status is sent
	 * before any work starts.
	 */
	private String handleScrap(HttpExchange he, String scrap_param) throws IOException {
    	String result 				= "";
        Map scrap_command_params 	= null;
        JSONArray inDataList    	= null;
        JSONArray resultList    	= new JSONArray(); //sas 오브젝트 결과 값들을 담는 배열
        JSONObject jsnObjRstStr 	= new JSONObject();
        JSONObject jsnObjResult 	= new JSONObject();
        JSONParser parser 			= new JSONParser();
       	int currentIdx				= 0;
       	long startTime				= 0;
       	String sasSessinIdx			= "";
        Headers rh					= he.getResponseHeaders();
        //타이머 체크
        startTime				= System.currentTimeMillis(); //로직 시작시간 
    	rh.set("Content-Type", "text/html;charset=UTF-8");
    	rh.set("Access-Control-Allow-Origin", "*");
    	
    	he.sendResponseHeaders(200, 0);

    	// Truncating the millisecond clock to int gives a per-request id that is only logged and
    	// passed to the listener; it is not checked for uniqueness.
    	int currentId = (int)System.currentTimeMillis();
        try {
        	scrap_command_params = (JSONObject) parser.parse(scrap_param);    
        } catch (Exception e) {
    		scrap_command_params = null;
    	}
        // The logged copy drops proxy and truststore passwords, the input list and the random
        // bytes, so those values never reach the log.
        JSONObject logParam = scrap_command_params != null ? new JSONObject(scrap_command_params) : new JSONObject();
        logParam.remove("ProxyPassword");
        logParam.remove("TrustStorePassword");
        logParam.remove("InputList");
        logParam.remove("random-bytes");
        Logger.log("scrap param : "+logParam.toJSONString());
        
        if(scrap_command_params == null) {
        	
        	// When the JSON cannot be read, the error language is guessed from a "/JPN/" or
        	// "/ENG/" fragment in the raw text, and the default is "".
        	jsnObjRstStr.put("ErrorCode", "80000001");
        	
        	String error_lang = "";
        	
        	// 파라메터를 읽을 수 없을 때는 경로로 오류 메세지 언어를 정한다
        	if(scrap_param.indexOf("/JPN/") >= 0) {
        		error_lang = "JPN";
			} else if(scrap_param.indexOf("/ENG/") >= 0) {
				error_lang = "ENG";
			} else {
				error_lang = "";
			}
        	
        	jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage("80000001", error_lang));
           	jsnObjRstStr.put("Result", jsnObjResult);
        } else {
            // Each field is cast to String or JSONArray; a wrongly typed value throws, which
            // empties inDataList so the request takes the empty-list path below.
            inDataList           		= null;
            String dsnc 				= "";
            String trans 				= "";
            String proxyHost			= "";
            String proxyPort			= "";
            String proxyUserName		= "";
            String proxyPassword		= "";
            String trustStore			= "";
            String trustStorePassword	= "";
            String error_lang			= "";
            try {
            	//'InputList' 배열을 가지고온다.
            	inDataList = (JSONArray)((JSONObject)scrap_command_params).get("InputList");
            	//'Dsnc' 값을 가지고온다.
            	dsnc = (String) scrap_command_params.get("Dsnc");
            	//Trans(트랜잭션명) 값을 가지고온다.
            	trans = (String) scrap_command_params.get("Trans");
            	//오류메세지 출력 언어
            	error_lang = (String) scrap_command_params.get("ErrorLang");
            	//'SAS_SessinID' 값을 가지고온다.
            	sasSessinIdx = (String) scrap_command_params.get("SAS_SessinID");
            	//'proxy 관련 정보 가지고 오기
            	proxyHost = (String) scrap_command_params.get("ProxyHost");
            	proxyPort = (String) scrap_command_params.get("ProxyPort");
            	proxyUserName = (String) scrap_command_params.get("ProxyUser");
            	proxyPassword = (String) scrap_command_params.get("ProxyPassword");
            	//Truststore 관련 가져오기
            	trustStore = (String) scrap_command_params.get("TrustStore");
            	trustStorePassword = (String) scrap_command_params.get("TrustStorePassword");
            } catch (Exception e) {
            	e.printStackTrace();
            	inDataList = null;
            }

            // random-bytes is optional; when present it keys the SeedPublic cipher that encrypts
            // the ResultList and is handed to the session as "Crypto".
            String random_byte = null;
            try {
            	random_byte = (String) scrap_command_params.get("random-bytes");
            } catch (Exception e) {
            	e.printStackTrace();
            	random_byte = null;
            }
            
            // A missing or empty InputList returns success with an empty ResultList, and no
            // session is created, looked up or released.
            if(inDataList == null || inDataList.size() == 0) {
            	jsnObjResult.put("ResultList", resultList);

            	jsnObjRstStr.put("ErrorCode", "00000000");
            	jsnObjRstStr.put("ErrorMessage", "");
               	jsnObjRstStr.put("Result", jsnObjResult);
            } else {
            	SASManager obj = null;
            
        		// Without a session id a new manager is stored under its hashCode, and that string
        		// becomes the id used for the lookup, the reply and the cleanup below.
        		if(StringUtil.isNull(sasSessinIdx)) {
        			try {
                		// 세션 아이디가 없으면 새 SASManager를 만들고 hashCode를 세션 아이디로 쓴다
                		obj = SASManager.getInstance(false);
                		sessions.put(String.valueOf(obj.hashCode()), obj);
                		Logger.log("SAS_SessinID hashCode ; " + String.valueOf(obj.hashCode()));
                		sasSessinIdx = String.valueOf(obj.hashCode());
        			} catch (SASException e) {
        				e.printStackTrace();
        			}catch (Exception e) {
        				e.printStackTrace();
                   	}
        		}
        		
        		// Fails with 8000F104 when the id is unknown, for example after expiry or a CLEAR,
        		// or when creating a new manager threw.
        		SASManager obj2 = (SASManager)sessions.get(sasSessinIdx);
        		
        		if(obj2 != null){
            			ScriptEngine.contextEnter();		
            		
            			SeedPublic seed = null;                		
	            		// Base64 that cannot be decoded ends the request at once with 8000F104;
	            		// this return skips the release and removal at the end of the method.
	            		if(random_byte != null) {
	               			byte[] random_byte_array = null;
	               			try {
	               				random_byte_array = Base64.decode(random_byte);
	               			} catch (Exception e) {
	               				e.printStackTrace();
	               				jsnObjRstStr.put("ErrorCode", "8000F104");  
	               				jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage("8000F104", error_lang) );
   							 
   							 	jsnObjRstStr.put("Result", jsnObjResult);
   							 	result = jsnObjRstStr.toJSONString();
                                notifyRunCompleted(currentId, result);
   							 	return result;
	               			}
	               			
	               			// Every response of this run is then encrypted, and results carry the
	               			// "|SASAPI_Encrypt|" prefix in Base64 mode.
	               			if(random_byte_array != null) {
	                			seed = new SeedPublic();
	                        	seed.driveKeyFromByteArray(random_byte_array);
	                        	seed.setBinaryMode(AbstractCrypto.BASE64_MODE);
	                        	seed.setPrefix("|SASAPI_Encrypt|");
	                        	
	                        	obj2.setObject(seed, "Crypto");
	               			}
	               		}
            			// Stores the Referer origin in the shared SASEnvironment, so it stays in
            			// effect for later requests that send no Referer.
            			SASEnvironment.setString("_SAS_CONFIG_APPNAME", extractOrigin(he.getRequestHeaders().getFirst("Referer")));
            			// A proxy is set only when both host and port are given; a non-numeric
            			// port throws in parseInt and ends the request with 80001011.
            			if(!StringUtil.isNull(proxyHost) && !StringUtil.isNull(proxyPort)){
            				try {
            					obj2.setProxy(proxyHost, Integer.parseInt(proxyPort), proxyUserName, proxyPassword, trustStore, trustStorePassword);
            				} catch (Exception e) {
            					e.printStackTrace();
            					jsnObjRstStr.put("ErrorCode", "80001011");  
            					jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage("80001011", error_lang) );
       						 
       						 	jsnObjRstStr.put("Result", jsnObjResult);
       						 	result = jsnObjRstStr.toJSONString();
                                notifyRunCompleted(currentId, result);
       						 	return result;
            				}
            			}
                		
                		// The index is passed to run() so each module knows its position; results
                		// are added in the same order.
                		currentIdx = 0;
                		for(; currentIdx < inDataList.size(); currentIdx++){
                			JSONObject inObjTemp = null;                			
            				String indata = "";            			
            				try {
            					inObjTemp = new JSONObject();
            					inObjTemp = (JSONObject) inDataList.get(currentIdx);
            					
            					if(currentIdx == 0) Logger.log("==================== Mudule Start : ["+inObjTemp.get("Module")+"] ====================");
            					
            					// run() gets the input object serialized back to JSON text and
            					// returns its output as JSON text.
            					indata	= obj2.run(currentIdx, inObjTemp.toString());
            					String indata1			= indata;
            					boolean error_flag		= false;
                				// The loop stops after adding the current output when it contains
                				// "CallBackfunc" or when its Job equals Trans and Output.ErrorCode
                				// is not "00000000"; later modules do not run.
                				if(indata1.indexOf("CallBackfunc") >= 0){
                					error_flag = true;
                				}
                				// With a Trans name, every output is parsed; a parse failure or a
                				// non-object output lands in the catch below and turns that entry
                				// into an error object.
                				if(!StringUtil.isNull(trans)){
                					JSONObject indata1Json = new JSONObject();                				
                					indata1Json = (JSONObject) parser.parse(indata);
                					if(trans.equals(indata1Json.get("Job"))){
                						indata1Json = ((JSONObject)indata1Json.get("Output"));
                						if(!"00000000".equals((String)indata1Json.get("ErrorCode"))){
                							error_flag = true;
                						}                						
                					}
                				}
            					// 콜백 요청이나 지정한 트랜잭션의 오류가 오면 결과를 담고 중단한다
            					if(error_flag) {
            						resultList.add(parseJson(indata));
            						break;
            					}
            				}catch(Exception e) {
            					e.printStackTrace();
            					// The hand-built error object keeps the same Output.ErrorCode and
            					// Output.ErrorMessage shape as module results, so ResultList stays
            					// uniform.
            					indata = "{";
            					indata += "\n";
            					indata += "      \"Output\": {";
            					indata += "\n";
            					indata += "         \"ErrorCode\": \"8000F104\",";
            					indata += "\n";
            					indata += "         \"ErrorMessage\": \""+MultiLang.getErrorMessage("8000F104", error_lang)+"\"";
            					indata += "\n";
            					indata += "      }";
            					indata += "\n";
            					indata += "}";
            				}    
            				
                			// parseJson gives null for text that is not a JSON object, and that
                			// null is still added, so ResultList keeps one slot per module run.
                			resultList.add(parseJson(indata));
                		}                		
                		// With a cipher, ResultList is sent as one encrypted string instead of a
                		// JSON array.
                		if(seed == null) {
                			jsnObjResult.put("ResultList", resultList);                			
                		} else {
                			jsnObjResult.put("ResultList", seed.enc(resultList.toJSONString()));
                		}
                		
                		jsnObjRstStr.put("ErrorCode", "00000000");  
                		jsnObjRstStr.put("ErrorMessage", "");
                		jsnObjRstStr.put("Result", jsnObjResult);
                		// "S" returns the id so the caller can reuse this session; "E" returns an
                		// empty id; other values leave SAS_SessinID out of the reply.
                		if("S".equals(dsnc)) {
                			jsnObjResult.put("SAS_SessinID", sasSessinIdx);
                		} else if("E".equals(dsnc)) {
                			jsnObjResult.put("SAS_SessinID", "");
                		}                		
            	} else {
            		// The release below still runs for this case; a failed release is printed and
            		// the finally block removes the id either way.
            		jsnObjRstStr.put("ErrorCode", "8000F104");
            		jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage("8000F104", error_lang));
					jsnObjRstStr.put("Result", jsnObjResult);
            	}
        		
        		// Any Dsnc other than "S", including none, closes the session after one request.
        		if(!"S".equals(dsnc)) {
        			try {
        				obj2.release(); // 하나의 세션만 해제 하기
        			} catch(Exception e) {
        				e.printStackTrace();
        			} finally {
        				sessions.remove(sasSessinIdx);
            		    sessionTimes.remove(sasSessinIdx);
        			}
        		} else {
        			// Records the last-use time of a kept session; this is the only place
        			// sessionTimes gains entries.
        			sessionTimes.put(sasSessinIdx, new Date());
        		}
            }
        }
       
        // The normal path reports the elapsed seconds and notifies the listener; the early returns
        // above only notify it.
        result = jsnObjRstStr.toJSONString();
        Logger.log("http scrap end ! - currentId : "+currentId+" - 소요시간 : "+(System.currentTimeMillis() - startTime)/1000f+"초");
        notifyRunCompleted(currentId, result);
       	return result;
    }

    /**
     * Encrypts str with AES in ECB mode with PKCS5 padding and returns Base64 text. The key is
     * mckeyv's bytes in the default charset, so a 16-character ASCII key gives AES-128. Null or
     * empty input, or a key length AES rejects, gives "".
     */
    public static String aesEncrypt(String str, String mckeyv) {
    	String result 	= "";
        if(StringUtil.isNull(str) || StringUtil.isNull(mckeyv)) return result;
        try {
        	SecretKeySpec skeyspec = new SecretKeySpec(mckeyv.getBytes(), "AES"); 	
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");  

            cipher.init(Cipher.ENCRYPT_MODE, skeyspec); 
            byte[] encrypted = cipher.doFinal(str.getBytes());
            result = new String (Base64.encode(encrypted));
        } catch(Exception e) {
        	e.printStackTrace();
        	result = "";
        }
        
        return result;
    }
    
    
    /**
     * Returns null instead of throwing for bad JSON or for valid JSON that is not an object, such
     * as an array.
     */
    public static JSONObject parseJson(String  strJson){
    	JSONParser parser = new JSONParser();
    	JSONObject jsonRst = null;
        try{
        	jsonRst = (JSONObject) parser.parse (strJson);
        }catch(Exception e){}
        return jsonRst;
    }

	/**
	 * Finds a certificate by RDN and expiry date, checks its password and, on success, returns its
	 * public and private keys AES-encrypted with the caller's RandomByte value. Failures stop at
	 * the first failing step and return only an ErrorCode and ErrorMessage.
	 */
	public static String handleVerifyPassword(HttpExchange he, String verifypassword_params) throws IOException {
        String       	pubKey 					= "";
        String       	priKey 					= "";
        // errorcode starts as the wrong-password code and key_error as the not-found code; each is
        // cleared to "" only when its step succeeds, and an empty errorcode later becomes
        // "00000000".
        String 			errorcode				= "80004041";
        String			key_error				= "80004100";
        
        Headers rh				= he.getResponseHeaders();
  	    rh.set("Content-Type", "text/html;charset=UTF-8");
  	    rh.set("Access-Control-Allow-Origin", "*");
  	    	
  	    he.sendResponseHeaders(200, 0);		 	    	
        JSONParser parser 		= new JSONParser();
        JSONObject inObjTmp 	= new JSONObject();
        JSONObject jsnObjRstStr = new JSONObject();
        JSONObject inObj		= null;
        CertImplements 	verify 	= null;
        String 			rdnTmpStr		= "";
        String 			pwdTmpStr		= "";        
        String 			expDateTmpStr	= "";
        String 			randomBytesTmpStr		= "";  
        
        try {
            inObj = (JSONObject) parser.parse(verifypassword_params);      
        } catch (Exception e) {
            inObj = null;              
        }

        // An empty JSON object is treated like unreadable input.
        if(inObj == null || inObj.isEmpty()) {
        	errorcode = "80000001";
        } else {                	
        	JSONObject logObj = new JSONObject(inObj);
        	logObj.remove("Password");
        	Logger.log("inData : " + logObj.toJSONString());
            
            try {
            	rdnTmpStr		= trimToEmpty((String) inObj.get("RDN"));
            	pwdTmpStr		= trimToEmpty((String) inObj.get("Password"));
            	expDateTmpStr	= trimToEmpty((String) inObj.get("ExpiryDate"));
            	randomBytesTmpStr	= trimToEmpty((String) inObj.get("RandomByte"));
            	
            } catch (Exception e) {
            	e.printStackTrace();
            }
            
            // The RDN is checked before the password, so a request missing both gets the RDN
            // error.
            if(StringUtil.isNull(rdnTmpStr)) {
                errorcode = "80004000";
            } else {
                if(StringUtil.isNull(pwdTmpStr)) {
                    errorcode = "80004040";
                } else {                
                	// The certificate search takes a JSON object with Korean keys for name,
                	// password and expiry date.
                	inObjTmp.put("이름", rdnTmpStr);
                	inObjTmp.put("비밀번호", pwdTmpStr);
                	inObjTmp.put("만료일자", expDateTmpStr);                	
                	verify		= new CertImplements();
                	
                	try {
                		// An exception from findCert is printed and counted as not found.
                		if(verify.findCert(inObjTmp.toJSONString())) {
                			System.out.println("인증서 찾기 성공");
                			key_error = "";               			
                		}
                	} catch(Exception e) {
        				e.printStackTrace();
        			}
                	
              		// The return reply has no Result entry and no keys.
              		if(!StringUtil.isNull(key_error)) {
              			jsnObjRstStr.put("ErrorCode", key_error);
                        jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage(key_error, ""));
                        return jsnObjRstStr.toJSONString(); 
              		}    

                	try {
                		// Success copies key_error into errorcode; key_error is "" at this point,
                		// so errorcode becomes "" and maps to "00000000" below.
                		if(verify.verifyPassword(pwdTmpStr)) {
                			System.out.println("비밀번호 검증 성공");
                			errorcode = key_error;               			
                		}
                	} catch(Exception e) {
        				e.printStackTrace();
        			}

                	if(!StringUtil.isNull(errorcode)) {
                		jsnObjRstStr.put("ErrorCode", errorcode);
                        jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage(errorcode, ""));
                        return jsnObjRstStr.toJSONString();
                	} 
                }
            }
        }

        // Only the success path reaches this with an empty code, which means verify was set and
        // verified here.
        if(StringUtil.isNull(errorcode)) errorcode = "00000000";
        
        if(!errorcode.equals("00000000")) {
        	jsnObjRstStr.put("ErrorCode", errorcode);
        	jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage(errorcode, ""));
        } else {
        	// The private key data goes to Base64 before encryption; with an empty RandomByte,
        	// aesEncrypt returns "" for both keys.
        	pubKey = verify.getPublicKey();
        	priKey = new String(Base64.encode(verify.getPrivateKeyData()));
        	// 키는 RandomByte 값으로 AES 암호화하여 돌려준다
        	String pubKeyTmp = aesEncrypt(pubKey, randomBytesTmpStr);
			String priKeyTmp = aesEncrypt(priKey, randomBytesTmpStr);
        	jsnObjRstStr.put("PubKey", pubKeyTmp);
            jsnObjRstStr.put("PriKey", priKeyTmp);
            jsnObjRstStr.put("ErrorCode", errorcode);
            
        	jsnObjRstStr.put("ErrorCode", errorcode);
        	jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage(errorcode, ""));
        }
       
        return jsnObjRstStr.toJSONString();
    }

	/**
	 * Stores, reads or deletes a file named by Token under a UserConfig folder, with Job choosing
	 * SET, GET or CLEAR. When random-bytes is present, SET decrypts Data before writing and GET
	 * encrypts the contents before replying. Only GET adds a Result entry.
	 */
	public static String handleLocalData(HttpExchange he, String setclear_params) throws IOException, URISyntaxException {
    	String       errorcode 			= null;
        Headers rh	= he.getResponseHeaders();
        rh.set("Content-Type", "text/html;charset=UTF-8");
        rh.set("Access-Control-Allow-Origin", "*");
        he.sendResponseHeaders(200, 0);
        
        JSONParser parser 			= new JSONParser();
    	JSONObject jsnObjRstStr 		= new JSONObject();
    	JSONObject jsnObjResult 		= new JSONObject();
 	    JSONObject inObj				= null;
 	    
    	String jobTmpStr 			= "";
    	String tokenTmpStr 			= "";
    	String dataTmpStr 			= "";
    	String randomBytesTmpStr	= "";
    	
    	String systemPathStr = "";
		// An os.name starting with "Mac", such as "Mac OS X", selects the user's Documents folder;
		// every other system uses the folder that holds this class's jar.
		if(System.getProperties().getProperty("os.name").length() >= 3 && System.getProperties().getProperty("os.name").substring(0, 3).compareToIgnoreCase("MAC") == 0){
			// Mac에서는 사용자 문서 폴더 아래를 사용한다
			systemPathStr = "/Users/"+System.getProperties().getProperty("user.name")+"/Documents/Examplesoft/iSASService" + "/";
		} else {
			// 그 외에는 jar 파일이 있는 폴더를 사용한다
			CodeSource codeSource = HttpTask.class.getProtectionDomain().getCodeSource();
			File jarFile;
			try {
				jarFile = new File(codeSource.getLocation().toURI().getPath());
			} catch (URISyntaxException e1) {
				throw e1;
			}
			// The folder holding the jar or class directory; a relative "/UserConfig" is added to
			// it below.
			systemPathStr = jarFile.getParentFile().getPath();
		}
    	Logger.log("UserConfig Dir Path ["+systemPathStr+"]");
    	
        try {        	
            inObj = (JSONObject) parser.parse(setclear_params);
        } catch (Exception e) {
            inObj = null;
        }
        
        if(inObj == null || inObj.isEmpty()) {
        	errorcode = "80000001";
        } else {        	
    		JSONObject logIn = new JSONObject(inObj);
    		logIn.remove("Data");
    		logIn.remove("random-bytes");
    		Logger.log("inData : " +logIn.toJSONString());    			
    		
    		try {
    			// Job is upper-cased, so "set" works; the Token is then stripped of every
    			// character outside the listed class, which removes slashes and dots from the file
    			// name.
    			jobTmpStr 			= trimToEmpty((String) inObj.get("Job")).toUpperCase();
    			tokenTmpStr 		= trimToEmpty((String) inObj.get("Token"));
    			dataTmpStr 			= trimToEmpty((String) inObj.get("Data"));
    			randomBytesTmpStr 	= trimToEmpty((String) inObj.get("random-bytes"));
    		} catch (Exception e) {
    			e.printStackTrace();	
    		}
    		// 들어온 값에서 특수문자를 모두 지워버린다. '\\#%+^_!@$`{}
    		tokenTmpStr			= tokenTmpStr.replaceAll("[^가-힣xfe0-9a-zA-Z\\s]", "");
    		
    		// Checks run in order and overwrite each other, so the last failing one wins: an empty
    		// Job with an empty Token ends as 80001002, not 80001001 or 80001003.
    		if(StringUtil.isNull(jobTmpStr)) errorcode = "80001001";
    		if(StringUtil.isNull(tokenTmpStr)) errorcode = "80001003";
    		
    		// GET and CLEAR need no Data; SET needs Data that is not empty.
    		if("SET".equals(jobTmpStr)) {
    			if(StringUtil.isNull(dataTmpStr)) errorcode = "80001004";
    		} else if("GET".equals(jobTmpStr) || "CLEAR".equals(jobTmpStr)) {
    			
    		} else {
    			errorcode = "80001002";
    		}
    		
    		// The folder is created only after all checks pass.
    		if(StringUtil.isNull(errorcode)) {
    			File localData = new File(systemPathStr+"/UserConfig");
    			if(!localData.exists()){
    				localData.mkdirs();
    				Logger.log("localData 폴더를 생성합니다.");
    			} else {
    				Logger.log("localData 폴더가 존재합니다.");
    			}
    			
    			// The filtered Token is the file name inside UserConfig, so the same Token later
    			// reads or deletes the same file.
    			File localFile = new File(localData.getAbsolutePath() + "/" + tokenTmpStr);
    			
    			Logger.log("localFile AbsolutePath ["+localFile.getAbsolutePath()+"]");
    			
    			if("SET".equals(jobTmpStr)){
    				try {
    					Logger.log("===== 파일 저장을 시작합니다 =====");
    					// The same prefix and Base64 mode as in handleScrap are used, so data
    					// encrypted by a scrap reply can be sent back here.
    					if(!StringUtil.isNull(randomBytesTmpStr)) {
    						SeedPublic seed = new SeedPublic();
    						seed.driveKeyFromByteArray(Base64.decode(randomBytesTmpStr));
    						seed.setPrefix("|SASAPI_Encrypt|");
    						seed.setBinaryMode(AbstractCrypto.BASE64_MODE);
    						dataTmpStr = seed.dec(dataTmpStr);
    						Logger.log("decrypted Data [" + dataTmpStr.length() + " chars]");
    					}
    					Files.writeBytes(localFile, dataTmpStr.getBytes("UTF-8"));
    				} catch (Exception e){
    					e.printStackTrace();
    					errorcode = "80001007";
    				}    				
    			} else if("GET".equals(jobTmpStr)){
    				// A missing file gives 80001006 for GET; CLEAR uses 80001010 for the same
    				// case.
    				if(!localFile.exists()){
    					Logger.log("[" + tokenTmpStr + "] 파일이 존재하지 않습니다.");
    					errorcode = "80001006";
    				} else {
    					try {
    						Logger.log("===== 파일 조회를 시작합니다 =====");
    						dataTmpStr = new String(Files.readBytes(localFile), "UTF-8");
    						if(!StringUtil.isNull(randomBytesTmpStr)) {                    						
    							SeedPublic seed = new SeedPublic();
    							seed.driveKeyFromByteArray(Base64.decode(randomBytesTmpStr));
    							seed.setPrefix("|SASAPI_Encrypt|");
    							seed.setBinaryMode(AbstractCrypto.BASE64_MODE);
    							dataTmpStr = seed.enc(dataTmpStr);
    							Logger.log("encrypted Data ["+dataTmpStr+"]");
    						}
    						jsnObjResult.put("Data", dataTmpStr);
	    		            jsnObjRstStr.put("Result", jsnObjResult);
    					} catch (Exception e) {
    						e.printStackTrace();
    						errorcode = "80001008";	
    					}
    				}
    			} else if("CLEAR".equals(jobTmpStr)){
    				Logger.log("===== 파일 삭제를 시작합니다 =====");
    				// A failed delete leaves the file in place and reports 80001009.
    				if(localFile.exists()){
    					if(localFile.delete()){
    						Logger.log("[" + tokenTmpStr + "] 파일 삭제를 성공하었습니다.");
    					} else {
    						Logger.log("[" + tokenTmpStr + "] 파일 삭제를 실패하였습니다.");
    						errorcode = "80001009";
    					}
    				} else {
    					Logger.log("[" + tokenTmpStr + "] 파일이 존재하지 않습니다.");
    					errorcode = "80001010";
    				}
    			}
    		}
        }
        
		// ErrorMessage is always added, including "00000000" on success.
		if(StringUtil.isNull(errorcode)) errorcode = "00000000";

        jsnObjRstStr.put("ErrorCode", errorcode);
        jsnObjRstStr.put("ErrorMessage", MultiLang.getErrorMessage(errorcode, ""));
        
        return jsnObjRstStr.toJSONString();
    }
    
   /**
    * Static accessors give outside code direct access to the live maps; changes made through them
    * affect this task's sessions.
    */
   public static Map getSessions(HttpTask task) {
    	return task.sessions;
   }
    
   public static Map getSessionTimes(HttpTask task) {
    	return task.sessionTimes;
   }

   /**
    * Typed views of the same raw maps; nothing checks the entry types, which come from the puts in
    * handleScrap.
    */
   public Map<String, SASManager> getSessions() {
    	return sessions;
   }

   public Map<String, Date> getSessionTimes() {
    	return sessionTimes;
   }
    
   public static String extractOrigin(String url) {
    	
    	String referer_data = "";
    	if(StringUtil.isNull(url)) {
    		return "";
    	}
    	
    	try {
    		url = url.trim();
    		url = URLDecoder.decode(url, "UTF-8");
    		// Undoes text whose UTF-8 bytes were read as ISO-8859-1 chars, so a non-ASCII host
    		// comes out as the intended characters.
    		referer_data = new String(url.getBytes("iso-8859-1"),"utf-8");
    	} catch (UnsupportedEncodingException e) {
			return url;
		}
    	try {
    		if(!("".equals(referer_data))) {
    			URL referer_url = null;
    			referer_url = new URL(referer_data);
    			// After a MalformedURLException, referer_data still holds the decoded text.
    			referer_data = referer_url.getProtocol()+"://"+referer_url.getHost();
    		} 
    	} catch (MalformedURLException e) {
    		// URL 형식이 아니면 디코딩한 값을 그대로 쓴다
		}
    	
    	return referer_data;
    }
   
   /**
    * Returns "" for anything StringUtil.isNull reports, so later calls on the result never see
    * null.
    */
   public static String trimToEmpty(String str) {
	   if(StringUtil.isNull(str)) {
		   return "";
	   }
	   return str.trim();
   }
    
   /**
    * Called on every exit of handleScrap that has a result, including the early error returns.
    */
   public static void notifyRunCompleted(int requestId, String jsonStr) {
    	if(sessionListener != null) {
    		sessionListener.onSASRunCompleted(requestId, jsonStr);
    	}
   }	
	
}
