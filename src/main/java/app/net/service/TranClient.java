/*
 * Sends JSON transactions to the app's servers over HttpClient and turns the replies into listener
 * callbacks. Each request method wraps its payload in an envelope under a JSONData form field,
 * adds the web view's JSESSIONID cookie for the URL where needed, and sets target, which onSuccess
 * reads when the reply arrives to decide how RESP_DATA is passed on. HttpClient reports back
 * through onSuccess or onFailure on this object. Result codes other than "0000" and transport
 * failures go through notifyError, which broadcasts a SERVICE_MESSAGE intent and forwards only two
 * transaction codes to the listener.
 */
package app.net.service;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import app.cache.StateStore;
import app.config.AppConstants;
import app.form.state.ExpenseData;
import app.network.HttpClient;
import app.network.callback.HttpCallback;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.comm.tran.NetworkManager;

import java.net.HttpCookie;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class TranClient implements HttpCallback
{
    public TranCallback listener;
    public NetworkManager networkManager;

    /**
     * onSuccess unregisters networkManager only while this is true, and clears it first, so this
     * class undoes one registration at most once.
     */
    public boolean receiverRegistered;

    /**
     * Is -1 for plain requests and the caller's value for requestWithTarget. It is read in
     * onSuccess when the reply comes back, so it reflects the most recent request sent on this
     * instance.
     */
    public int target = -1;
    public String tag = "ComTran";
    public Context context;

    public HttpClient httpClient;
    /** The same client, for callers that hand it the server URL to share the session with the web view. */
    public HttpClient serverUrl;
    /**
     * Filled from the HTTP client's cookie store after APPR_LOGIN_R001 succeeds; because it is
     * static, every TranClient instance sees the latest login's cookies.
     */
    public static List<HttpCookie> cookies;

    public interface TranCallback
    {
        void onSuccess(String tran, Object response);
        /** Some callers name this onError; the default hands on to it. */
        default void onFailure(String tran, Object response) {
            onError(tran, response);
        }
        default void onError(String tran, Object response) {
        }
    }

    public TranClient(Context context, TranCallback listener)
    {
        this.context = context;
        this.listener = listener;
        this.networkManager = new NetworkManager();

        // httpClient and serverUrl refer to one HttpClient that reports back to this object, so
        // headers or timeouts set through either apply to both.
        this.httpClient = new HttpClient(this.context, this);
        this.serverUrl = this.httpClient;
        this.httpClient.setConnectTimeout(300000);
        this.httpClient.setReadTimeout(150000);
    }

    @Override
    public void onSuccess(String tran, Object response)
    {
        JSONObject jsonObject;

        try {
            /**
             * response에 utf-8 디코딩을 한번 해준다
             */
            try {
                // Decodes the body once as URL-encoded UTF-8 before parsing, which also turns any
                // '+' into a space; a malformed escape such as a lone '%' makes decode throw
                // IllegalArgumentException, and the raw text is parsed instead.
                jsonObject = new JSONObject(URLDecoder.decode(response.toString(), "UTF-8"));
            } catch (IllegalArgumentException e) {
                jsonObject = new JSONObject(response.toString());
            }

            String str2 = "jsonOutput::     " + jsonObject.toString(1);

            // A missing or JSON-null RSLT_CD counts as success. Any other code, e.g. "9999", goes
            // to notifyError with the whole object, so its RSLT_MSG becomes the message.
            if (!jsonObject.isNull("RSLT_CD")) {
                String code = jsonObject.getString("RSLT_CD");
                if (!code.equals("0000")) { // 이행 실패시
                    this.notifyError(tran, code, jsonObject);
                    return;
                }
            }

            if (tran.equals("APPR_LOGIN_R001")){
                // Login stores the client's cookies before the listener runs, and passes RESP_DATA
                // on as the whole array.
                cookies = httpClient.cookieManager.getCookieStore().getCookies();
                this.listener.onSuccess(tran, jsonObject.getJSONArray("RESP_DATA"));
            } else if (this.target == 0 ||
                    this.target == 1 ||
                    this.target == 2) {
                // targeted requests answer with an array; only its first element is passed on
                this.listener.onSuccess(tran, jsonObject.getJSONArray("RESP_DATA").get(0));
            } else {
                // Untargeted replies must carry RESP_DATA as an object; an array or a missing key
                // throws and ends in notifyError with T005.
                this.listener.onSuccess(tran, jsonObject.getJSONObject("RESP_DATA"));
            }

            boolean registered = this.receiverRegistered;
            if (registered) {
                this.receiverRegistered = false;
                context.unregisterReceiver(this.networkManager);
            }
        } catch (Exception e) {
            // A parse failure, a wrong RESP_DATA shape or an exception thrown by the listener ends
            // here, and is reported as T005 with an empty message because obj is null.
            e.printStackTrace();
            this.notifyError(tran, "T005", null);
        }
    }

    @Override
    public void onFailure(String tran, Object response)
    {
        String code = "T005";

        // The code is T005 by default and T003 when KeyboardUtil reports a connection; the
        // response object becomes the message text.
        if (KeyboardUtil.isNetworkConnected(context)) {
            code = "T003";
        }

        this.notifyError(tran, code, response);
    }

    public final void notifyError(String tran, String code, Object obj)
    {
        try {
            // The message comes from RSLT_MSG when obj is a JSONObject and from toString() for any
            // other non-null value; it stays empty for null or for a JSONObject without RSLT_MSG.
            String msg = "";
            if (obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) obj;

                if (jsonObject.has("RSLT_MSG")) {
                    try {
                        msg = jsonObject.getString("RSLT_MSG");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (obj != null) {
                msg += obj.toString();
            }

            this.sendResultBroadcast(tran, code, msg, "SERVICE_MESSAGE");

            // Only these two transactions reach the listener on failure, and only after the
            // broadcast; for all others the broadcast is the only signal. Unless overridden, the
            // listener's onFailure forwards to onError.
            if("BPCD_MBL_C007".equals(tran) || "BPAP_MBL_C001".equals(tran)){
                this.listener.onFailure(tran, obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void request(String tran, JSONObject object) throws JSONException
    {
        this.requestWithSession(tran, object, true);
    }

    /**
     * Sends tran to another server of the app (e.g. the approval web app) in the usual envelope,
     * with that site's session cookie. An empty url sends nothing.
     */
    public void request(String tran, JSONObject paramObj, String url) throws JSONException
    {
        // Resetting target makes onSuccess read RESP_DATA as an object.
        this.target = -1;

        if (url == null || url.equals("")) {
            return;
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("charset", "UTF-8");
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        header.put("User-Agent", AppConstants.tag);
        // The cookie is looked up for this url rather than the stored server URL, and is empty
        // when the URL has no JSESSIONID.
        header.put("Cookie", getSessionCookie(url));

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("TRAN_NO", tran);
        jsonObject.put("REQ_DATA", paramObj);
        jsonObject.put("CNTS_CRTS_KEY", "");

        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("JSONData", jsonObject.toString());

        this.httpClient.headers = header;
        this.httpClient.request(tran, true, url, paramHash);
    }

    public void requestWithTarget(String tran, JSONObject paramObj, int target) throws JSONException
    {
        // target is set before the empty-URL check, so it stays changed even when nothing is sent.
        this.target = target;

        String url = StateStore.getInstance().getString("c_bizplay_url");

        if (url.equals("")) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("TRAN_NO", tran);
        jsonObject.put("REQ_DATA", paramObj);
        jsonObject.put("CNTS_CRTC_KEY","");
        // Maps 0 to APPROVAL, 1 to BSTR and every other value to EMPL. For example, target 3 is
        // sent as EMPL, but onSuccess unwraps the array only for 0, 1 and 2.
        jsonObject.put("TARGET",
                this.target == 0 ?
                        "APPROVAL" :
                        this.target == 1 ?
                                "BSTR" : "EMPL");
        jsonObject.put("CHNL_ID", StateStore.getInstance().getString("CHNL_ID"));
        jsonObject.put("PTL_ID", StateStore.getInstance().getString("PTL_ID"));
        jsonObject.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));
        jsonObject.put("USER_ID", StateStore.getInstance().getString("USER_ID"));

        String jsonString = jsonObject.toString();

        String str = "jsonInput::     " + jsonObject.toString(1);

        String cookie = getSessionCookie(url);

        HashMap<String, String> header = new HashMap<>();
        header.put("charset", "UTF-8");
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        header.put("User-Agent", AppConstants.tag);
        header.put("Cookie", cookie);
        header.toString();

        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("JSONData", jsonString);

        this.httpClient.headers = header;
        this.httpClient.request(tran, true, url, paramHash);
    }

    /**
     * Sends to the given URL with no session cookie and resets target to -1.
     */
    public void requestWithApiKey(String tran, JSONObject paramObj, String url) throws JSONException
    {
        this.target = -1;

        JSONObject jsonObject = new JSONObject();
        // The transaction code goes under API_KEY rather than TRAN_NO.
        jsonObject.put("API_KEY", tran);
        jsonObject.put("REQ_DATA", paramObj);
        jsonObject.put("CNTS_CRTC_KEY","YOUR_CNTS_CRTC_KEY");

        String jsonString = jsonObject.toString();

        String str = "jsonInput::     " + jsonObject.toString(1);

        HashMap<String, String> header = new HashMap<>();
        header.put("charset", "UTF-8");
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        header.put("User-Agent", AppConstants.tag);

        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("JSONData", jsonString);

        this.httpClient.headers = header;
        this.httpClient.request(tran, true, url, paramHash);
    }

    public void requestWithSession(String tran, JSONObject paramObj, boolean receiver) throws JSONException
    {
        // CAUTION target 처리를 위해서 재설정 필요
        this.target = -1;

        String url = StateStore.getInstance().getString("c_bizplay_url");

        // An empty stored URL means nothing is sent.
        if (url.equals("")) {
            return;
        }

        String cookie = getSessionCookie(url);

        String CNTS_CRTS_KEY = "";

        HashMap<String, String> header = new HashMap<>();
        header.put("charset", "UTF-8");
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        header.put("User-Agent", AppConstants.tag);
        header.put("Cookie", cookie);
        header.toString();

        String jsonString = "";

        HashMap<String, String> paramHash = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("TRAN_NO", tran);
        jsonObject.put("REQ_DATA", paramObj);
        jsonObject.put("CNTS_CRTS_KEY", CNTS_CRTS_KEY);

        jsonString = jsonObject.toString();

        String str = "jsonInput::     " + jsonObject.toString(1);

        paramHash.put("JSONData", jsonString);

        this.httpClient.headers = header;
        // receiver is passed to HttpClient unchanged; request(tran, object) always passes true.
        this.httpClient.request(tran, receiver, url, paramHash);
    }

    public void requestWithMasterId(String tran, String url) {
        this.target = -1;

        HashMap<String, String> paramHash = new HashMap<>();

        paramHash.put("master_id", "A_NEW_BIPLE_G_1");

        // Sends only the master_id form field and assigns no headers here.
        this.httpClient.request(tran, true, url, paramHash);
    }

    public final String getSessionCookie(String siteName)
    {
        String result = "";
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String accessCookie = cookieManager.getCookie(siteName);
            String str2 = "cookie:: " + accessCookie;

            if (accessCookie != null) {
                // Splits on ';' and keeps the last trimmed pair that contains JSESSIONID; e.g.
                // "a=1; JSESSIONID=abc" gives "JSESSIONID=abc". With no cookie, no match or an
                // exception the result is "".
                StringTokenizer stringTokenizer = new StringTokenizer(accessCookie, ";");
                while (stringTokenizer.hasMoreTokens()) {
                    String str = stringTokenizer.nextToken().trim();
                    if (str.contains("JSESSIONID")) {
                        result = str;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public final void sendResultBroadcast(String tran, String code, String msg, String action)
    {
        try {
            Intent broadIntent = new Intent(action);
            ExpenseData dto = new ExpenseData(this.context);
            // The transaction code, error code and message go under TRAND_CD, ERROR_CD and
            // ERROR_NM; the intent then takes its extras from dto.bundle.
            dto.accessor.data.bundle.putString("TRAND_CD", tran);
            dto.accessor.data.bundle.putString("ERROR_CD", code);
            dto.accessor.data.bundle.putString("ERROR_NM", msg);

            broadIntent.putExtras(dto.bundle);

            context.sendBroadcast(broadIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
