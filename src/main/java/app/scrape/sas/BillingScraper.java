/*
 * Fetches one card's history through SASManager as a chain of runs: login (9990), history job
 * (9994), then logout (9993). scrap() copies cardInfo into loginInfo and starts at either login or
 * the job. Each reply arrives in onSASRunCompleted, which sends the next run, passes job results
 * to callback and releases the manager at the end.
 */
package app.scrape.sas;

import app.card.data.CardInfo;

import android.content.Context;

import kr.co.solledor.sasapi.common.SASException;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingScraper extends SasScraper {

    /**
     * Called without a null check, so it must be set before scrap().
     */
    public BillingScraper.Callback callback;
    /** The card and period to scrape; scrap() takes it as the login info. */
    public CardInfo cardInfo;
    /** Where scrap() starts: 0 logs in first, any other value sends the history job at once. */
    public int stepIndex;

    /** Runs the chain for cardInfo: login, history job, logout (or the job alone when stepIndex is not 0). */
    public void scrap() {
        loginInfo = cardInfo;
        if (stepIndex == 0) {
            runLogin();
            return;
        }
        try {
            sasManager.run(9994, buildHistoryJson());
        } catch (SASException | JSONException e) {
            e.printStackTrace();
        }
    }

    public final String buildHistoryJson() throws JSONException {
        JSONObject json = buildBaseJson();
        // loginInfo.agreed picks one of two job names, and jobName keeps it for the callback.
        json.put("Job", loginInfo.agreed ? "해외청구내역" : "승인내역");
        jobName = json.getString("Job");

        JSONObject input = new JSONObject();
        input.put("카드번호", loginInfo.cardName);
        input.put("조회시작일", loginInfo.startTime);
        input.put("조회종료일", loginInfo.endTime);
        json.put("Input", input);

        String mesage = "Scraping card info ::   " + json.toString();

        return json.toString();
    }

    public BillingScraper(Context context) {
        super(context);
    }

    @Override
    public void onSASRunCompleted(int resultCode, String runResult) {
        String message = "Scraping onSASRunCompleted ::   " + resultCode;

        try {
            JSONObject jsonObj = new JSONObject(runResult);
            // Replies without an Output object are ignored, and the chain stops at that step.
            if (!jsonObj.has("Output")) return;

            // Result Message, Exception Handling
            JSONObject output = jsonObj.getJSONObject("Output");
            String errCode = output.has("ErrorCode") ? output.getString("ErrorCode") : "";
            // Only the exact code 00000000 is success; a missing ErrorCode becomes "" and counts
            // as a failure.
            if ("00000000".equals(errCode)) {
                // A successful login chains straight to the history job, whose reply comes back
                // with code 9994.
                if (resultCode == 9990) {
                    sasManager.run(9994, buildHistoryJson());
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
                // A failed login gives the callback only the Output object, with jobName still
                // naming the login job, and releases without a logout. Job replies get the full
                // JSON and a logout whether they succeed or fail.
                if (resultCode == 9990) {
                    callback.onResult(requestCode, jobName, output);
                    sasManager.release();
                } else if (resultCode == 9994) {
                    callback.onResult(requestCode, jobName, jsonObj);
                    runLogout();
                    return;
                } else if (resultCode == 9993) {
                    sasManager.release();
                } else {
                    return;
                }
            }
            // Reached only after release, so this instance cannot start another session.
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
