/*
 * Part of the backend replacement (see BackendServer): the start and login area's own parts, the
 * language setting (BPCD_MBL_P005) and the page an account must complete before its first use.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * BPCD_MBL_P005 stores the user's language (NATION_CD: "" Korean, 840 English, 156 Chinese,
 * 392 Japanese, 704 Vietnamese). /pages/action is the gate's c_member_url2: an account whose
 * CRTC_PATH is C0005 is sent there after login; agreeing with its ID and password clears the flag
 * and the reply page hands the app action 1002 (log in again) through its BrowserBridge.
 */
public class Start {

    static final Set<String> NATIONS = Set.of("", "840", "156", "392", "704");

    public static void register(BackendServer s) {
        s.trans.put("BPCD_MBL_P005", call -> {
            String nation = call.str("NATION_CD");
            if (!NATIONS.contains(nation)) {
                throw new BackendServer.Fault("L005", "Unknown language code " + nation + ".");
            }
            String unit = call.str("USE_INTT_ID");
            if (!unit.isEmpty() && !call.user.getAsJsonArray("UNITS").contains(new JsonPrimitive(unit))) {
                throw new BackendServer.Fault("L002", "You are not a member of that business.");
            }
            call.user.addProperty("NATION_CD", nation);
            return BackendServer.oneKey("NATION_CD", nation);
        });
        s.server.createContext("/pages/action", ex -> action(s, ex));
    }

    /** GET: the agreement form. POST: checks ID and password, clears C0005, tells the app to log in again. */
    static void action(BackendServer s, HttpExchange ex) throws IOException {
        Map<String, String> form = BackendServer.form(ex);
        String head = "<html><head><title>Terms of service</title></head><body><h1>Terms of service</h1>";
        if (!"POST".equals(ex.getRequestMethod())) {
            BackendServer.plain(ex, 200, head + "<p>Please agree to the terms of service before you start.</p>"
                    + "<form method=\"post\"><input name=\"USER_ID\"/><input name=\"USER_PW\" type=\"password\"/>"
                    + "<input name=\"AGREE_YN\" type=\"checkbox\" value=\"Y\"/><button>Agree</button></form></body></html>",
                    "text/html; charset=utf-8");
            return;
        }
        JsonObject user = Session.user(s, form.getOrDefault("USER_ID", ""));
        String message;
        if (user == null || !Session.passwordMatches(user.get("PASSWORD").getAsString(), form.getOrDefault("USER_PW", ""))) {
            message = "The ID or password is incorrect.";
        } else if (!"Y".equals(form.get("AGREE_YN"))) {
            message = "Please agree to the terms of service.";
        } else {
            user.addProperty("CRTC_PATH", "");
            BackendServer.plain(ex, 200, head + "<p>Thank you.</p><script>BrowserBridge.iWebAction("
                    + "'{\"_action_code\":\"1002\"}');</script></body></html>", "text/html; charset=utf-8");
            return;
        }
        BackendServer.plain(ex, 200, head + "<script>alert('" + message + "');history.back();</script></body></html>",
                "text/html; charset=utf-8");
    }
}
