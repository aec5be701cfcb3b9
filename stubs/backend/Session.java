/*
 * Part of the backend replacement (see BackendServer): login, the business switch and logout.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/** The session transactions: BPCD_MBL_P001 and P003 (login), P002 (logout). */
public class Session {

    public static void register(BackendServer s) {
        s.trans.put("BPCD_MBL_P001", call -> login(s, call, call.str("USE_INTT_ID")));
        s.trans.put("BPCD_MBL_P003", call -> login(s, call, call.str("JOIN_USE_INTT_ID").isEmpty()
                ? call.str("USE_INTT_ID") : call.str("JOIN_USE_INTT_ID")));
        s.open.add("BPCD_MBL_P001");
        s.open.add("BPCD_MBL_P003");
        s.trans.put("BPCD_MBL_P002", call -> {
            s.sessions.remove(call.sessionId);
            call.exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=; Path=/; Max-Age=0");
            return new JsonObject();
        });
    }

    public static JsonObject user(BackendServer s, String userId) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("USER_ID").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The password as sent: plain, or Base64 of it. */
    static boolean passwordMatches(String stored, String sent) {
        if (stored.equals(sent)) {
            return true;
        }
        return Base64.getEncoder().encodeToString(stored.getBytes(StandardCharsets.UTF_8)).equals(sent.trim());
    }

    static JsonObject login(BackendServer s, BackendServer.Call call, String unitId) throws BackendServer.Fault {
        JsonObject user = user(s, call.str("USER_ID"));
        if (user == null || !passwordMatches(user.get("PASSWORD").getAsString(), call.str("USER_PW"))) {
            throw new BackendServer.Fault("L001", "The ID or password is incorrect.");
        }
        if (!unitId.isEmpty()) {
            boolean member = false;
            for (JsonElement u : user.getAsJsonArray("UNITS")) {
                member |= u.getAsString().equals(unitId);
            }
            if (!member) {
                throw new BackendServer.Fault("L002", "You are not a member of that business.");
            }
            user.addProperty("USE_INTT_ID", unitId);
        }
        if (!call.str("NATION_CD").isEmpty()) {
            user.addProperty("NATION_CD", call.str("NATION_CD"));
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        if (call.sessionId != null) {
            s.sessions.remove(call.sessionId); // a new login from the same client replaces its session
        }
        s.sessions.put(id, user);
        call.exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
        return profile(s, user);
    }

    /** The UserProfile the app reads after login. */
    public static JsonObject profile(BackendServer s, JsonObject user) {
        JsonObject company = s.data.getAsJsonObject("company");
        JsonObject unit = null;
        JsonArray units = new JsonArray();
        JsonArray biz = new JsonArray();
        for (JsonElement e : company.getAsJsonArray("units")) {
            JsonObject u = e.getAsJsonObject();
            for (JsonElement m : user.getAsJsonArray("UNITS")) {
                if (m.getAsString().equals(u.get("USE_INTT_ID").getAsString())) {
                    JsonObject r = new JsonObject();
                    r.addProperty("JOIN_USE_INTT_ID", u.get("USE_INTT_ID").getAsString());
                    r.addProperty("JOIN_BSNN_NM", u.get("BSNN_NM").getAsString());
                    units.add(r);
                }
            }
            if (u.get("USE_INTT_ID").getAsString().equals(user.get("USE_INTT_ID").getAsString())) {
                unit = u;
                JsonObject b = new JsonObject();
                b.addProperty("BIZ_NO", u.get("BIZ_NO").getAsString());
                b.addProperty("BIZ_NM", u.get("BIZ_NM").getAsString());
                biz.add(b);
            }
        }
        JsonObject p = new JsonObject();
        for (String key : new String[]{"USER_ID", "USER_NM", "DVSN_NM", "CLPH_NO", "EML", "USE_INTT_ID"}) {
            p.addProperty(key, user.get(key).getAsString());
        }
        p.addProperty("BSNN_NM", unit == null ? "" : unit.get("BSNN_NM").getAsString());
        p.addProperty("BSNN_NO", unit == null ? "" : unit.get("BIZ_NO").getAsString());
        p.addProperty("PTL_ID", company.get("PTL_ID").getAsString());
        p.addProperty("CHNL_ID", company.get("CHNL_ID").getAsString());
        for (String key : new String[]{"USER_IMG_PATH", "CI_IMG_PATH", "ERP_APPR_CD", "CRTC_PATH"}) {
            p.addProperty(key, user.has(key) ? user.get(key).getAsString() : "");
        }
        for (String key : new String[]{"PPP_APPR_USE_YN", "PRVCD_EXCP_YN", "CUST_DSGN_YN", "RCPT_ENTR_EXCP_YN", "RCPT_MAGR_CHG_YN"}) {
            p.addProperty(key, unit != null && unit.has(key) ? unit.get(key).getAsString() : "N");
        }
        p.addProperty("TRAN_CNT", "0");
        int unread = 0;
        for (JsonElement n : s.data.getAsJsonArray("notices")) {
            JsonObject notice = n.getAsJsonObject();
            if (!notice.has("READ_BY") || !notice.getAsJsonArray("READ_BY").toString().contains("\"" + user.get("USER_ID").getAsString() + "\"")) {
                unread++;
            }
        }
        p.addProperty("NOTI_CNT", String.valueOf(unread));
        p.add("BIZ_REC", biz);
        p.add("USE_INTT_REC", units);
        return p;
    }
}
