/*
 * Part of the backend replacement (see BackendServer): the company directory (seed.json
 * "directory": departments and employees with ranks and positions) and the users' saved approval
 * lines ("approvalLines"), which AP.U001 saves, AP.D001 deletes and AP.L003, AP.L004 and CD.L015 read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The directory search (EMPL_INFO_L001, DVSN_INFO_L001) and the approval lines. */
public class Approvals {

    public static void register(BackendServer s) {
        if (!s.data.has("approvalLines")) {
            s.data.add("approvalLines", new JsonArray());
        }
        s.trans.put("EMPL_INFO_L001", call -> employees(s, call));
        s.trans.put("DVSN_INFO_L001", call -> departments(s));
        s.trans.put("BPAP_MBL_L003", call -> lines(s, call));
        s.trans.put("BPAP_MBL_L004", call -> approvers(s, call));
        s.trans.put("BPAP_MBL_U001", call -> save(s, call));
        s.trans.put("BPAP_MBL_D001", call -> delete(s, call));
        s.trans.put("BPCD_MBL_L015", call -> documentLines(s, call));
    }

    static String str(JsonObject o, String key) {
        return Documents.str(o, key);
    }

    static JsonArray lines(BackendServer s) {
        return s.data.getAsJsonArray("approvalLines");
    }

