/*
 * Part of the backend replacement (see BackendServer): the expense documents - the papers' forms
 * (seed.json "paperForms"), the basic documents to attach ("basicDocuments"), the documents that
 * AP.C001 and CD.C007 create with their approval progress ("documents") - and the approval site,
 * which belongs to the company's server and can't be had: its login (APPR_LOGIN_R001, at
 * c_approval_url) and its pages, served as plain pages listing the user's documents.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Paper forms, basic documents, the documents and the approval site. */
public class Documents {

    /** The approval site's session cookie, which the app copies into its web view. */
    public static final String COOKIE = "APPR_SESSION";

    /** Document states: in progress, approved, returned. */
    public static final String IN_PROGRESS = "1", APPROVED = "2", RETURNED = "3";

    /** Approver states (APPRLINE_STS): waiting, approved, returned. */
    public static final String WAITING = "1", DONE = "2", REFUSED = "4";

    public static void register(BackendServer s) {
        s.data.add("documents", new JsonArray());
        s.data.add("apprSessions", new JsonObject());
        s.trans.put("BPAP_MBL_L002", call -> form(s, call));
        s.trans.put("BPCD_MBL_L017", call -> basicDocuments(s, call));
        s.trans.put("BPAP_MBL_C001", call -> tripDocument(s, call));
        s.trans.put("BPCD_MBL_C007", call -> cardDocument(s, call));
        s.trans.put("APPR_LOGIN_R001", call -> login(s, call));
        s.open.add("APPR_LOGIN_R001");
        s.server.createContext("/approval/", ex -> site(s, ex));
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    public static JsonArray documents(BackendServer s) {
        return s.data.getAsJsonArray("documents");
    }

    /** The document with this APPR_SEQ_NO, or null. */
    public static JsonObject document(BackendServer s, String apprSeqNo) {
        for (JsonElement e : documents(s)) {
            if (str(e.getAsJsonObject(), "APPR_SEQ_NO").equals(apprSeqNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The approval progress of a document as CD.L016 gives it (APPR_STS_REC rows: APPRLINE_KIND_NM,
     * APPR_ORD, APPR_USER_NM, APPR_DEPT_NM, APPRLINE_STS), the drafter first; empty for no document.
     */
    public static JsonArray progress(BackendServer s, String apprSeqNo) {
        JsonArray out = new JsonArray();
        JsonObject doc = document(s, apprSeqNo);
        for (JsonElement e : array(doc, "LINE")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            for (String key : new String[]{"APPRLINE_KIND_NM", "APPR_ORD", "APPR_USER_NM", "APPR_DEPT_NM", "APPRLINE_STS"}) {
                r.addProperty(key, str(l, key));
            }
            out.add(r);
        }
        return out;
    }

    /** AP.L002: the form of a paper in use - its items and its approval-line rules. */
    static JsonObject form(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject paper = paper(s, call.str("PAPER_SEQ_NO"));
        JsonObject form = s.data.getAsJsonObject("paperForms").getAsJsonObject(call.str("PAPER_SEQ_NO"));
        if (paper == null || form == null || !"Y".equals(str(paper, "USE_YN"))) {
            throw new BackendServer.Fault("AP10", "The paper " + call.str("PAPER_SEQ_NO") + " is not in use.");
        }
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : array(form, "ITEM_REC")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"ITEM_SEQ_NO", "ITNM", "INPUT_TYPE", "ESSENTIAL_YN", "INPUT_SECU_KIND",
                    "USER_DEFINES", "INPUT_TYPE_VALUE"}) {
                item.addProperty(key, str(e.getAsJsonObject(), key));
            }
            items.add(item);
        }
        out.add("ITEM_REC", items);
        for (String key : new String[]{"SELECTABLE_YN", "EXCEPTION_YN", "POST_APPR_ORD", "CONDITIONAL_MARK_USE_YN"}) {
            out.addProperty(key, str(form, key));
        }
        return out;
    }

    static JsonObject paper(BackendServer s, String paperSeqNo) {
        for (JsonElement e : s.data.getAsJsonArray("papers")) {
            if (str(e.getAsJsonObject(), "PAPER_SEQ_NO").equals(paperSeqNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * CD.L017: the user's basic documents (the seed's and the user's own approved documents);
     * INQ_GB "1" keeps those whose number or name holds INQ_WORD.
     */
    static JsonObject basicDocuments(BackendServer s, BackendServer.Call call) {
        String user = str(call.user, "USER_ID");
        String word = "1".equals(call.str("INQ_GB")) ? call.str("INQ_WORD").trim().toLowerCase() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("basicDocuments")) {
            if (str(e.getAsJsonObject(), "USER_ID").equals(user)) {
                found.add(e.getAsJsonObject());
            }
        }
        for (JsonElement e : documents(s)) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "DRAFT_USER_ID").equals(user) && APPROVED.equals(str(d, "STS"))) {
                JsonObject b = new JsonObject();
                b.addProperty("BASIC_DOCU_NO", str(d, "DOC_NO"));
                b.addProperty("BASIC_DOCU_NM", str(d, "APPR_SUBJ"));
                b.addProperty("APPR_SEQ_NO", str(d, "APPR_SEQ_NO"));
                found.add(b);
            }
        }
        JsonArray rec = new JsonArray();
        for (JsonObject b : found) {
            if (word.isEmpty() || str(b, "BASIC_DOCU_NO").toLowerCase().contains(word)
                    || str(b, "BASIC_DOCU_NM").toLowerCase().contains(word)) {
                JsonObject r = new JsonObject();
                for (String key : new String[]{"BASIC_DOCU_NO", "BASIC_DOCU_NM", "APPR_SEQ_NO"}) {
                    r.addProperty(key, str(b, key));
                }
                rec.add(r);
            }
        }
        return BackendServer.oneKey("BASIC_DOCU_REC", rec);
    }

    /**
     * The receipt a document names: a card approval by card number, date and sequence, or (no card
     * number) the user's other receipt whose TX_SEQ the list gave as APV_SEQ. It must be the
     * user's and not on another document that is still open.
     */
    static JsonObject receipt(BackendServer s, BackendServer.Call call, String cardNo, String apvDt, String apvSeq)
            throws BackendServer.Fault {
        JsonObject r;
        if (cardNo.isEmpty()) {
            r = Receipts.etcReceipt(s, apvSeq);
            if (r != null && !str(r, "USER_ID").equals(str(call.user, "USER_ID"))) {
                r = null;
            }
        } else {
            r = Receipts.approval(s, cardNo, apvDt, apvSeq);
            if (r != null && !Receipts.owns(s, call, cardNo)) {
                r = null;
            }
        }
        if (r == null) {
            throw new BackendServer.Fault("AP20", "The receipt " + apvDt + "/" + apvSeq + " is not yours.");
        }
        JsonObject on = document(s, str(r, "APPR_SEQ_NO"));
        if (on != null && !RETURNED.equals(str(on, "STS"))) {
            throw new BackendServer.Fault("AP21", "The receipt " + apvDt + "/" + apvSeq + " is already on document "
                    + str(on, "DOC_NO") + ".");
        }
        return r;
    }

    /**
     * An approver of a submitted line with the names from the directory: an employee, or a
     * department. The two senders code APPR_USER_GB the other way round (AP: "2" user, "1"
     * department; CD.L015's lines: "1" user, "2" department), so the ID decides.
     */
    static JsonObject approver(BackendServer s, JsonObject sent) throws BackendServer.Fault {
        String id = str(sent, "APPR_USER_ID");
        String kind = str(sent, "APPRLINE_KIND");
        JsonObject l = new JsonObject();
        l.addProperty("APPR_ORD", str(sent, "APPR_ORD"));
        l.addProperty("APPRLINE_KIND", kind);
        l.addProperty("APPRLINE_KIND_NM", Approvals.kindName(s, kind));
        l.addProperty("APPR_USER_GB", str(sent, "APPR_USER_GB"));
        l.addProperty("APPR_USER_ID", id);
        JsonObject emp = Approvals.employee(s, id);
        JsonObject dept = emp != null ? Approvals.department(s, str(emp, "DEPT_CD")) : Approvals.department(s, id);
        if (emp == null && dept == null) {
            throw new BackendServer.Fault("AP22", "The approver " + id + " is not in the directory.");
        }
        l.addProperty("APPR_USER_NM", emp != null ? str(emp, "USER_NM") : str(dept, "DEPT_NM"));
        l.addProperty("APPR_DEPT_NM", str(dept, "DEPT_NM"));
        l.addProperty("APPRLINE_STS", WAITING);
        return l;
    }

    /**
     * Stores a new document of the caller: the drafter first in its line (approved), then the
     * approvers in the order sent (waiting); its receipts move onto it (PPP_APPR_STS "2", submitted).
     */
    static synchronized JsonObject store(BackendServer s, BackendServer.Call call, JsonObject doc, JsonArray approvers,
                                         List<JsonObject> receipts) throws BackendServer.Fault {
        if (approvers.size() == 0) {
            throw new BackendServer.Fault("AP23", "Choose at least one approver.");
        }
        // The line's order is the order of the array (the app reorders the array, not APPR_ORD).
        List<JsonObject> line = new ArrayList<>();
        for (JsonElement e : approvers) {
            e.getAsJsonObject().addProperty("APPR_ORD", String.valueOf(line.size() + 1));
            line.add(e.getAsJsonObject());
        }
        JsonObject user = call.user;
        JsonObject drafter = new JsonObject();
        drafter.addProperty("APPR_ORD", "0");
        drafter.addProperty("APPRLINE_KIND", "0");
        drafter.addProperty("APPRLINE_KIND_NM", Approvals.kindName(s, "0"));
        drafter.addProperty("APPR_USER_GB", "2");
        drafter.addProperty("APPR_USER_ID", str(user, "USER_ID"));
        drafter.addProperty("APPR_USER_NM", str(user, "USER_NM"));
        drafter.addProperty("APPR_DEPT_NM", str(user, "DVSN_NM"));
        drafter.addProperty("APPRLINE_STS", DONE);
        JsonArray lineArr = new JsonArray();
        lineArr.add(drafter);
        for (JsonObject l : line) {
            lineArr.add(l);
        }
        int last = 100000;
        for (JsonElement e : documents(s)) {
            last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "APPR_SEQ_NO")));
        }
        LocalDateTime now = LocalDateTime.now();
        String seq = String.valueOf(last + 1);
        doc.addProperty("APPR_SEQ_NO", seq);
        doc.addProperty("DOC_NO", "AP-" + now.getYear() + "-" + seq);
        doc.addProperty("DRAFT_USER_ID", str(user, "USER_ID"));
        doc.addProperty("DRAFT_USER_NM", str(user, "USER_NM"));
        doc.addProperty("USE_INTT_ID", str(user, "USE_INTT_ID"));
        doc.addProperty("DRAFT_DATE", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        doc.addProperty("DRAFT_TIME", now.format(DateTimeFormatter.ofPattern("HHmmss")));
        doc.addProperty("STS", IN_PROGRESS);
        long total = 0;
        JsonArray keys = new JsonArray();
        for (JsonObject r : receipts) {
            long amt = Long.parseLong(str(r, "APV_AMT").isEmpty() ? str(r, "TX_AMT").isEmpty() ? "0" : str(r, "TX_AMT")
                    : str(r, "APV_AMT"));
            total += "B".equalsIgnoreCase(str(r, "APV_CAN_YN")) ? -amt : amt;
            r.addProperty("PPP_APPR_STS", "2");
            r.addProperty("PPP_APPR_GB", "2");
            r.addProperty("APPR_SEQ_NO", seq);
            r.addProperty("DOC_NO", str(doc, "DOC_NO"));
            JsonObject k = new JsonObject();
            k.addProperty("CARD_NO", str(r, "CARD_NO"));
            k.addProperty("APV_DT", str(r, "APV_DT").isEmpty() ? str(r, "TX_DT") : str(r, "APV_DT"));
            k.addProperty("APV_SEQ", str(r, "CARD_NO").isEmpty() ? str(r, "TX_SEQ") : str(r, "APV_SEQ"));
            k.addProperty("MEST_NM", str(r, "MEST_NM"));
            keys.add(k);
        }
        doc.addProperty("TOTAL_AMT", String.valueOf(total));
        doc.add("RCPT_REC", keys);
        doc.add("LINE", lineArr);
        documents(s).add(doc);
        JsonObject out = new JsonObject();
        out.addProperty("APPR_SEQ_NO", seq);
        out.addProperty("DOC_NO", str(doc, "DOC_NO"));
        return out;
    }

