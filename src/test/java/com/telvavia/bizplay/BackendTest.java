/*
 * Drives the app's own TranClient and UploadClient against the server at server.base, so each test
 * covers a full request and its reply. Successes land in reply, either through the TranCallback
 * methods or the upload callback. Errors are read back from the SERVICE_MESSAGE broadcasts the
 * application sent. Each test first stores the address in StateStore, makes one request, and then
 * waits until reply is set or an error broadcast appears. Because reply is never cleared on its
 * own, a second request in the same test must reset it first.
 */
package com.telvavia.bizplay;

import android.app.Application;
import android.content.Intent;

import app.cache.StateStore;
import app.config.AppConstants;
import app.net.service.TranClient;
import app.upload.UploadClient;
import app.upload.UploadRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backend replacement as the app's own TranClient reaches it: gate, login, session. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest extends WithBackend implements TranClient.TranCallback {

    /**
     * The test application; lastError reads the broadcasts it has sent so far.
     */
    Application app;
    /**
     * Null means nothing has arrived yet. It holds a JSONObject after a success, or the message
     * String after a failed upload.
     */
    Object reply;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppConstants.tag = "test-agent";
    }

    @Override
    public void onSuccess(String tran, Object result) {
        // Only stores the result; the waits in the tests poll reply from outside.
        reply = result;
    }

    @Override
    public void onFailure(String tran, Object result) {
    }

    String lastError() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scans from the newest broadcast backwards, so the latest SERVICE_MESSAGE wins, for
        // example "L001 The ID or password is incorrect.". Returns null when none was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("SERVICE_MESSAGE".equals(sent.get(i).getAction())) {
                return sent.get(i).getStringExtra("ERROR_CD") + " " + sent.get(i).getStringExtra("ERROR_NM");
            }
        }
        return null;
    }

    /**
     * Sends BPCD_MBL_P001 with the fixed id. It returns the reply cast, which is null when only an
     * error broadcast arrived, so callers must clear reply before a second login.
     */
    JSONObject login(String password) throws Exception {
        StateStore.getInstance().put("c_bizplay_url", server.base + "/api");
        JSONObject req = new JSONObject();
        req.put("USER_ID", "kim01");
        req.put("USER_PW", password);
        new TranClient(app, this).requestWithSession("BPCD_MBL_P001", req, true);
        // The wait ends on either outcome, so a wrong password is detected without waiting for a
        // reply that never comes.
        Waits.until(() -> reply != null || lastError() != null);
        return (JSONObject) reply;
    }

    @Test
    public void gateGivesUrlsOfTheReplacement() throws Exception {
        new TranClient(app, this).requestWithMasterId("MG_DATA", AppConstants.server("https://gate.example/MgGate"));
        assertTrue(Waits.until(() -> reply != null));
        // The gate's settings are the first element of _tran_res_data.
        JSONObject config = ((JSONObject) reply).getJSONArray("_tran_res_data").getJSONObject(0);
        assertEquals(server.base + "/api", config.getString("c_bizplay_url"));
        assertTrue(config.getBoolean("c_available_service"));
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        JSONObject profile = login("pass1234");
        assertEquals("Kim Minsu", profile.getString("USER_NM"));
        assertEquals(2, profile.getJSONArray("USE_INTT_REC").length());

        // Both must be cleared: a stale reply would end the next wait at once, and an old
        // broadcast would satisfy lastError.
        reply = null;
        shadowOf(app).clearBroadcastIntents();
        login("wrong");
        assertEquals("L001 The ID or password is incorrect.", lastError());
    }

    @Test
    public void sessionCallsNeedALogin() throws Exception {
        StateStore.getInstance().put("c_bizplay_url", server.base + "/api");
        // No login comes first here, so the session call is expected to fail with an error code
        // beginning M_2001.
        new TranClient(app, this).requestWithSession("BPCD_MBL_P002", new JSONObject(), true);
        assertTrue(Waits.until(() -> lastError() != null));
        assertTrue(lastError().startsWith("M_2001"));
    }

    @Test
    public void uploadStoresTheFileAndServesItBack() throws Exception {
        StateStore.getInstance().put("c_cloude_uri", server.base + "/upload");
        StateStore.getInstance().put("c_cloude_key", "LOCAL-UPLOAD-KEY");
        UploadRequest request = new UploadRequest();
        // The upload carries the file as Base64 text of these bytes.
        request.file = Base64.getEncoder().encodeToString("receipt-bytes".getBytes(StandardCharsets.UTF_8));
        request.fileName = "r.jpg";
        new UploadClient(app, new UploadClient.UploadCallback() {
            @Override
            public void onSuccess(Object result) {
                reply = result;
            }

            @Override
            public void onFailure(String errorMessage) {
                reply = errorMessage;
            }
        }).upload(request);
        assertTrue(Waits.until(() -> reply != null));
        // On failure reply is a String and this cast throws, which fails the test. On success
        // IMG_PATH is a URL that is opened to read the stored bytes back.
        String path = ((JSONObject) reply).getString("IMG_PATH");
        try (InputStream in = new URL(path).openStream()) {
            assertEquals("receipt-bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