    /** The employee with this user ID, or null. */
    public static JsonObject employee(BackendServer s, String userId) {
        for (JsonElement e : s.data.getAsJsonObject("directory").getAsJsonArray("employees")) {
            if (str(e.getAsJsonObject(), "USER_ID").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The department with this code, or null. */
    public static JsonObject department(BackendServer s, String deptCd) {
        for (JsonElement e : s.data.getAsJsonObject("directory").getAsJsonArray("departments")) {
            if (str(e.getAsJsonObject(), "DEPT_CD").equals(deptCd)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of an approval kind (APPRLINE_KIND; "0" is the draft). */
    public static String kindName(BackendServer s, String kind) {
        JsonObject kinds = s.data.getAsJsonObject("approvalKinds");
        return kinds.has(kind) ? kinds.get(kind).getAsString() : "";
    }

    /** A directory entry as the app reads it (ApprovalLineItem): a department (MEMBER_TYPE "1") or an employee ("2"). */
    static JsonObject item(BackendServer s, JsonObject emp, JsonObject dept) {
        JsonObject company = s.data.getAsJsonObject("company");
        JsonObject r = new JsonObject();
        r.addProperty("MEMBER_TYPE", emp == null ? "1" : "2");
        r.addProperty("MEMBER_ID", emp == null ? str(dept, "DEPT_CD") : str(emp, "USER_ID"));
        r.addProperty("USER_ID", str(emp, "USER_ID"));
        r.addProperty("USER_NO", str(emp, "EMPL_NO"));
        r.addProperty("USER_NM", str(emp, "USER_NM"));
        r.addProperty("USER_ALIAS", str(emp, "USER_NM"));
        r.addProperty("LOGIN_ID", str(emp, "USER_ID"));
        r.addProperty("EMPL_NO", str(emp, "EMPL_NO"));
        r.addProperty("CMPY_ID", str(company, "PTL_ID"));
        r.addProperty("CMPY_NM", str(company, "BSNN_NM"));
        r.addProperty("OFFICE_NM", str(emp, "OFFICE_NM"));
        r.addProperty("DEPT_CD", str(dept, "DEPT_CD"));
        r.addProperty("DEPT_NM", str(dept, "DEPT_NM"));
        r.addProperty("PRNT_DEPT_CD", str(dept, "PRNT_DEPT_CD"));
        r.addProperty("DEPT_PATH", path(s, dept));
        r.addProperty("DEPT_LVL", str(dept, "DEPT_LVL"));
        r.addProperty("SORT_ORD", emp == null ? str(dept, "SORT_ORD") : str(emp, "SORT_ORD"));
        r.addProperty("RANK_NM", str(emp, "RANK_NM"));
        r.addProperty("POS_NM", str(emp, "POS_NM"));
        r.addProperty("GROUP_NM", str(dept, "DEPT_NM"));
        r.addProperty("EMAIL", str(emp, "EMAIL"));
        r.addProperty("PHONE_NO", str(emp, "PHONE_NO"));
        r.addProperty("MOBILE_NO", str(emp, "MOBILE_NO"));
        return r;
    }

    /** "Company > Management > Sales": the department's place in the tree. */
    static String path(BackendServer s, JsonObject dept) {
        String p = "";
        for (JsonObject d = dept; d != null; d = department(s, str(d, "PRNT_DEPT_CD"))) {
            p = p.isEmpty() ? str(d, "DEPT_NM") : str(d, "DEPT_NM") + " > " + p;
        }
        return p;
    }

    /**
     * EMPL_INFO_L001: EMPL_DSNC "T" searches the whole directory by name or department name, "D"
     * the members of the departments whose name holds SRCH_WD (the caller's own department for an
     * empty word). The caller is left out.
     */
    static JsonObject employees(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String dsnc = call.str("EMPL_DSNC");
        if (!dsnc.equals("T") && !dsnc.equals("D")) {
            throw new BackendServer.Fault("E001", "EMPL_DSNC must be T or D.");
        }
        String word = call.str("SRCH_WD").trim().toLowerCase();
        String me = str(call.user, "USER_ID");
        JsonObject mine = employee(s, me);
        JsonArray rec = new JsonArray();
        for (JsonElement e : s.data.getAsJsonObject("directory").getAsJsonArray("employees")) {
            JsonObject emp = e.getAsJsonObject();
            JsonObject dept = department(s, str(emp, "DEPT_CD"));
            String deptNm = str(dept, "DEPT_NM").toLowerCase();
            boolean match;
            if (dsnc.equals("T")) {
                match = str(emp, "USER_NM").toLowerCase().contains(word) || deptNm.contains(word);
            } else if (word.isEmpty()) {
                match = mine != null && str(mine, "DEPT_CD").equals(str(emp, "DEPT_CD"));
            } else {
                match = deptNm.contains(word);
            }
            if (match && !str(emp, "USER_ID").equals(me)) {
                rec.add(item(s, emp, dept));
            }
        }
        return BackendServer.oneKey("EMPL_REC", rec);
    }

    /** DVSN_INFO_L001: every department, in the tree's order. */
    static JsonObject departments(BackendServer s) {
        JsonArray rec = new JsonArray();
        for (JsonElement e : s.data.getAsJsonObject("directory").getAsJsonArray("departments")) {
            rec.add(item(s, null, e.getAsJsonObject()));
        }
        return BackendServer.oneKey("DVSN_REC", rec);
    }

    /** The caller's lines: those of the paper first, then the others. */
    static List<JsonObject> own(BackendServer s, BackendServer.Call call, String paperSeqNo) {
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonElement e : lines(s)) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "USER_ID").equals(str(call.user, "USER_ID"))) {
                (str(l, "PAPER_SEQ_NO").equals(paperSeqNo) ? first : rest).add(l);
            }
        }
        first.addAll(rest);
        return first;
    }

    static JsonObject line(BackendServer s, BackendServer.Call call, String seqNo) throws BackendServer.Fault {
        for (JsonObject l : own(s, call, "")) {
            if (str(l, "APPRLINE_SEQ_NO").equals(seqNo)) {
                return l;
            }
        }
        throw new BackendServer.Fault("AP30", "The approval line " + seqNo + " does not exist.");
    }

    /** AP.L003: the caller's saved lines for the paper (and the lines kept for no paper). */
    static JsonObject lines(BackendServer s, BackendServer.Call call) {
        JsonArray rec = new JsonArray();
        String paper = call.str("PAPER_SEQ_NO");
        for (JsonObject l : own(s, call, paper)) {
            if (str(l, "PAPER_SEQ_NO").equals(paper) || str(l, "PAPER_SEQ_NO").isEmpty()) {
                JsonObject r = new JsonObject();
                for (String key : new String[]{"APPRLINE_SEQ_NO", "APPRLINE_NM", "USER_ID", "DEFAULT_YN", "PAPER_SEQ_NO"}) {
                    r.addProperty(key, str(l, key));
                }
                r.addProperty("CMPY_ID", str(s.data.getAsJsonObject("company"), "PTL_ID"));
                r.addProperty("LINE_ID", str(l, "APPRLINE_SEQ_NO"));
                rec.add(r);
            }
        }
        JsonObject form = s.data.getAsJsonObject("paperForms").getAsJsonObject(paper);
        JsonObject out = new JsonObject();
        out.add("REC", rec);
        out.addProperty("RECENT_APPRLINE_USE_YN", form == null ? "N" : str(form, "RECENT_APPRLINE_USE_YN"));
        return out;
    }

    /** An approver of a saved line with its kind's name and the rule flags the app reads. */
    static JsonObject approver(BackendServer s, JsonObject u, String paperSeqNo) {
        JsonObject r = new JsonObject();
        for (String key : new String[]{"APPRLINE_USER_SEQ_NO", "APPR_ORD", "APPR_USER_GB", "APPR_USER_ID", "APPR_USER_NM",
                "APPR_USER_POS_NM", "DEPT_CD", "DEPT_NM", "APPRLINE_KIND"}) {
            r.addProperty(key, str(u, key));
        }
        r.addProperty("APPRLINE_KIND_NM", kindName(s, str(u, "APPRLINE_KIND")));
        r.addProperty("MARK_YN", "N");
        r.addProperty("CONDITIONAL_MARK_YN", "N");
        r.addProperty("REQUIRED_YN", "N");
        r.addProperty("POST_APPR_YN", "N");
        r.addProperty("PAPER_SEQ_NO", paperSeqNo);
        return r;
    }

    /** AP.L004: the approvers of one of the caller's lines, and whether the paper allows self-approval. */
    static JsonObject approvers(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject l = line(s, call, call.str("APPRLINE_SEQ_NO"));
        JsonArray rec = new JsonArray();
        for (JsonElement e : Documents.array(l, "USERS")) {
            rec.add(approver(s, e.getAsJsonObject(), call.str("PAPER_SEQ_NO")));
        }
        JsonObject form = s.data.getAsJsonObject("paperForms").getAsJsonObject(call.str("PAPER_SEQ_NO"));
        JsonObject out = new JsonObject();
        out.addProperty("SELF_APPR_USE_YN", form == null ? "N" : str(form, "SELF_APPR_USE_YN"));
        out.add("REC", rec);
        return out;
    }

    /**
     * AP.U001: saves a line (a new one for an empty APPRLINE_SEQ_NO) with its approvers in the
     * order sent; each must be in the directory (a department for APPR_USER_GB "1").
     */
    static synchronized JsonObject save(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonArray users = new JsonArray();
        String paper = "";
        for (JsonElement e : Documents.array(call.req, "APPRLINE_USER_REC")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject u = new JsonObject();
            String id = str(sent, "APPR_USER_ID");
            if ("1".equals(str(sent, "APPR_USER_GB"))) {
                JsonObject dept = department(s, id);
                if (dept == null) {
                    throw new BackendServer.Fault("AP31", "The department " + id + " is not in the directory.");
                }
                u.addProperty("APPR_USER_NM", str(dept, "DEPT_NM"));
                u.addProperty("APPR_USER_POS_NM", "");
                u.addProperty("DEPT_CD", id);
                u.addProperty("DEPT_NM", str(dept, "DEPT_NM"));
            } else {
                JsonObject emp = employee(s, id);
                if (emp == null) {
                    throw new BackendServer.Fault("AP31", "The approver " + id + " is not in the directory.");
                }
                JsonObject dept = department(s, str(emp, "DEPT_CD"));
                u.addProperty("APPR_USER_NM", str(emp, "USER_NM"));
                u.addProperty("APPR_USER_POS_NM", str(emp, "POS_NM"));
                u.addProperty("DEPT_CD", str(dept, "DEPT_CD"));
                u.addProperty("DEPT_NM", str(dept, "DEPT_NM"));
            }
            String kind = str(sent, "APPRLINE_KIND");
            if (kindName(s, kind).isEmpty() || "0".equals(kind)) {
                throw new BackendServer.Fault("AP32", "Unknown approval kind " + kind + ".");
            }
            u.addProperty("APPRLINE_USER_SEQ_NO", String.valueOf(users.size() + 1));
            u.addProperty("APPR_ORD", String.valueOf(users.size() + 1));
            u.addProperty("APPR_USER_GB", str(sent, "APPR_USER_GB"));
            u.addProperty("APPR_USER_ID", id);
            u.addProperty("APPRLINE_KIND", kind);
            users.add(u);
            paper = paper.isEmpty() ? str(sent, "PAPER_SEQ_NO") : paper;
        }
        if (users.size() == 0) {
            throw new BackendServer.Fault("AP33", "An approval line needs at least one approver.");
        }
        JsonObject l;
        String seqNo = call.str("APPRLINE_SEQ_NO");
        if (seqNo.isEmpty()) {
            int last = 0;
            for (JsonElement e : lines(s)) {
                last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "APPRLINE_SEQ_NO")));
            }
            l = new JsonObject();
            l.addProperty("APPRLINE_SEQ_NO", String.valueOf(last + 1));
            l.addProperty("USER_ID", str(call.user, "USER_ID"));
            l.addProperty("PAPER_SEQ_NO", paper);
            l.addProperty("DEFAULT_YN", "N");
            lines(s).add(l);
        } else {
            l = line(s, call, seqNo);
        }
        String name = call.str("APPRLINE_NM").trim();
        l.addProperty("APPRLINE_NM", !name.isEmpty() ? name : !str(l, "APPRLINE_NM").isEmpty() ? str(l, "APPRLINE_NM")
                : "Approval line " + str(l, "APPRLINE_SEQ_NO"));
        l.add("USERS", users);
        return BackendServer.oneKey("APPRLINE_SEQ_NO", str(l, "APPRLINE_SEQ_NO"));
    }

    /** AP.D001: deletes one of the caller's lines. */
    static synchronized JsonObject delete(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject l = line(s, call, call.str("APPRLINE_SEQ_NO"));
        lines(s).remove(l);
        return new JsonObject();
    }

    /**
     * CD.L015: the caller's lines with their approvers, for a document's approval request (the
     * paper's lines first); an empty list when the caller has none.
     */
    static JsonObject documentLines(BackendServer s, BackendServer.Call call) {
        JsonArray rec = new JsonArray();
        for (JsonObject l : own(s, call, call.str("PAPER_SEQ_NO"))) {
            JsonArray users = new JsonArray();
            for (JsonElement e : Documents.array(l, "USERS")) {
                JsonObject u = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("APPRLINE_NM", str(l, "APPRLINE_NM"));
                for (String key : new String[]{"APPR_ORD", "APPR_USER_ID", "APPR_USER_NM", "APPR_USER_POS_NM",
                        "DEPT_CD", "DEPT_NM", "APPRLINE_KIND"}) {
                    r.addProperty(key, str(u, key));
                }
                // This list codes the approver the other way round from the AP lines: "1" a user, "2" a department.
                r.addProperty("APPR_USER_GB", "1".equals(str(u, "APPR_USER_GB")) ? "2" : "1");
                r.addProperty("APPRLINE_KIND_NM", kindName(s, str(u, "APPRLINE_KIND")));
                users.add(r);
            }
            JsonObject r = new JsonObject();
            r.addProperty("APPRLINE_NM", str(l, "APPRLINE_NM"));
            r.addProperty("APPRLINE_SEQ_NO", str(l, "APPRLINE_SEQ_NO"));
            r.add("APPRLINE_USER_REC", users);
            rec.add(r);
        }
        return BackendServer.oneKey("APPRLINE_REC", rec);
    }
}