    /**
     * AP.C001: a business-trip document on a paper; the paper's required items must have a value,
     * the drafter is the caller, STS_REC is its approval line.
     */
    static JsonObject tripDocument(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        if (!call.str("DRAFT_USER_ID").equals(str(call.user, "USER_ID"))) {
            throw new BackendServer.Fault("AP24", "The drafter must be the signed-in user.");
        }
        JsonObject paper = paper(s, call.str("PAPER_SEQ_NO"));
        JsonObject form = s.data.getAsJsonObject("paperForms").getAsJsonObject(call.str("PAPER_SEQ_NO"));
        if (paper == null || form == null) {
            throw new BackendServer.Fault("AP10", "The paper " + call.str("PAPER_SEQ_NO") + " is not in use.");
        }
        for (JsonElement e : array(form, "ITEM_REC")) {
            JsonObject item = e.getAsJsonObject();
            if (!"Y".equals(str(item, "ESSENTIAL_YN"))) {
                continue;
            }
            boolean given = false;
            for (JsonElement v : array(call.req, "ITEM_REC")) {
                given |= str(v.getAsJsonObject(), "ITEM_SEQ_NO").equals(str(item, "ITEM_SEQ_NO"))
                        && !str(v.getAsJsonObject(), "ITVL_1").isEmpty();
            }
            if (!given) {
                throw new BackendServer.Fault("AP25", "Fill in " + str(item, "ITNM") + ".");
            }
        }
        List<JsonObject> receipts = new ArrayList<>();
        for (JsonElement e : array(call.req, "CD_RCPT_REC")) {
            JsonObject r = e.getAsJsonObject();
            receipts.add(receipt(s, call, str(r, "CARD_NO"), str(r, "APV_DT"), str(r, "SEQ")));
        }
        JsonArray approvers = new JsonArray();
        for (JsonElement e : array(call.req, "STS_REC")) {
            approvers.add(approver(s, e.getAsJsonObject()));
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("KIND", "TRIP");
        doc.addProperty("PAPER_SEQ_NO", call.str("PAPER_SEQ_NO"));
        doc.addProperty("PAPER_NM", str(paper, "PAPER_NM"));
        doc.addProperty("APPR_SUBJ", call.str("APPR_SUBJ"));
        doc.addProperty("APPR_CONT", call.str("APPR_CONT"));
        doc.add("ITEM_REC", array(call.req, "ITEM_REC").deepCopy());
        doc.add("TRIP_REC", array(call.req, "TRIP_REC").deepCopy());
        doc.add("VOUCH_REC", array(call.req, "VOUCH_REC").deepCopy());
        return store(s, call, doc, approvers, receipts);
    }

    /** CD.C007: a card-receipt document with its approval line and attached documents. */
    static JsonObject cardDocument(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        if (array(call.req, "APPR_RCPT_REC").size() == 0) {
            throw new BackendServer.Fault("AP26", "Choose the receipts for the document.");
        }
        List<JsonObject> receipts = new ArrayList<>();
        for (JsonElement e : array(call.req, "APPR_RCPT_REC")) {
            JsonObject r = e.getAsJsonObject();
            receipts.add(receipt(s, call, str(r, "CARD_NO"), str(r, "APV_DT"), str(r, "APV_SEQ")));
        }
        JsonArray approvers = new JsonArray();
        for (JsonElement e : array(call.req, "APPRLINE_REC")) {
            approvers.add(approver(s, e.getAsJsonObject()));
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("KIND", "CARD");
        doc.addProperty("PAPER_SEQ_NO", "");
        doc.addProperty("PAPER_NM", "Card receipts");
        doc.addProperty("APPR_SUBJ", call.str("APPR_SUBJ"));
        doc.addProperty("APPR_CONT", call.str("APPR_CONT"));
        doc.addProperty("APPRLINE_SEQ_NO", call.str("APPRLINE_SEQ_NO"));
        doc.add("VOUCH_REC", array(call.req, "APPR_DOCU_REC").deepCopy());
        return store(s, call, doc, approvers, receipts);
    }

    /** APPR_LOGIN_R001: the approval site's own login, with the app's stored ID and password. */
    static JsonObject login(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject user = Session.user(s, call.str("USER_ID"));
        if (user == null || !Session.passwordMatches(user.get("PASSWORD").getAsString(), call.str("PWD"))) {
            throw new BackendServer.Fault("L001", "The ID or password is incorrect.");
        }
        if (!call.str("USE_INTT_ID").isEmpty() && !user.getAsJsonArray("UNITS").toString()
                .contains("\"" + call.str("USE_INTT_ID") + "\"")) {
            throw new BackendServer.Fault("L002", "You are not a member of that business.");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        s.data.getAsJsonObject("apprSessions").addProperty(id, str(user, "USER_ID"));
        call.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
        JsonObject out = new JsonObject();
        out.addProperty("USER_ID", str(user, "USER_ID"));
        out.addProperty("USER_NM", str(user, "USER_NM"));
        return out;
    }

    /**
     * The approval site: APPROVAL_106 (the user's drafts and the documents waiting for the user),
     * APPROVAL_211 (search), APPROVAL_202 (one document), APPROVAL_203 (approve or return it);
     * anything else under /approval/ is the JSONData envelope.
     */
    static void site(BackendServer s, HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/approval/".length());
        if (!page.endsWith(".act")) {
            s.api(ex);
            return;
        }
        Map<String, String> form = BackendServer.form(ex);
        String sid = BackendServer.cookie(ex, COOKIE);
        JsonObject sessions = s.data.getAsJsonObject("apprSessions");
        JsonObject user = sid == null || !sessions.has(sid) ? null : Session.user(s, sessions.get(sid).getAsString());
        if (user == null) {
            html(ex, 401, "Approval", "<p>Please sign in to the approval site from the app.</p>");
            return;
        }
        String me = str(user, "USER_ID");
        JsonObject param = new JsonObject();
        if (form.containsKey("PARAMDATA")) {
            try {
                param = JsonParser.parseString(form.get("PARAMDATA")).getAsJsonObject();
            } catch (RuntimeException e) {
                html(ex, 400, "Approval", "<p>PARAMDATA is not JSON.</p>");
                return;
            }
        }
        switch (page) {
            case "APPROVAL_106.act": {
                StringBuilder b = new StringBuilder("<h2>My documents</h2>");
                b.append(table(s, d -> str(d, "DRAFT_USER_ID").equals(me)));
                b.append("<h2>Waiting for my approval</h2>");
                b.append(table(s, d -> IN_PROGRESS.equals(str(d, "STS")) && me.equals(str(current(d), "APPR_USER_ID"))));
                html(ex, 200, "Approval", b.toString());
                return;
            }
            case "APPROVAL_211.act": {
                String q = form.getOrDefault("q", "").toLowerCase();
                String b = "<form><input name=\"q\" value=\"" + esc(q) + "\"/><button>Search</button></form>"
                        + table(s, d -> (str(d, "DRAFT_USER_ID").equals(me) || inLine(d, me))
                        && (str(d, "APPR_SUBJ").toLowerCase().contains(q) || str(d, "DOC_NO").toLowerCase().contains(q)));
                html(ex, 200, "Search", b);
                return;
            }
            case "APPROVAL_202.act":
            case "APPROVAL_203.act": {
                JsonObject d = document(s, str(param, "APPR_SEQ_NO"));
                if (d == null || !(str(d, "DRAFT_USER_ID").equals(me) || inLine(d, me))) {
                    html(ex, 404, "Approval", "<p>No such document.</p>");
                    return;
                }
                if (page.equals("APPROVAL_203.act")) {
                    JsonObject step = current(d);
                    if (!IN_PROGRESS.equals(str(d, "STS")) || !me.equals(str(step, "APPR_USER_ID"))) {
                        html(ex, 409, "Approval", "<p>The document is not waiting for you.</p>");
                        return;
                    }
                    decide(s, d, step, "4".equals(str(param, "ACTION")));
                }
                html(ex, 200, str(d, "DOC_NO"), detail(d));
                return;
            }
            default:
                html(ex, 404, "Approval", "<p>No such page.</p>");
        }
    }

    /** The approver whose turn it is: the first one still waiting. */
    static JsonObject current(JsonObject d) {
        for (JsonElement e : array(d, "LINE")) {
            if (WAITING.equals(str(e.getAsJsonObject(), "APPRLINE_STS"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean inLine(JsonObject d, String userId) {
        for (JsonElement e : array(d, "LINE")) {
            if (userId.equals(str(e.getAsJsonObject(), "APPR_USER_ID"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The approver approves (the document is approved after its last approver) or returns it, which
     * frees its receipts for another document (PPP_APPR_STS "1", PPP_APPR_GB "4").
     */
    static synchronized void decide(BackendServer s, JsonObject d, JsonObject step, boolean refuse) {
        step.addProperty("APPRLINE_STS", refuse ? REFUSED : DONE);
        if (refuse) {
            d.addProperty("STS", RETURNED);
        } else if (current(d) == null) {
            d.addProperty("STS", APPROVED);
        }
        if (!refuse) {
            return;
        }
        for (JsonElement e : array(d, "RCPT_REC")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject r = str(k, "CARD_NO").isEmpty() ? Receipts.etcReceipt(s, str(k, "APV_SEQ"))
                    : Receipts.approval(s, str(k, "CARD_NO"), str(k, "APV_DT"), str(k, "APV_SEQ"));
            if (r != null) {
                r.addProperty("PPP_APPR_STS", "1");
                r.addProperty("PPP_APPR_GB", "4");
            }
        }
    }

    static String stateName(JsonObject d) {
        switch (str(d, "STS")) {
            case APPROVED:
                return "Approved";
            case RETURNED:
                return "Returned";
            default:
                return "In progress";
        }
    }

    static String table(BackendServer s, java.util.function.Predicate<JsonObject> which) {
        StringBuilder b = new StringBuilder("<table><tr><th>No.</th><th>Paper</th><th>Subject</th><th>Amount</th>"
                + "<th>Drafted</th><th>State</th></tr>");
        for (int i = documents(s).size() - 1; i >= 0; i--) {
            JsonObject d = documents(s).get(i).getAsJsonObject();
            if (!which.test(d)) {
                continue;
            }
            String param = URLEncoder.encode("{\"APPR_SEQ_NO\":\"" + str(d, "APPR_SEQ_NO") + "\"}", StandardCharsets.UTF_8);
            b.append("<tr><td><a href=\"APPROVAL_202.act?PARAMDATA=").append(param).append("\">")
                    .append(esc(str(d, "DOC_NO"))).append("</a></td><td>").append(esc(str(d, "PAPER_NM")))
                    .append("</td><td>").append(esc(str(d, "APPR_SUBJ"))).append("</td><td>").append(str(d, "TOTAL_AMT"))
                    .append("</td><td>").append(str(d, "DRAFT_DATE")).append("</td><td>").append(stateName(d))
                    .append("</td></tr>");
        }
        return b.append("</table>").toString();
    }

    static String detail(JsonObject d) {
        StringBuilder b = new StringBuilder("<h2>").append(esc(str(d, "APPR_SUBJ"))).append("</h2><p>")
                .append(esc(str(d, "PAPER_NM"))).append(" | ").append(str(d, "TOTAL_AMT")).append(" | ")
                .append(stateName(d)).append("</p><ol>");
        for (JsonElement e : array(d, "LINE")) {
            JsonObject l = e.getAsJsonObject();
            b.append("<li>").append(esc(str(l, "APPRLINE_KIND_NM"))).append(" ").append(esc(str(l, "APPR_USER_NM")))
                    .append(" (").append(esc(str(l, "APPR_DEPT_NM"))).append(") ")
                    .append(DONE.equals(str(l, "APPRLINE_STS")) ? "done" : REFUSED.equals(str(l, "APPRLINE_STS")) ? "returned" : "waiting")
                    .append("</li>");
        }
        b.append("</ol><ul>");
        for (JsonElement e : array(d, "RCPT_REC")) {
            JsonObject k = e.getAsJsonObject();
            b.append("<li>").append(esc(str(k, "APV_DT"))).append(" ").append(esc(str(k, "MEST_NM"))).append("</li>");
        }
        for (JsonElement e : array(d, "VOUCH_REC")) {
            JsonObject v = e.getAsJsonObject();
            String name = str(v, "VOUCH_NM").isEmpty() ? str(v, "BASIC_DOCU_NM") : str(v, "VOUCH_NM");
            b.append("<li>Attached: ").append(esc(name)).append("</li>");
        }
        return b.append("</ul>").toString();
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        BackendServer.plain(ex, status, "<html><head><title>" + esc(title) + "</title></head><body>" + body
                + "</body></html>", "text/html; charset=utf-8");
    }
}
