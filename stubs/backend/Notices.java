/*
 * Part of the backend replacement (see BackendServer): the notices of the main screen's bell - the
 * list (BPCD_MBL_L021) and one notice (BPCD_MBL_R009, which marks it read for the user, so the
 * NOTI_CNT of the next login reply drops) - and the image popups the gate names for the main screen.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Notices and the main screen's popups. */
public class Notices {

    public static void register(BackendServer s) {
        s.trans.put("BPCD_MBL_L021", call -> {
            if (!call.str("INQ_DT").matches("\\d{8}")) {
                throw new BackendServer.Fault("A999", "INQ_DT must be a date (yyyyMMdd).");
            }
            return list(s);
        });
        s.trans.put("BPCD_MBL_R009", call -> read(s, call));
        for (JsonElement e : s.data.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            s.files.put("popup-" + p.get("id").getAsString(), Account.png(Integer.parseInt(p.get("color").getAsString().substring(1), 16)));
        }
        s.server.createContext("/popup/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/popup/".length());
            JsonObject popup = popup(s, id);
            if (popup == null) {
                Account.html(ex, 404, "Not found", "");
            } else {
                Account.html(ex, 200, popup.get("title").getAsString(), "<p>" + popup.get("text").getAsString() + "</p>");
            }
        });
    }

    /** All notices, newest first. */
    static JsonObject list(BackendServer s) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("notices")) {
            notices.add(e.getAsJsonObject());
        }
        notices.sort((a, b) -> b.get("SEND_DTM").getAsString().compareTo(a.get("SEND_DTM").getAsString()));
        JsonArray rec = new JsonArray();
        for (JsonObject n : notices) {
            JsonObject r = new JsonObject();
            r.addProperty("SEND_DTM", n.get("SEND_DTM").getAsString());
            r.addProperty("NOTI_SEQ", n.get("NOTI_SEQ").getAsString());
            r.addProperty("TITLE_NM", n.get("TITLE_NM").getAsString());
            r.addProperty("NOTI_GB", n.get("NOTI_GB").getAsString());
            r.addProperty("NOTI_DTM", n.get("SEND_DTM").getAsString());
            rec.add(r);
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** One notice by SEND_DTM and NOTI_SEQ; the caller is added to its READ_BY. */
    static JsonObject read(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        for (JsonElement e : s.data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("SEND_DTM").getAsString().equals(call.str("SEND_DTM"))
                    && n.get("NOTI_SEQ").getAsString().equals(call.str("NOTI_SEQ"))) {
                synchronized (n) {
                    if (!n.has("READ_BY")) {
                        n.add("READ_BY", new JsonArray());
                    }
                    String userId = call.user.get("USER_ID").getAsString();
                    boolean read = false;
                    for (JsonElement r : n.getAsJsonArray("READ_BY")) {
                        read |= r.getAsString().equals(userId);
                    }
                    if (!read) {
                        n.getAsJsonArray("READ_BY").add(userId);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("TITLE_NM", n.get("TITLE_NM").getAsString());
                out.addProperty("NOTI_MSG", n.get("NOTI_MSG").getAsString());
                return out;
            }
        }
        throw new BackendServer.Fault("N001", "The notice was not found.");
    }

    static JsonObject popup(BackendServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("popups")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The gate's popup records: an image served here and the page it opens. */
    public static JsonArray popups(BackendServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("c_popup_img_url", s.base + "/files/popup-" + p.get("id").getAsString() + "/popup.png");
            r.addProperty("c_popup_web_url", s.base + "/popup/" + p.get("id").getAsString());
            r.addProperty("c_auth_yn", "N");
            out.add(r);
        }
        return out;
    }
}
