/*
 * Lists the cards held on an account through SASManager with a chain of runs: login (9990), the
 * card job (9994), then logout (9993). A caller sets loginInfo and callback and calls runLogin().
 * From then on onSASRunCompleted drives each step, passes the job reply to callback and releases
 * the manager after logout.
 */
package app.scrape.sas;

import android.content.Context;

import kr.co.solledor.sasapi.common.SASException;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoScraper extends SasScraper {

    public Callback callback;

    public CardInfoScraper(Context context) {
        super(context);
    }

    public final String buildCardInfoJson() throws JSONException {
        JSONObject json = buildBaseJson();
        json.put("Job", "보유카드조회");
        jobName = json.getString("Job");
        JSONObject input = new JSONObject();
        // The job takes an empty Input, so the login session and the Module field from
        // buildBaseJson are the only things that select the account.
        json.put("Input", input);

        String mesage = "Scraping card info ::   " + json.toString();

        return json.toString();
    }

    @Override
    public void onSASRunCompleted(int resultCode, String runResult) {
        String message = "Scraping onSASRunCompleted ::   " + resultCode;
        try {
            JSONObject jsonObj = new JSONObject(runResult);
            if (!jsonObj.has("Output")) return;

            // Result Message, Exception Handling
            JSONObject output = jsonObj.getJSONObject("Output");
            String errCode = output.has("ErrorCode") ? output.getString("ErrorCode") : "";
            // Success means the exact string 00000000. A failure at login passes only Output to
            // callback and skips the logout.
            if ("00000000".equals(errCode)) {
                if (resultCode == 9990) {
                    sasManager.run(9994, buildCardInfoJson());
                    return;
                } else if (resultCode == 9994) {
                    callback.onResult(requestCode, jobName, jsonObj);
                    runLogout();
                    return;
                } else if (resultCode == 9993) {
                    sasManager.release();
                } else {
                    return;
                }
            } else {
                if (resultCode == 9990) {
                    callback.onResult(requestCode, jobName, output);
                    sasManager.release();
                } else if (resultCode == 9994) {
                    callback.onResult(requestCode, jobName, jsonObj);
                    runLogout();
                    return;
                } else {
                    // On failure, unknown run codes return before the manager is nulled.
                    if (resultCode != 9993) return;
                    sasManager.release();
                }
            }
            // After this the instance has no manager and cannot run again.
            sasManager = null;
        } catch (SASException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSASRunStatusChanged(int resultCode, int status) {
    }

    public interface Callback {
        void onResult(int requestCode, String jobName, JSONObject jsonObject);

    }
}
