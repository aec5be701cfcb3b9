/*
 * Stand-in for the company's backend server, which can't be had here: a small working replacement on
 * the JDK's own HTTP server. It listens on 127.0.0.1, keeps its data in memory, seeded at start from
 * seed.json beside this file, and answers the app's transactions by doing the work.
 * Start it alone: mvn -q exec:java -Dexec.mainClass=backend.BackendServer [-Dbizplay.server.port=8765]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend replacement: the gate (MG_DATA), the JSONData envelope with its session, the
 * transactions registered in {@link #trans}, file upload and the files and pages it serves back.
 */
public class BackendServer {

    /** One transaction: reads REQ_DATA of a caller (null user before login), returns RESP_DATA. */
    public interface Tran {
        JsonObject run(Call call) throws Fault;
    }

    /** An error reply: RSLT_CD and RSLT_MSG. */
    public static class Fault extends Exception {
        public final String code;

        public Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request in hand: its REQ_DATA, the session's user and the exchange (for cookies). */
    public static class Call {
        public JsonObject req;
        public JsonObject user;
        public String sessionId;
        public HttpExchange exchange;

        public String str(String key) {
            JsonElement e = req.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    public final HttpServer server;
    public final String base;
    public final JsonObject data;
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<String, Tran> trans = new HashMap<>();
    /** Transactions that run without a session. */
    public final java.util.Set<String> open = new java.util.HashSet<>();

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/MgGate", this::gate);
        server.createContext("/api", this::api);
        server.createContext("/approval", this::api);
        server.createContext("/upload", this::upload);
        server.createContext("/files/", this::file);
        server.createContext("/pages/", this::page);
        Session.register(this);
        Start.register(this);
        Account.register(this);
        Notices.register(this);
        Receipts.register(this);
        Detail.register(this);
        Codes.register(this);
        Cards.register(this);
        Transport.register(this);
        Currency.register(this);
        Trips.register(this);
        Documents.register(this);
        Approvals.register(this);
    }

    /** Starts a server on the port (0 picks a free one) and points the app's setting at it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        System.setProperty("bizplay.server", s.base);
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.getInteger("bizplay.server.port", 8765));
        System.out.println("backend replacement listening on " + s.base);
    }

    /** The gate: answers master_id with the configuration whose URLs point back at this server. */
    void gate(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        if (!form.containsKey("master_id")) {
            reply(ex, error("A999", "master_id is missing"));
            return;
        }
        JsonObject c = new JsonObject();
        // The operator's switches (service on/off, notice, update versions and texts) from the seed's "gate".
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("gate").entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        c.addProperty("c_appstore_url", base + "/pages/store");
        c.addProperty("c_bizplay_url", base + "/api");
        c.addProperty("c_approval_url", base + "/approval");
        c.addProperty("c_cloude_uri", base + "/upload");
        c.addProperty("c_cloude_key", "LOCAL-UPLOAD-KEY");
        // The app appends "&LNGG_DSNC=.." to these, so each carries a query already.
        c.addProperty("c_member_url", base + "/pages/join?SVC_GB=BIZPLAY");
        c.addProperty("c_member_url2", base + "/pages/action?SVC_GB=BIZPLAY");
        c.addProperty("c_forget_id_url", base + "/pages/find_id?SVC_GB=BIZPLAY");
        c.addProperty("c_forget_pw_url", base + "/pages/find_pw?SVC_GB=BIZPLAY");
        JsonObject company = data.getAsJsonObject("company");
        c.addProperty("c_channel_id", company.get("CHNL_ID").getAsString());
        c.addProperty("c_portal_id", company.get("PTL_ID").getAsString());
        c.add("_app_info", data.getAsJsonArray("apps"));
        c.addProperty("c_banner_yn_new", Account.banners(this).size() > 0 ? "Y" : "N");
        c.addProperty("c_popup_yn_new", Notices.popups(this).size() > 0 ? "Y" : "N");
        c.addProperty("c_asp_yn_new", "N");
        c.add("c_banner_info_rec_new", Account.banners(this));
        c.add("c_popup_info_rec_new", Notices.popups(this));
        // A switch can be set for one run, e.g. -Dgate.c_banner_yn_new=N turns the banners off.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("gate.")) {
                c.addProperty(key.substring(5), System.getProperty(key));
            }
        }
        JsonArray list = new JsonArray();
        list.add(c);
        JsonObject resp = new JsonObject();
        resp.add("_tran_res_data", list);
        reply(ex, ok(resp));
    }

