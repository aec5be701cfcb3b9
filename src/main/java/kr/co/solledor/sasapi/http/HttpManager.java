package kr.co.solledor.sasapi.http;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import kr.co.solledor.sasapi.SASManager;
import kr.co.solledor.sasapi.cert.SASASN1SP;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Convertor;
import kr.co.solledor.sasapi.util.GZip;
import kr.co.solledor.sasapi.util.StringUtil;
import kr.co.solledor.sasapi.util.byteCompress;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class HttpManager {
  public  CookieManager             cookieManager          = null;
  public  boolean                   disconnected           = false;
  public  HttpURLConnection         connection             = null;
  public  long                      elapsedTotal           = 0;
  public  int                       retryCount             = 0;
  public  String                    referer;
  public  byte[]                    responseBytes          = null;
  public  String                    result;
  public  String                    lastHost;
  /**
   * Shared by all instances and changed through setReadTimeout.
   */
  public  static int                readTimeout            = 30000;
  public  String                    responseHeaders        = "";
  public  String                    prevResponseHeaders    = "";
  public  int                       statusCode             = 0;
  
  public HttpManager() {
    // Cookies are accepted only from the server that sent them; this store is what makeCookie and
    // saveCookies use.
    this.cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);     
  }
  
  public static String extractHost(String aHost)
  {
      String rtnStr = aHost;
      try
      {
          if(StringUtil.isNull(aHost)){
              return "";
          }
          
          if(!aHost.startsWith("http") && !aHost.startsWith("https")) {
              aHost = "http://" + aHost;
          }
          // 호스트 추출에 실패하면 보정된 주소를 그대로 반환
          rtnStr = aHost;
          
          URL url = new URL(aHost.trim());
          rtnStr = url.getHost(); 
          rtnStr = rtnStr.trim();
      } catch (MalformedURLException e) {
          Logger.log("HttpManager getHost - MalformedURLException : " + e.getMessage());
      } catch (Exception e) {
          Logger.log("HttpManager getHost - Exception : " + e.getMessage());
      }
      
      return rtnStr;
  }
  
  /** 
   * <p><b>설명</b></p>쿠키 관리 
   * <p><br>
   * - 요청 후 응답 받은 쿠키를 같은 호스트에 대해서 재사용하기 위해 변수를 별도로 만들어서 관리
   * </p>
   * @hide
   */
  private String makeCookie(String aUrl, String aPath)
  {
      String rtnCookie = "";
      Logger.log("makeCookie host : (" + aUrl + ")");
      
      aUrl = extractHost(aUrl);
      
      CookieManager ck = cookieManager;
      if(null != ck)
      {
          try{
              List<URI> listUri = ck.getCookieStore().getURIs();
              if(listUri != null && listUri.size() > 0)
              {
                  for(URI uri:listUri)
                  {
                      // host 로 요청한 url 을 비교해서 같은 경우만 처리한다.
                      String uriHost = uri.toString();
                      if(!aUrl.equals(uriHost) && !aUrl.endsWith("." + uriHost))
                      {
                          continue;
                      }
                      
                      List<HttpCookie> listCookie = ck.getCookieStore().get(new URI(uri.toString()));
                      
                      if(listCookie != null && listCookie.size() > 0)
                      {
                          for(HttpCookie hc:listCookie)
                          {
                              // path 가 null 인 경우도 포함 한다.
                              if( StringUtil.isNull(hc.getPath()) || StringUtil.isNull(aPath) || aPath.contains(hc.getPath()))
                                        {
                                            rtnCookie =rtnCookie + hc + "; ";
                                        }
                          }
                      }
                  }
              }
          }
          catch(Exception e)
          {
              Logger.log("HttpCookieManager makeCookie - Exception : " + e.getMessage());
          }
          
          // Removes the trailing separator, e.g. "a=1; b=2; " becomes "a=1; b=2".
          if(rtnCookie.length()>1){
              rtnCookie = rtnCookie.substring(0,rtnCookie.length()-2);
          }
      }
      
      Logger.log("makeCookie cookie : (" + rtnCookie + ")");
      return rtnCookie;
  }

    /**
     * <p><b>설명</b></p>URL Encoding String Parameter 디코딩 함수
     * @param  aParam String[] Key/Value 형식의 배열
     * @return String - 디코딩에 성공하면 디코딩된 문자열이 리턴되고 실패시에는 디코딩 처리를 하지 않은 문자열이 리턴
     */
    public static String decodeUrlParam(String[] aParam) {
        String rtnStr = aParam[0];
        
        if (aParam.length == 2) {
            try {
                rtnStr = URLDecoder.decode(rtnStr, aParam[1]);
            } catch(UnsupportedEncodingException ignore) {
                ignore.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                rtnStr = URLDecoder.decode(rtnStr, "UTF-8");
            } catch(UnsupportedEncodingException ignore) {
                ignore.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rtnStr;
    }
   
  /**
   * <p><b>설명</b></p>URL Encoding String Parameter 인코딩 함수
   * <p><br>
   * - URLEncoder.encode(파라메터) 함수를 호출하여 문자열을 인코딩한다. <br>
   * </p>
   * @param  aParam String[] Key/Value 형식의 배열
   * @return String - 인코딩된 문자열, 입력 문자열이 비어 있으면 빈 문자열이 리턴
   * @exception UnsupportedEncodingException 지원하지 않는 인코딩인 경우
   */
    public static String encodeUrlParam(String[] aParam, boolean encodeAll)
    {
        try
        {
            String tempParam = aParam[0];
            if(StringUtil.isNull(tempParam)) {
                return "";
            }
            
            if(aParam.length == 2){
               if(StringUtil.isNull(aParam[1])) {
                   tempParam = URLEncoder.encode(tempParam, "UTF-8");
               } else {
                   tempParam = URLEncoder.encode(tempParam, aParam[1]);
               }
            }
            else{
                tempParam = URLEncoder.encode(tempParam, "UTF-8");
            }
            
            if(encodeAll) {
              return tempParam;
            } else {
              // '=' 는 인코딩 하지 않는다.
              return tempParam.replaceAll("%3D", "=");
            }
        }
        catch(UnsupportedEncodingException e)
        {
            // 선언 없이 호출부로 그대로 전달
            throw sneakyThrow(e);
        }
    }

  /** 
   * <p><b>설명</b></p>쿠키 관리 
   * <p>Set-Cookie 를 파싱하여 쿠키를 관리합니다. 
   * <br>HttpUrlConnection 객체 통해서 쿠키를 가져와 field key 값 중 set-cookie 포함되어 있는지 여부로 파싱을 합니다.</p>
   * @hide
   * @exception URISyntaxException 
   */
  private void saveCookies(final HttpURLConnection aUrlConnection) throws URISyntaxException {
    if(aUrlConnection == null) {
        return;
    }
    
    String host = extractHost(aUrlConnection.getURL().toString());
    
    Map<Integer, Boolean> isCookieVer1 = new HashMap<Integer, Boolean>();
    lastHost = host;
    List<String> saveList = new ArrayList<String>();
    List<String> cookieHeaderList = new ArrayList<String>();
    
    String key = null;
    String val = null;
    JSONObject jsonHeaders = new JSONObject();
    int i = 0;
    int k = 1;
    // Header index 0 is the status line with a null key. The loop stops at the first index where
    // both key and value are null.
    do {
        key = aUrlConnection.getHeaderFieldKey(i);
        val = aUrlConnection.getHeaderField(i);
        
        if(key == null && val == null) {
            break;
        }
        Logger.log(" Key : " + key + " ,Value : " + val);
        jsonHeaders.put(key, val);
        
        if(!StringUtil.isNull(key) && key.toUpperCase().indexOf("SET-COOKIE")>=0) {
            Boolean isVer1 = false;
            if(val.indexOf("Version=1;") >= 0 && val.indexOf("\"") == -1)
            {
                // 따옴표 없이 Version=1 로 표시된 쿠키
                isVer1 = true;
            }
            cookieHeaderList.add(val);
            // The key is the 1-based position of the header in cookieHeaderList, so k starts at 1
            // to read it back in the same order.
            isCookieVer1.put(cookieHeaderList.size(), isVer1);
        }
        i++;
    } while(true);
    
    if (!jsonHeaders.isEmpty()) {
        // The previous headers are kept one step back, so prevResponseHeaders always holds the
        // response before the latest one that had headers.
        this.prevResponseHeaders = this.responseHeaders;
        this.responseHeaders = jsonHeaders.toJSONString(); 
    } else {
        responseHeaders = "";
    }
    
    if(cookieHeaderList.size() > 0)
    {
        CookieManager cookieManager = this.cookieManager;
        for (String cookieHeader : cookieHeaderList) {
            try {
                    List<HttpCookie> cookls = null;
                cookls = HttpCookie.parse(cookieHeader);
                if(cookls!=null && cookls.size()>0) {
                    // Only the first cookie parsed from each header is used.
                    HttpCookie cookie = cookls.get(0);
                        
                    if(isCookieVer1.get(k) == true){
                        // Version=1 로 표시된 쿠키는 버전 0 으로 처리
                        cookie.setVersion(0);
                    }
                        
                    if(cookie != null)
                    {
                        int v = 0;
                        try {
                            v = cookie.getVersion();
                        } catch(Exception e) {
                            v = 0;
                        }
                        String domain = cookie.getDomain();
                        // The cookie is copied with name, value, version, domain, path and max-age
                        // only; other attributes of the parsed cookie are dropped.
                        HttpCookie tmpHc = new HttpCookie(cookie.getName(), cookie.getValue());
                        tmpHc.setVersion(v);
                        tmpHc.setDomain(domain);
                        tmpHc.setPath(cookie.getPath());
                        tmpHc.setMaxAge(cookie.getMaxAge());
                            
                        // A missing domain, or one without a dot, falls back to the request host,
                        // and a leading dot is removed. Example: ".example.com" becomes
                        // "example.com".
                        if (domain == null || "".equals(domain) || domain.indexOf(".") == -1)
                        {
                            domain = host;
                        }
                            
                        if(domain.startsWith(".")) {
                            domain = domain.substring(1, domain.length());
                        }
                            
                        // An empty quoted value, or any value containing "delete", removes the
                        // cookie instead of storing it.
                        if (tmpHc.getValue().equals("\"\"") || tmpHc.getValue().contains("delete")) { // 쿠키 삭제.
                              cookieManager.getCookieStore().remove(new URI(domain), tmpHc);
                              continue;
                        } else {
                            cookieManager.getCookieStore().add(new URI(domain), tmpHc);
                            saveList.add(domain);
                        }
                    }
                }
                    
                // 다음 Set-Cookie 헤더 순번
                k++;
                
            } catch (NullPointerException e) {
                e.printStackTrace();
                Logger.log("HttpCookieManager saveCookie - NullPointerException : " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("HttpCookieManager saveCookie - Exception : " + e.getMessage());
            }
        }
        
        // 쿠키가 저장된 도메인별로 저장 결과를 기록
        if(saveList.size() > 0)
        {
            HashSet<String> hs = new HashSet<String>(saveList);
            List<String> list = new ArrayList<String>(hs);
            for(i = 0; i < list.size(); i++)
            {
                Logger.log("cookieManager saveCookie - getCookieStore() URI : " + list.get(i) + ", COOKIE : " + cookieManager.getCookieStore().get(new URI(list.get(i))));
            }
        }
    }
  }
  
    /**
     * 
     * <p><b>설명</b></p> HttpManager 내부의 Send Request 처리 함수
     * <p><br>
     * - 파라메터가 비어 있으면 GET, 아니면 POST 로 전송하고 응답과 쿠키를 저장한다.<br>
     * - 리다이렉트(301, 302, 303)는 GET 으로 다시 요청한다.
     * </p>
     * @param  aUserAgent String User Agent(사용자 에이전트) 또는 요청 헤더 JSON
     * @param  aUrl String 접속할 URL 
     * @param  aParam String 전송 데이터
     * @param  aTlsMode int TLS 처리 방식 (0:TLS 전용 소켓 팩토리 적용, 1:신뢰 인증기관 TrustManager 적용, -1:기본)
     * @param  aContentType int 전송 데이터 형식 (0:문자열, 1:hex 문자열, 2:압축)
     * @return boolean - URL 처리 성공 여부
     */
    private boolean sendRequest(String aUserAgent, String aUrl, String aParam, int aTlsMode, final int aContentType)
    {
        if(this.disconnected) {
            return false;
        }
        
        long start = System.currentTimeMillis();
        CookieHandler tmpCookieHandler = CookieHandler.getDefault();
        HttpURLConnection httpConn = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        
        try
        {
             // The process-wide CookieHandler is cleared for the whole request so the platform
             // does not add or store cookies on its own; cookies go only through makeCookie and
             // saveCookies. The finally block always restores the previous handler, even on
             // failure.
             CookieHandler.setDefault(null);
             
             if(aUserAgent == null) {
                  Logger.log("post(" + aUrl + ") + data(" + aParam + ")");
             } else {
                  Logger.log("postWithUserAgent(" + aUrl + ") + data(" + aParam + ")");
             }
            
             String host = "";
             String path = "";
             if(aUrl.startsWith("http://")){
                 host = aUrl.substring(7);
             }else if(aUrl.startsWith("https://")){
                 host = aUrl.substring(8);
             }
             
             if(host.indexOf("/") > 0){
                 path = host.substring(host.indexOf("/"));
                 host = host.substring(0, host.indexOf("/"));
             }
             
             URL url = new URL(aUrl);
             Proxy proxy = SASManager.getProxy();
             if(proxy != null) {
                httpConn = (HttpURLConnection) url.openConnection(proxy);
             } else {
                httpConn = (HttpURLConnection) url.openConnection();
             }
            
             this.connection = httpConn;
             
             // Mode 0 replaces the process-wide default SSL socket factory, not just this
             // connection's. The wrapper therefore stays in effect for later HTTPS connections
             // from any instance.
             if(aTlsMode == 0)
             {
                 SSLSocketFactory NoSSLv3Factory = new TLSOnlySocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
                 HttpsURLConnection.setDefaultSSLSocketFactory(NoSSLv3Factory);
             }
             else if(aTlsMode == 1)
             {
                 // 신뢰 인증기관 기반 TrustManager 로 SSL 소켓 팩토리 구성
                 SSLContext sslContext = SSLContext.getInstance("TLS");
                 TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                 // Mode 1 sets its factory only on this connection, built from the trusted
                 // certificate authorities supplied by SASManager. The cast assumes an https URL.
                 tmf.init(SASManager.getTrustedCertificateAuthority());
                 TrustManager[] trustManager = tmf.getTrustManagers();
                 
                 sslContext.init(null, trustManager, null);
                 ((HttpsURLConnection) httpConn).setSSLSocketFactory(sslContext.getSocketFactory());
             }
              
             httpConn.setConnectTimeout(30000);
             httpConn.setReadTimeout(readTimeout);
             // Redirects are followed by hand so that saveCookies sees the Set-Cookie headers of
             // the 3xx response before the next hop is requested.
             httpConn.setInstanceFollowRedirects(false);
            
             String cookie = makeCookie(host, path);
             if(!StringUtil.isNull(cookie))
             {
                 httpConn.setRequestProperty("Cookie", cookie);
             }
             
             if(referer != null)
             {
                 if(referer.length() > 0) {
                     httpConn.setRequestProperty("Referer", referer);
                 }
             }
             
            if(aUserAgent != null)
            {
                 JSONParser jsonParser = new JSONParser();
                 
                 try {
                     // JSON 이면 각 항목을 요청 헤더로, 아니면 User-Agent 로 설정
                     if(!aUserAgent.equals("undefined")) {
                         JSONObject userAgentList = (JSONObject) jsonParser.parse(aUserAgent);
                         Set<?> set = userAgentList.keySet();
                         Iterator<?> it = set.iterator();
                         String userKey = null;
                         while(it.hasNext()) {
                             userKey = (String) it.next();
                             httpConn.setRequestProperty(userKey, (String) userAgentList.get(userKey));
                         }
                     }
                 } catch(Exception e) {
                     httpConn.setRequestProperty("User-Agent", aUserAgent);
                 }
            }
            
            if(aParam.equals("")) {
                 httpConn.setRequestMethod("GET");
            } else {
                 httpConn.setDoInput(true);
                 httpConn.setDoOutput(true);
                 
                 OutputStream os = null;
                  BufferedWriter writer = null;
                  BufferedOutputStream bos = null;
                  try {
                        os = httpConn.getOutputStream();
                        // aContentType 0 writes the text as UTF-8, 1 sends the bytes from a hex
                        // string, and 2 sends the compressed form of the string.
                        if(aContentType == 0) {
                        	writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                            writer.write(aParam);
                            writer.flush();
                        } else {
                            byte[] bData = null;
                            if(aContentType == 1) {
                                bData = Convertor.hexToByteArray(aParam);
                            } else if(aContentType == 2) {
								bData = byteCompress.xPlatformDeFlate(aParam);
                            }
                        	bos = new BufferedOutputStream(httpConn.getOutputStream());
                        	bos.write(bData, 0, bData.length);
                        	bos.flush();
                        }
                  } finally {
                      SASASN1SP.streamClose(bos);
                      SASASN1SP.streamClose(writer);
                      SASASN1SP.streamClose(os);
                  }
            }
          
            String cType = "";
            String charset = "";
            // Reading a response header makes the connection send the request, so the body has to
            // be written before this point. Example: "text/html; charset=EUC-KR" gives charset
            // "EUC-KR". Without a charset, UTF-8 is used.
            cType = httpConn.getHeaderField("content-type");
            if((cType != null) && (cType.indexOf("charset=") > 0)) {
                 cType.replace(" ", "");
                 int index = cType.indexOf("charset=") + 8;
                 if(cType.indexOf(";", index) > 0) {
                     charset = cType.substring(index, cType.indexOf(";", index));
                 } else {
                     charset = cType.substring(index);
                 }
            }
            
            if(charset.length() == 0) {
                 charset = "UTF-8";
            }
            
            //gzip 처리
            boolean isGzip = false;
            String cEncode = httpConn.getHeaderField("Content-Encoding");
            if(cEncode != null) {
                cEncode.replace(" ", "");
                if(cEncode.contains("gzip")){
                    isGzip = true;
                }
            }
            
            // Error statuses make getInputStream throw, so the error stream is read instead. An
            // SSLException is re-thrown so the TLS retry branch below can handle it.
            try{
                is = httpConn.getInputStream();
              }catch(SSLException e){
                  Logger.log("SSLException : " + e.getMessage());
                throw e;
              }catch(Exception e){
                Logger.log("Logger var14 : " + e.getMessage());
                is = null;
              }
            
            if (is == null) {
                is = httpConn.getErrorStream();
            }
            
            // The body is always read whole into memory, and gzip is undone only when
            // Content-Encoding says so. responseBytes keeps the raw decoded bytes so GetResult can
            // decode them again with another charset.
            if(is != null) {
                    baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    for(;;) {
                        int nReads = is.read(buf);
                        if(0 > nReads) { 
                             break;
                        }
                        baos.write(buf, 0, nReads);
                    }
                    baos.flush();
                    
                    byte[] gzbuf = null;
                    if(isGzip) {
                         gzbuf = GZip.unzip(baos.toByteArray());
                    } else {
                         gzbuf = baos.toByteArray();
                    }
                 
                    this.responseBytes = gzbuf;
                    try{
                        this.result = new String(gzbuf, charset).trim();
                    }catch(Exception e){
                        e.printStackTrace();
                        // Falls back to UTF-8 when the charset named by the server is not
                        // supported.
                        this.result = new String(gzbuf, "UTF-8").trim();
                    }
            } else {
                this.result = "";
            }
            
            if(!aUrl.contains("vendor.example")){
                // Referer 는 쿼리 문자열을 제외하고 저장
                if(aUrl.indexOf("?") > 0) {
                    this.referer = aUrl.substring(0, aUrl.indexOf("?"));
                } else {
                    this.referer = aUrl;
                }
            }
            
            // 리턴 대상 쿠키 저장
            saveCookies(httpConn);
            
            Logger.log("_responseHeaders : " + this.responseHeaders);
            
            this.statusCode = httpConn.getResponseCode();
            Logger.log("connection.getResponseCode() : " + statusCode);
            Logger.log("connection.getHeaderField(Location) : " + httpConn.getHeaderField("Location"));
            
            if(statusCode == HttpsURLConnection.HTTP_MOVED_TEMP 
                    || statusCode == HttpsURLConnection.HTTP_MOVED_PERM
                    || statusCode == HttpsURLConnection.HTTP_SEE_OTHER){
                //Redirect 되는 경우, URL을 변경해서 다시 접속할 수 있도록
                URL baseUrl = httpConn.getURL();
                
                String location = httpConn.getHeaderField("Location");
                if(location != null && location.length() > 0){
                    // The counter is reset here so each hop of a redirect chain gets its own TLS
                    // retries.
                    this.retryCount = 0;
                    URL target = new URL(baseUrl, location);
                    
                    // 리다이렉트 대상은 GET 으로 다시 요청
                    boolean isSuccess = sendRequest(aUserAgent, target.toString(), "", -1, aContentType);
                    return isSuccess;
                }
            }
            
            this.retryCount = 0;
            return true;
        }
        catch (SSLException e)
        {
            // 인증서, 핸드셰이크, 프로토콜 오류는 최대 2회까지 다른 TLS 설정으로 재시도
            boolean isRetrySuccess = false;
            
            this.retryCount++;
            
            // This assumes the SSLException carries a message.
            String errorMessage = e.getMessage().toUpperCase();
            if(errorMessage.contains("CERTIFICATION PATH") && retryCount <= 2) {
              isRetrySuccess = sendRequest(aUserAgent, aUrl, aParam, 1, aContentType);
            }
            else if((errorMessage.contains("HANDSHAKE") || errorMessage.contains("CONNECTION CLOSED BY PEER")) && retryCount <= 2) {
                isRetrySuccess = sendRequest(aUserAgent, aUrl, aParam, 0, aContentType);
            }
            else if(errorMessage.contains("PROTOCOL_VERSION") && retryCount <= 2) {
                System.setProperty("https.protocols", "TLSv1.1,TLSv1.2");
                isRetrySuccess = sendRequest(aUserAgent, aUrl, aParam, 0, aContentType);
            }
            else {
              e.printStackTrace();
              this.retryCount = 0;
            }
            
            return isRetrySuccess;
        }
        catch(Exception e)
        {
            if(!this.disconnected) {
              e.printStackTrace();
            }
            
            return false;
        }
        catch(Throwable e)
        {
            e.printStackTrace();
            
            return false;
        }
        finally
        {
            // Runs on every path, including the recursive calls, so elapsedTotal adds up the time
            // of each nested request.
            CookieHandler.setDefault(tmpCookieHandler);
            
            long end = System.currentTimeMillis();
            this.elapsedTotal += (end - start);
            Logger.log("HttpManager.post elapsed time : [" + (end - start) + "], total : [" + this.elapsedTotal + "]");
            
            if(httpConn != null) {
                httpConn.disconnect();
            }
            
            try {
                SASASN1SP.streamClose(is);
                SASASN1SP.streamClose(baos);
            } catch(Throwable ignore) {
                return false;
            }
        }
    }
    
    
    /**
     * <p><b>설명</b></p> 바이트 데이터를 문자열로 변환하여 반환하는 함수
     * <p><br>
     * - 입력 문자열 파라메터가 있을 경우에는 그 입력 문자열 타입으로 변환을 시도함. <br>
     * - 변환에 실패하면 멤버변수 result에 저장되어 있던 문자열을 반환함.(입력 문자열 파라메터가 없을 경우에는 바로 멤버변수 result 반환)
     * </p>
     * 
     * @param  aCharSet String 문자열 변환을 위한 입력 문자열 타입
     * @return String - 변환된 문자열 반환
     */
    public String GetResult(String aCharSet) {
        if((this.responseBytes != null) && (!StringUtil.isNull(aCharSet))) {
             try {
                  String tmp = new String(this.responseBytes, aCharSet).trim();
                  return tmp;
             } catch(UnsupportedEncodingException e) {
             }
        }
        
        return this.result;
    }
   
    /**
     * <p><b>설명</b></p> URLDecoder.decode(Object) 함수 호출
     * <p><br>
     * - URLDecoder.decode(파라메터) 함수를 호출하여 문자열을 디코딩한다. <br>
     * </p>
     * 
     * @param Object...
     * @return String - 디코딩에 성공하면 디코딩된 문자열이 리턴되고 실패시에는 디코딩 처리가 되지 않은 문자열이 리턴
     */
    public String URLDecode(Object...aParam) {
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return decodeUrlParam(paramList.toArray(new String[paramList.size()]));
    }
   
    /**
     * <p><b>설명</b></p> URLEncoder.encode(Object) 함수 호출
     * <p><br>
     * - URLEncoder.encode(파라메터) 함수를 호출하여 문자열을 인코딩한다. <br>
     * - 단, "=" 는 인코딩 하지 않는다.
     * </p>
     * 
     * @param Object...
     * @return String - 인코딩된 문자열, 입력 문자열이 비어 있으면 빈 문자열이 리턴
     */
    public String URLEncode(Object ...aParam) {
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return encodeUrlParam(paramList.toArray(new String[paramList.size()]), false);
    }
    
    
    /**
     * <p><b>설명</b></p> URLEncoder.encode(Object) 함수 호출
     * <p><br>
     * - URLEncoder.encode(파라메터) 함수를 호출하여 문자열을 인코딩한다. <br>
     * - 단, 이 함수는 "=" 도 인코딩됨으로 ! 주의 !
     * </p>
     * 
     * @param Object...
     * @return String - 인코딩된 문자열, 입력 문자열이 비어 있으면 빈 문자열이 리턴
     */
    public String URLEncodeAll(Object...aParam) throws java.io.UnsupportedEncodingException {
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return encodeUrlParam(paramList.toArray(new String[paramList.size()]), true);
    }

    /**
     * <p><b>설명</b></p> 쿠키 삭제
     * <p>
     * - 저장된 쿠키를 모두 삭제한다. (URL 파라메터는 사용하지 않음)
     * </p>
     */
    public void clearCookie(String aUrl){
      CookieManager cookieManager = this.cookieManager;
      if (cookieManager != null) {
        cookieManager.getCookieStore().removeAll();
      }
    }

    /**
     * <p><b>설명</b></p>저장된 결과 문자열을 초기화 하는 함수
     */
    public void clearResult() {
        if((this.result != null) && (this.result.length() > 0)) {
            StringUtil.clearString(this.result);
        }
    }

    /**
     * <p><b>설명</b></p>URL에 대해서 요청을 전송하는 함수
     * <p><br>
     * - GET 방식으로 요청.
     * </p>
     * @param  aURL String 접속 대상 URL
     * @return boolean - URL 처리 성공 여부
     */
    public boolean get(String aURL) {
        return sendRequest(null, aURL, "", -1, 0);
    }
    
    /**
     * <p><b>설명</b></p> 응답 바이트를 Base64 형태로 변환하여 반환하는 함수 
     * <p><br>
     * </p> 
     * @return String 내부적으로 Base64로 인코딩된 결과를 반환함.
     */
    public String getB64Result() {
        if(this.responseBytes == null) {
             return "";
        }
        return new String(Base64.encode(this.responseBytes));
    }

    /**
     * @hide
     */
    public String getCookie(){
        // Uses the host of the last response whose cookies were saved, with no path filter.
        return cookieManager != null ? makeCookie(this.lastHost, null) : "";
    }
    
    /**
     * @hide
     */
    public CookieManager getCookieManager(){
        return this.cookieManager;
    }

    /**
     * @hide
     */
    public String getPrevResponseHeaders() {
        return prevResponseHeaders;
    }
    
    /**
     * @hide
     */
    public String getResponseHeaders() {
        return responseHeaders;
    }
    
    /**
     * <p><b>설명</b></p> 문자열 형태의 결과를 반환하는 함수 
     * @return String - 멤버변수 result에 저장된 문자열을 반환
     */
    public String getResult(){
        return this.result;
    }
    
    /**
     * @hide
     */
    public String getStatusCode() {
        return String.valueOf(statusCode);
    }
    
    /**
     * <p><b>설명</b></p>URL에 대해서 요청을 전송하는 함수
     * <p><br>
     * - GET 방식으로 요청.<br>
     * </p>
     * - UserAgent를 이용한 요청 송 수신<br>
     * @param  aParam(UserAgent)과 aURL(획득할 주소) URL 접속할 URL과 정보를 담고 있는 배열
     * @return boolean - URL 처리 성공 여부
     */
    public boolean getWithUserAgent(Object... aParam){
        // The first element is the user agent, either a plain string or a JSON object of header
        // names to values; the second is the URL.
        List<?> paramList = StringUtil.objectParamCast( aParam );
        return sendRequest((String) paramList.get(0), (String) paramList.get(1), "", -1, 0);
    }

    /**
     * <p><b>설명</b></p> POST 방식을 이용하여 HTTP 요청시 처리하는 함수
     * 
     * @param  Object... 접속할 URL, 전송 데이터<br>
     * @return boolean - http 처리 성공 여부
     */
    public boolean post(Object...aParam){
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return sendRequest(null, (String) paramList.get(0), (String) paramList.get(1), -1, 0);
    }

    /**
     * <p><b>설명</b></p>POST 방식을 이용하여 HTTP 요청시 hex 문자열 데이터를 바이트로 변환하여 전송하는 함수
     * @param  Object... user agent, 접속할 URL, hex 문자열 전송 데이터<br>
     * @return boolean - URL 처리 성공 여부
     * 
     */
    public boolean postHex(Object... aParam) {
        // The user agent comes first here as well, even though the method name does not say so.
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return sendRequest((String) paramList.get(0), (String) paramList.get(1), (String) paramList.get(2), -1, 1);
    }
        
    /**
     * <p><b>설명</b></p>POST 방식을 이용하여 HTTP 요청시 User Agent 정보를 적용하고 hex 문자열 데이터를 바이트로 변환하여 전송
     * @param  Object... user agent, 접속할 URL, hex 문자열 전송 데이터
     * @return boolean - URL 처리 성공 여부
     */
    public boolean postHexWithUserAgent(Object... aParam) {
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return sendRequest((String) paramList.get(0), (String) paramList.get(1), (String) paramList.get(2), -1, 1);
    }
  /**
   * <p><b>설명</b></p>POST 방식을 이용하여 HTTP 요청시 User Agent 정보를 적용하는 함수 
   * 
   * @param  Object... user agent, 접속할 URL, 전송 데이터
   * @return boolean - URL 처리 성공 여부
   */
    public boolean postWithUserAgent(Object...aParam){
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return sendRequest((String) paramList.get(0), (String) paramList.get(1), (String) paramList.get(2), -1, 0);
        
    }
    
  /**
   * <p><b>설명</b></p>POST 방식을 이용하여 HTTP 요청시 전송 데이터를 압축하여 전송하는 함수
   * 
   * @param  Object... 접속할 URL, 전송 데이터<br>
   * @return boolean - http 처리 성공 여부
   */
    public boolean postX(Object...aParam){
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return sendRequest(null, (String) paramList.get(0), (String) paramList.get(1), -1, 2);
    }
    
    /**
     * <p><b>설명</b></p>POST 방식을 이용하여 HTTP 요청시 User Agent 정보를 포함하고 전송 데이터를 압축하여 전송
     * @param  Object... user agent, 접속할 URL, 전송 데이터
     * @return boolean - URL 처리 성공 여부
     */
    public boolean postXWithUserAgent( Object...aParam ){
        List<?> paramList = StringUtil.objectParamCast( aParam ); 
        return sendRequest((String) paramList.get(0), (String) paramList.get(1), (String) paramList.get(2), -1, 2);
    }    
    
    /**
     * <p><b>설명</b></p>쿠키 관리자를 교체함.
     * @hide  
     * @param  aCkMgr CookieManager cookieManager를 정의한다.<br>
     */
    public void setCookieManager(CookieManager aCkMgr){
      this.cookieManager = aCkMgr;
    }

    /**
     * <p><b>설명</b></p>접속을 끊기 위한 함수
     * <p><br>
     * - boolean 값을 셋팅해서 connection 객체를 연결 끊기 처리 함.
     * </p>
     * @param  boolean disconnect 접속을 끊기 위한 정보 셋팅.<br>
     */
    public void setDisconnected(boolean disconnect){
        this.disconnected = disconnect;
        if((this.connection != null) && (this.disconnected)) {
            this.connection.disconnect();
        }
    }
    
    /**
     * <p><b>설명</b></p>요청 시 타임아웃 시킬 시간 설정 함수
     * <p><br>
     * - static 변수로 설정해서 활용.
     * </p>
     * @param [milisec] timeout
     */
    public void setReadTimeout(int timeout){
        HttpManager.readTimeout = timeout;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
