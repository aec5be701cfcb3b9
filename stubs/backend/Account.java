/*
 * Part of the backend replacement (see BackendServer): what the More screen reaches - the
 * notification settings (R011/P004), inquiries (P007), the pay-service status (R012), the mall
 * gate with its job check and pay page, and the portal, partner, banner and terms pages that
 * the web popups open (hosts the app names, reached here through app.config.AppConstants.server).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Settings, inquiries, the pay service and the pages of the More screen's services. */
public class Account {

    static final String[] SETTING_KEYS = {"NOTI_STS", "LIMIT_STS", "LIMIT_STRT_AMPM", "LIMIT_STRT_TM",
            "LIMIT_END_GB", "LIMIT_END_AMPM", "LIMIT_END_TM", "NRST_INPUT_YN"};

    public static void register(BackendServer s) {
        s.trans.put("BPCD_MBL_R011", call -> {
            if (!call.str("INQ_DT").matches("\\d{8}")) {
                throw new BackendServer.Fault("A999", "INQ_DT must be a date (yyyyMMdd).");
            }
            return settings(call.user);
        });
        s.trans.put("BPCD_MBL_P004", Account::saveSettings);
        s.trans.put("BPCD_MBL_P007", call -> inquiry(s, call));
        s.trans.put("BPCD_MBL_R012", call -> payStatus(s, call.user));
        for (JsonElement e : s.data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            s.files.put("banner-" + b.get("id").getAsString(), png(Integer.parseInt(b.get("color").getAsString().substring(1), 16)));
        }
        s.server.createContext("/bp_mall_gate_job.jct", ex -> jobCheck(s, ex));
        s.server.createContext("/bp_mall_gate.act", ex -> {
            Map<String, String> q = BackendServer.form(ex);
            userPage(s, ex, "Biple mall", q.get("CHNL_ID"), q.get("USE_INTT_ID"), q.get("USER_ID"), null);
        });
        s.server.createContext("/bplpay/api/view_gate_pay.jsp", ex -> {
            Map<String, String> q = BackendServer.form(ex);
            if (!"payview_0006".equals(q.get("KEY")) || !"BZP".equals(q.get("PAY_TYPE"))) {
                html(ex, 400, "Biple pay", "<p>Unknown pay view.</p>");
                return;
            }
            userPage(s, ex, "Biple pay", s.data.getAsJsonObject("company").get("CHNL_ID").getAsString(),
                    q.get("USE_INTT_ID"), q.get("CUST_IDNT_ID"), null);
        });
        // The portal pages get the user as JSON: POSTed raw (intro) or in JSONData (the others).
        s.server.createContext("/gag_intro_url.act", ex -> portal(s, ex, "Business travel", body(ex)));
        s.server.createContext("/mbps_0001_01.act", ex -> portal(s, ex, "Business banking", BackendServer.form(ex).get("JSONData")));
        s.server.createContext("/event/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/event/".length()).replace(".act", "");
            JsonObject banner = null;
            for (JsonElement e : s.data.getAsJsonArray("banners")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(name)) {
                    banner = e.getAsJsonObject();
                }
            }
            if (banner == null) {
                html(ex, 404, "Not found", "");
                return;
            }
            String json = BackendServer.form(ex).get("JSONData");
            if (json == null) {
                html(ex, 200, banner.get("title").getAsString(), "<p>" + banner.get("title").getAsString() + "</p>");
            } else {
                portal(s, ex, banner.get("title").getAsString(), json);
            }
        });
        // The partner's sign-in takes a 10-character key, the key kind and the enciphered user.
        s.server.createContext("/bizplay/auth", ex -> {
            String data = BackendServer.form(ex).get("JSONData");
            if (data == null || !data.matches("[A-Za-z0-9]{10}[01].+")) {
                html(ex, 400, "Business stays", "<p>The sign-in data is missing.</p>");
            } else {
                html(ex, 200, "Business stays", "<p>Signed in with your company account.</p>");
            }
        });
        Map<String, String> terms = new LinkedHashMap<>();
        terms.put("/mob_agree_unless.act", "Terms of the simple receipt service");
        terms.put("/mob_agree_service.act", "Terms of service");
        terms.put("/mob_agree_user_auth.act", "Consent to identity verification");
        for (Map.Entry<String, String> t : terms.entrySet()) {
            s.server.createContext(t.getKey(), ex -> html(ex, 200, t.getValue(), "<p>" + t.getValue() + "</p>"));
        }
    }

    /** The gate's banner records: images and pages served here, market links as they are. */
    public static JsonArray banners(BackendServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            String web = b.get("web").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("c_banner_img_url", s.base + "/files/banner-" + b.get("id").getAsString() + "/banner.png");
            r.addProperty("c_banner_web_url", web.startsWith("/") ? s.base + web : web);
            r.addProperty("c_auth_yn", b.get("auth").getAsString());
            out.add(r);
        }
        return out;
    }

    /** The user's settings; keys never saved come back empty, and the app fills its defaults. */
    static JsonObject settings(JsonObject user) {
        JsonObject saved = user.has("SETTINGS") ? user.getAsJsonObject("SETTINGS") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String key : SETTING_KEYS) {
            out.addProperty(key, saved.has(key) ? saved.get(key).getAsString() : "");
        }
        return out;
    }

    static JsonObject saveSettings(BackendServer.Call call) throws BackendServer.Fault {
        JsonObject saved = new JsonObject();
        for (String key : SETTING_KEYS) {
            String value = call.str(key);
            boolean valid;
            if (key.endsWith("_TM")) {
                valid = value.matches("(0[1-9]|1[0-2])[0-5]\\d");
            } else if (key.endsWith("_YN") || key.endsWith("_STS")) {
                valid = value.equals("Y") || value.equals("N");
            } else {
                valid = value.equals("0") || value.equals("1");
            }
            if (!valid) {
                throw new BackendServer.Fault("V001", "The setting " + key + " has an invalid value: " + value);
            }
            saved.addProperty(key, value);
        }
        call.user.add("SETTINGS", saved);
        return new JsonObject();
    }

    static JsonObject inquiry(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        if (call.str("INQR_TXT").trim().isEmpty()) {
            throw new BackendServer.Fault("V001", "Please write your inquiry.");
        }
        if (!s.data.has("inquiries")) {
            s.data.add("inquiries", new JsonArray());
        }
        JsonArray list = s.data.getAsJsonArray("inquiries");
        JsonObject q = new JsonObject();
        q.addProperty("INQR_SEQ", String.valueOf(list.size() + 1));
        q.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
        q.addProperty("USER_NM", call.str("USER_NM"));
        q.addProperty("BSNN_NM", call.str("BSNN_NM"));
        q.addProperty("MOBL_CD", call.str("MOBL_CD"));
        q.addProperty("INQR_TXT", call.str("INQR_TXT"));
        q.addProperty("REG_DTM", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        list.add(q);
        JsonObject out = new JsonObject();
        out.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
        out.addProperty("CLPH_NO", call.user.get("CLPH_NO").getAsString());
        return out;
    }

    /** The pay service of the business the user is signed into: open (1), and the user's approval. */
    static JsonObject payStatus(BackendServer s, JsonObject user) {
        JsonObject unit = unit(s, user.get("USE_INTT_ID").getAsString());
        JsonObject out = new JsonObject();
        for (String key : new String[]{"BPAY_SVS_STS", "BPAY_AUTH_STS", "MAGR_NM"}) {
            out.addProperty(key, unit != null && unit.has(key) ? unit.get(key).getAsString() : "");
        }
        return out;
    }

    /** The mall's job check: JOB_YN is Y while the service's job (settlement) window is open. */
    static void jobCheck(BackendServer s, HttpExchange ex) throws IOException {
        Map<String, String> form = BackendServer.form(ex);
        if (!form.containsKey("master_id")) {
            BackendServer.reply(ex, BackendServer.error("A999", "master_id is missing"));
            return;
        }
        JsonObject jobs = s.data.getAsJsonObject("mallJobs");
        JsonObject job = jobs.has(form.getOrDefault("SVC_GB", "")) ? jobs.getAsJsonObject(form.get("SVC_GB")) : null;
        if (job == null) {
            BackendServer.reply(ex, BackendServer.error("A999", "Unknown service " + form.get("SVC_GB")));
            return;
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HHmm"));
        boolean running = now.compareTo(job.get("JOB_STRT_TM").getAsString()) >= 0
                && now.compareTo(job.get("JOB_END_TM").getAsString()) < 0;
        JsonObject resp = new JsonObject();
        resp.addProperty("JOB_YN", running ? "Y" : "N");
        resp.addProperty("JOB_MSG", running ? job.get("JOB_MSG").getAsString() : "");
        BackendServer.reply(ex, BackendServer.ok(resp));
    }

    static JsonObject unit(BackendServer s, String id) {
        for (JsonElement e : s.data.getAsJsonObject("company").getAsJsonArray("units")) {
            if (e.getAsJsonObject().get("USE_INTT_ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A page for a member of the company: the channel, the business and the user must match. */
    static void userPage(BackendServer s, HttpExchange ex, String title, String chnlId, String unitId, String userId,
                         String ptlId) throws IOException {
        JsonObject company = s.data.getAsJsonObject("company");
        JsonObject user = userId == null ? null : Session.user(s, userId);
        boolean member = false;
        if (user != null) {
            for (JsonElement u : user.getAsJsonArray("UNITS")) {
                member |= u.getAsString().equals(unitId);
            }
        }
        if (!member || !company.get("CHNL_ID").getAsString().equals(chnlId)
                || (ptlId != null && !company.get("PTL_ID").getAsString().equals(ptlId))) {
            html(ex, 403, title, "<p>This page is for members of the company.</p>");
            return;
        }
        html(ex, 200, title, "<p>" + user.get("USER_NM").getAsString() + " (" + unit(s, unitId).get("BSNN_NM").getAsString() + ")</p>");
    }

    static void portal(BackendServer s, HttpExchange ex, String title, String json) throws IOException {
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            html(ex, 400, title, "<p>The user data is missing.</p>");
            return;
        }
        userPage(s, ex, title, str(o, "CHNL_ID"), str(o, "USE_INTT_ID"), str(o, "USER_ID"), str(o, "PTL_ID"));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        BackendServer.plain(ex, status, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>", "text/html; charset=utf-8");
    }

    /** A 640x240 banner picture in one colour, as PNG. */
    static byte[] png(int rgb) {
        int w = 640, h = 240;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            int c = rgb;
            for (int x = 0; x < w; x++) {
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