    /** The JSONData envelope: POST form field or GET query; session by the JSESSIONID cookie. */
    void api(HttpExchange ex) throws IOException {
        String json = form(ex).get("JSONData");
        if (json == null) {
            reply(ex, error("T001", "JSONData is missing"));
            return;
        }
        JsonObject envelope = JsonParser.parseString(json).getAsJsonObject();
        String tranNo = envelope.has("TRAN_NO") ? envelope.get("TRAN_NO").getAsString() : "";
        Call call = new Call();
        call.exchange = ex;
        call.req = envelope.has("REQ_DATA") && envelope.get("REQ_DATA").isJsonObject()
                ? envelope.getAsJsonObject("REQ_DATA") : new JsonObject();
        call.sessionId = cookie(ex, "JSESSIONID");
        call.user = call.sessionId == null ? null : sessions.get(call.sessionId);
        Tran tran = trans.get(tranNo);
        JsonObject out;
        try {
            if (tran == null) {
                throw new Fault("A999", "Unknown transaction " + tranNo);
            }
            if (call.user == null && !open.contains(tranNo)) {
                throw new Fault("M_2001", "Your session has ended. Please log in again.");
            }
            JsonObject resp = tran.run(call);
            out = ok(null);
            if (envelope.has("TARGET") || "APPR_LOGIN_R001".equals(tranNo)) {
                JsonArray arr = new JsonArray();
                arr.add(resp);
                out.add("RESP_DATA", arr);
            } else {
                out.add("RESP_DATA", resp);
            }
        } catch (Fault f) {
            out = error(f.code, f.getMessage());
        }
        reply(ex, out);
    }

    /** Upload: a form with the file as Base64; stores it and answers where it is served. */
    void upload(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        JsonObject out = new JsonObject();
        if (!"LOCAL-UPLOAD-KEY".equals(form.get("API_KEY")) || form.get("FILE") == null) {
            out.addProperty("CODE", "9999");
            out.addProperty("MSG", "The API key or the file is missing");
            plain(ex, 200, out.toString(), "application/json");
            return;
        }
        byte[] bytes = Base64.getMimeDecoder().decode(form.get("FILE"));
        String name = form.getOrDefault("FILE_NM", "file");
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, bytes);
        JsonObject info = new JsonObject();
        info.addProperty("FILE_IDNT_ID", id);
        info.addProperty("FILE_NM", name);
        info.addProperty("FILE_SIZE", String.valueOf(bytes.length));
        info.addProperty("IMG_PATH", base + "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8));
        JsonArray list = new JsonArray();
        list.add(info);
        out.addProperty("CODE", "0000");
        out.addProperty("MSG", "");
        out.add("FILE_INFO", list);
        plain(ex, 200, out.toString(), "application/json");
    }

    void file(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        byte[] bytes = parts.length > 2 ? files.get(parts[2]) : null;
        if (bytes == null) {
            plain(ex, 404, "not found", "text/plain");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The member pages the gate names (join, find ID, find password) and the store page. */
    void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/pages/".length());
        Map<String, String> titles = new LinkedHashMap<>();
        titles.put("join", "Join");
        titles.put("find_id", "Find your ID");
        titles.put("find_pw", "Find your password");
        titles.put("store", "App store");
        String title = titles.get(name);
        if (title == null) {
            plain(ex, 404, "not found", "text/plain");
            return;
        }
        plain(ex, 200, "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><form method=\"post\"><input name=\"USER_ID\"/><button>OK</button></form></body></html>",
                "text/html; charset=utf-8");
    }

    public static JsonObject ok(JsonObject resp) {
        JsonObject o = new JsonObject();
        o.addProperty("RSLT_CD", "0000");
        o.addProperty("RSLT_MSG", "");
        if (resp != null) {
            o.add("RESP_DATA", resp);
        }
        return o;
    }

    /** A reply that holds one key. */
    static JsonObject oneKey(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject oneKey(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    public static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RSLT_CD", code);
        o.addProperty("RSLT_MSG", message);
        return o;
    }

    /** Replies the way the app decodes: the JSON text URL-encoded. */
    static void reply(HttpExchange ex, JsonObject body) throws IOException {
        plain(ex, 200, URLEncoder.encode(new Gson().toJson(body), StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    static void plain(HttpExchange ex, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The form fields of a POST body and of the query string. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), out);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        parse(body.toString(StandardCharsets.UTF_8), out);
        return out;
    }

    static void parse(String text, Map<String, String> out) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }
}
