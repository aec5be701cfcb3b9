/*
 * Uploads an image by posting form parameters through HttpClient, with this object registered as
 * its HttpCallback. The target URI comes from StateStore when the object is created. The API key
 * comes from StateStore on each upload. The response JSON is parsed in handleResponse and reported
 * to the caller's UploadCallback as success or failure.
 */
package app.upload;

import android.content.Context;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.StateStore;
import app.network.HttpClient;
import app.network.callback.HttpCallback;

/**
 * 이미지 업로드 전용 클라이언트
 * HttpClient로 요청을 보내며 업로드용 타임아웃 설정 포함
 */
public class UploadClient implements HttpCallback {

    public interface UploadCallback {
        void onSuccess(Object result);
        void onFailure(String errorMessage);
    }

    public final HttpClient client;
    public final UploadCallback callback;
    /**
     * Read once per instance, so a URI changed in StateStore later is not picked up by an existing
     * client.
     */
    public final String cloudUri = StateStore.getInstance().getString("c_cloude_uri");

    public UploadClient(Context context, UploadCallback callback) {
        this.callback = callback;
        this.client = new HttpClient(context, this);
        
        // 타임아웃 설정
        // 연결 타임아웃: 5분 (네트워크 연결 설정)
        this.client.setConnectTimeout(5 * 60 * 1000);
        
        // 읽기 타임아웃: 2.5분 (서버 응답 대기)
        this.client.setReadTimeout(((60 * 1000) * 3) - (30 * 1000));
    }

    /**
     * 이미지 업로드 실행
     * 
     * @param request 업로드 요청 정보
     */
    public void upload(UploadRequest request) {
        try {
            Map<String, String> params = buildParams(request);
            client.request("", true, cloudUri, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 업로드 파라미터 생성
     */
    public final Map<String, String> buildParams(UploadRequest request) {
        // Hashtable rejects null values, so a null field such as an unset file makes put throw.
        // upload then prints the exception and no callback runs.
        Map<String, String> params = new Hashtable<>();
        String apiKey = StateStore.getInstance().getString("c_cloude_key");

        params.put("API_KEY", apiKey);
        // The long-name id is sent when it is set; otherwise the short-name field is sent.
        params.put("PTL_ID", request.platformId != null ? request.platformId : request.ptlId);
        params.put("CHNL_ID", request.channelId);
        params.put("USE_INTT_ID", request.institutionId != null ? request.institutionId : request.useInttId);
        params.put("CNTS_IDNT_ID", "CRD_MAGR_NEW");
        params.put("USER_ID", request.userId);
        params.put("FILE", request.file);
        params.put("FILE_NM", request.fileName);

        return params;
    }

    /**
     * HTTP 응답 처리
     */
    public final void handleResponse(Object output) {
        String returnMessage = "";
        try {
            if (output == null) {
                callback.onFailure("사진전송중에 오류가 발생했습니다. 다시 시도해주세요.");
                return;
            }

            JSONObject jsonOut = new JSONObject(output.toString());

            // getString throws JSONException when CODE or MSG is missing. The catch then reports
            // returnMessage, which is still empty if MSG was never read.
            String code = jsonOut.getString("CODE");
            returnMessage = jsonOut.getString("MSG");

            String jsonOutput = "jsonOut: " + jsonOut.toString(2);

            if (!jsonOut.isNull("CODE")) {
                // Only "0000" counts as success; any other code reports MSG as the failure text.
                if (!code.equals("0000")) {
                    // 오류
                    callback.onFailure(returnMessage);
                } else {
                    // 성공
                    if (!jsonOut.isNull("FILE_INFO")) {
                        // Only the first FILE_INFO entry is passed on. When FILE_INFO is null or
                        // absent on success, no callback runs.
                        JSONArray jArr = jsonOut.getJSONArray("FILE_INFO");
                        JSONObject fileInfo = jArr.getJSONObject(0);
                        callback.onSuccess(fileInfo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(returnMessage);
        }
    }

    @Override
    public void onSuccess(String url, Object output) {
        try {
            // Exceptions other than JSONException, whether from parsing or from the caller's
            // callbacks, end as the generic failure message.
            handleResponse(output);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure("사진전송중에 오류가 발생했습니다. 다시 시도해주세요.");
        }
    }

    @Override
    public void onFailure(String url, Object output) {
        callback.onFailure("사진전송중에 오류가 발생했습니다. 다시 시도해주세요.");
    }
}
