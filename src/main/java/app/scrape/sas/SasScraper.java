/*
 * Base class for SASManager scrapers. It configures the shared SASManager, registers itself for
 * completion and status events, and builds the login and logout requests. Each request is a base
 * object with Module taken from loginInfo.cardNo and a fixed Class, plus a Job name and an Input
 * object. Subclasses add their own job and chain the runs in onSASRunCompleted. loginInfo must be
 * set before any build method or run helper is called, because each one reads it.
 */
package app.scrape.sas;

import android.content.Context;

import app.card.data.CardInfo;
import app.text.mask.CryptoUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kr.co.solledor.sasapi.SASManager;
import kr.co.solledor.sasapi.SASRunCompletedListener;
import kr.co.solledor.sasapi.SASRunStatusChangedListener;
import kr.co.solledor.sasapi.common.SASException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SasScraper implements SASRunCompletedListener, SASRunStatusChangedListener {

    public static final String TAG = SASManager.class.getSimpleName();

    public Context context;
    public SASManager sasManager;
    /**
     * Holds the card and credentials for the session and is read by every build method, so leaving
     * it null throws NullPointerException.
     */
    public CardInfo loginInfo;
    /**
     * Set by the login build and the subclass job builds but not by the logout build, so after
     * logout it still names the previous job.
     */
    public String jobName;
    /**
     * Passed through to the subclass callbacks unchanged; nothing in these classes sets it, so
     * callers assign it.
     */
    public int requestCode;
    public boolean needsLogin = true;

    public SasScraper(Context context) {
        this.context = context;

        try {
            SASManager.initInstance();

            SASManager.setContext(this.context);
            SASManager.setV8Mode(false);
            SASManager.setCryptoMode(false);
            SASManager.setDebugMode(false);

            // If initInstance or a setter throws, the exception is only printed and sasManager
            // stays null, so later runs fail with NullPointerException.
            sasManager = SASManager.getInstance(true);
            sasManager.addSASRunCompletedListener(this);
            sasManager.addSASRunStatusChangedListener(this);
        } catch (SASException e) {
            e.printStackTrace();
        }
    }

    public final String buildLoginJson() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildBaseJson();
        json.put("Job", "로그인");
        jobName = json.getString("Job");

        JSONObject input = new JSONObject();
        // The user ID and password are taken from loginInfo.startDate and loginInfo.endDate, and
        // CryptoUtil encrypts them before they are sent.
        String id = loginInfo.startDate;
        String pw = loginInfo.endDate;
        // With no ID, the login goes out with an empty ID and password and no login-method field.
        if (id != null) {
            needsLogin = true;

            input.put("로그인방식", "ID");
            input.put("사용자아이디", CryptoUtil.encrypt(id, "YOUR_CRYPTO_KEY"));
            input.put("사용자비밀번호", CryptoUtil.encrypt(pw, "YOUR_CRYPTO_KEY"));
        } else {
            input.put("사용자아이디", "");
            input.put("사용자비밀번호", "");
        }
        // The certificate block is always sent with an empty name, expiry date and password.
        JSONObject certificate = new JSONObject();
        certificate.put("이름", "");
        certificate.put("만료일자", "");
        certificate.put("비밀번호", "");
        input.put("인증서", certificate);
        json.put("Input", input);

        String message = "Scraping Login ::   " + json.toString();

        return json.toString();
    }

    public static String toCardName(String cardCode) {
        String brand = "";
        // Maps an eight-digit card code to a lowercase name. Unknown codes give "", and a null
        // code throws NullPointerException from the string switch.
        switch (cardCode) {
            case "30000001": brand = "kbcard"; break;
            case "30000002": brand = "hyundaicard"; break;
            case "30000003": brand = "samsungcard"; break;
            case "30000008": brand = "shinhancard"; break;
            case "30000015": brand = "hanacard"; break;
            case "30000016": brand = "citicard"; break;
            case "30000017": brand = "lottecard"; break;
            case "30000018": brand = "wooricard"; break;
            case "30000006": brand = "bccard"; break;
            case "30000021": brand = "nonghyupcard"; break;
            case "30000012": brand = "kjcard"; break;
            case "30000013": brand = "suhyupcard"; break;
            case "30000014": brand = "jbcard"; break;
            case "30000020": brand = "kdbcard"; break;
        }
        return brand;
    }

    public final String buildLogoutJson() throws JSONException {
        JSONObject json = buildBaseJson();
        json.put("Job", "로그아웃");

        JSONObject input = new JSONObject();
        json.put("Input", input);

        String mesage = "Scraping Logout ::   " + json.toString();

        return json.toString();
    }

    public JSONObject buildBaseJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Module", loginInfo.cardNo);
        json.put("Class", "개인카드");

        return json;
    }

    // Run codes: 9990 login, 9993 logout, 9994 job request
    public void runLogin() {
        try {
            // Crypto and JSON failures are only printed, so no login run starts and no completion
            // callback follows.
            sasManager.run(9990, buildLoginJson());
        } catch (SASException | JSONException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | IllegalBlockSizeException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void runLogout() {
        try {
            // Errors are only printed, and the manager is not released, because release happens
            // only when the logout completion arrives.
            sasManager.run(9993, buildLogoutJson());
        } catch (SASException | JSONException e) {
            e.printStackTrace();
        }
    }
}
