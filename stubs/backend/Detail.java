/*
 * Part of the backend replacement (see BackendServer): the receipt detail - one receipt (R002), the
 * entry settings of its usage (R003, seed.json "receiptSettings"), the budget check (R004), the pay
 * banks (L006), the usage log (R015), the register/update/menu saves (C005, C006, U001, U002, U004,
 * D001 and the entry-exception variants EXCP C001, C002, U001), the receipt users (C004, D003, D004)
 * and the approval progress (L016). What a save sends is kept on the receipt itself (the approval
 * or other receipt of the store in Receipts), so R002 and the receipt lists show it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** The receipt detail's transactions, over the receipts that Receipts keeps. */
public class Detail {

    /** The text fields of a receipt detail (R002); each is sent, "" when unset. */
    static final String[] FIELDS = ("MGMT1 MGMT1_LIST_NO MGMT2 MGMT2_LIST_NO MGMT3 MGMT3_LIST_NO MGMT4 MGMT4_LIST_NO"
            + " MGMT5 MGMT5_LIST_NO ADTN_RCPT_COLL_YN MGMT6 MGMT6_LIST_NO MGMT7 MGMT7_LIST_NO MGMT8 MGMT8_LIST_NO"
            + " BSNS_DSNC_CD BSNS_DSNC_NM ADDN_CD ADDN_NM BGT_DVSN_CD BGT_DVSN_NM REQ_AMT TX_DTM START_DTM END_DTM"
            + " CAR_INFO DEDCT_YN MEST_BIZ_NO CD_RCPT_STS MEST_NO TAX_TYPE_CD MEST_REPR_NM VAT_RFND_STS MEST_TEL_NO"
            + " CARD_CORP_CD MEST_ZIP_CD CARD_CORP_NM MEST_ADDR APV_AMT CARD_TPBZ_CD SUPL_AMT CARD_TPBZ_NM VAT_AMT"
            + " RCPT_USER_CNT SRV_FEE PTL_ID CURR_CD USE_INTT_ID CURR_NO CHNL_ID FX_RATE USER_ID OVRS_TX_AMT BANK_CD"
            + " BIZ_NO ACCT_NO BIZ_NM BANK_NM MEST_NM OWNR ECT_RCPT_IMG_URL BUY_YN ECT_TX_DT CLS_YN ECT_TX_TM"
            + " RCPT_RFS_CNT ECT_RCPT_GB ECT_RCPT_MEMO TRAN_KIND_CD TRAN_KIND_NM").split(" ");
    /** The list fields of a receipt detail; each is sent, [] when unset. */
    static final String[] LISTS = ("BIZTRP_INFO PROC_USER_REC BP_DVSN_REC BP_EMPL_REC BP_CUST_REC RCPT_USER_REC"
            + " ITEM18_REC ITEM19_REC ITEM20_REC RCPT_RFS_REC RSCH_REC ADVN_INFO RCPT_IMG_REC ATT_RCPT_REC").split(" ");
    /** What a save sends that names the receipt rather than classifies it: never stored over it. */
    static final String[] KEYS = {"CARD_CORP_CD", "CARD_NO", "APV_DT", "APV_SEQ", "APV_TM", "APV_NO", "TX_GB", "TX_SEQ",
            "APV_AMT", "OVRS_GB", "USE_INTT_ID", "USER_ID"};
    /** The settings' text fields (R003). */
    static final String[] SETTING_FIELDS = ("IMG_CMPL_YN DEDCT_CHG_YN TRAN_DISP_NM BIZTRP_INPUT_YN NRST_INPUT_YN"
            + " DUE_DATE_INPUT_YN DEDCT_YN BGT_SVC_YN AFFL_BGT_DVSN_NO AFFL_BGT_DVSN_NM CARMN_AGREE_YN ACCT_INPUT_YN"
            + " BP_DVSN_NO BP_DVSN_NM DATE_INPUT_YN DATE_BASIC_CD DVSN_BASIC_CD BGT_DVSN_BASIC_CD ORDR_YN").split(" ");
    static final String[] SETTING_LISTS = "TRAN_ITEM_REC PROC_USER_REC BSNS_DSNC_REC BGT_DVSN_REC BIZTRP_REC".split(" ");

    public static void register(BackendServer s) {
        s.trans.put("BPCD_MBL_R002", call -> detail(s, call));
        s.trans.put("BPCD_MBL_R003", call -> settings(s, call));
        s.trans.put("BPCD_MBL_R004", call -> budget(s, call));
        s.trans.put("BPCD_MBL_L006", call -> BackendServer.oneKey("BP_BANK_REC", s.data.getAsJsonArray("banks").deepCopy()));
        s.trans.put("BPCD_MBL_R015", call -> {
            if (!s.data.has("receiptLogs")) {
                s.data.add("receiptLogs", new JsonArray());
            }
            JsonObject log = call.req.deepCopy();
            log.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
            s.data.getAsJsonArray("receiptLogs").add(log);
            return new JsonObject();
        });
        for (String tran : new String[]{"BPCD_MBL_C005", "BPCD_EXCP_C001", "BPCD_MBL_U001", "BPCD_EXCP_U001"}) {
            s.trans.put(tran, call -> save(s, call, false, tran.startsWith("BPCD_EXCP")));
        }
        for (String tran : new String[]{"BPCD_MBL_C006", "BPCD_EXCP_C002"}) {
            s.trans.put(tran, call -> save(s, call, true, tran.startsWith("BPCD_EXCP")));
        }
        s.trans.put("BPCD_MBL_U002", call -> {
            JsonObject r = receipt(s, call);
            // "9" resets what was entered; "0" cancels the registration and keeps it.
            if ("9".equals(call.str("RCPT_TX_STS"))) {
                clear(r);
            }
            r.addProperty("RCPT_TX_STS", "0");
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_U004", call -> {
            JsonObject r = receipt(s, call);
            store(r, call.req);
            r.addProperty("MOVE_YN", "Y");
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_D001", call -> {
            JsonObject r = receipt(s, call);
            clear(r);
            r.addProperty("RCPT_TX_STS", "0");
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_C004", call -> {
            // The chosen users join those the receipt has.
            JsonObject r = receipt(s, call);
            JsonArray users = r.has("RCPT_USER_REC") ? r.getAsJsonArray("RCPT_USER_REC").deepCopy() : new JsonArray();
            for (JsonElement e : call.req.getAsJsonArray("RCPT_USER_REC")) {
                String no = str(e.getAsJsonObject(), "RCPT_USER_NO");
                if (no.isEmpty()) {
                    throw new BackendServer.Fault("A999", "A receipt user has no RCPT_USER_NO.");
                }
                users = without(users, no);
                users.add(e.deepCopy());
            }
            setUsers(r, users);
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_D003", call -> {
            // One user removed from every receipt of the card that has it.
            String cardNo = call.str("CARD_NO");
            for (JsonElement gone : call.req.getAsJsonArray("RCPT_USER_REC")) {
                String no = str(gone.getAsJsonObject(), "RCPT_USER_NO");
                for (JsonElement e : Receipts.approvals(s)) {
                    JsonObject r = e.getAsJsonObject();
                    if (cardNo.equals(str(r, "CARD_NO")) && r.has("RCPT_USER_REC")) {
                        setUsers(r, without(r.getAsJsonArray("RCPT_USER_REC"), no));
                    }
                }
            }
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_D004", call -> {
            JsonObject r = receipt(s, call);
            if ("Y".equals(call.str("ALL_YN"))) {
                // Apply-all: the same users leave every receipt of the card.
                JsonArray users = r.has("RCPT_USER_REC") ? r.getAsJsonArray("RCPT_USER_REC") : new JsonArray();
                for (JsonElement e : Receipts.approvals(s)) {
                    JsonObject other = e.getAsJsonObject();
                    if (str(r, "CARD_NO").equals(str(other, "CARD_NO")) && other.has("RCPT_USER_REC")) {
                        JsonArray left = other.getAsJsonArray("RCPT_USER_REC");
                        for (JsonElement u : users) {
                            left = without(left, str(u.getAsJsonObject(), "RCPT_USER_NO"));
                        }
                        setUsers(other, left);
                    }
                }
            }
            setUsers(r, new JsonArray());
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_L016", call -> {
            JsonObject r = receipt(s, call);
            if (!call.str("APPR_SEQ_NO").equals(str(r, "APPR_SEQ_NO"))) {
                throw new BackendServer.Fault("A999", "This receipt is not in that approval document.");
            }
            JsonObject out = new JsonObject();
            out.add("APPR_STS_REC", Documents.document(s, str(r, "APPR_SEQ_NO")) != null ? Documents.progress(s, str(r, "APPR_SEQ_NO"))
                    : r.has("APPR_STS_REC") ? r.getAsJsonArray("APPR_STS_REC").deepCopy() : new JsonArray());
            return out;
        });
    }

    /**
     * The receipt a request names, of the caller: a card approval by card, date and sequence, else
     * an other receipt by TX_SEQ (sent as such, or as the APV_SEQ of its list record).
     */
    static JsonObject receipt(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String user = call.user.get("USER_ID").getAsString();
        JsonObject a = Receipts.approval(s, call.str("CARD_NO"), call.str("APV_DT"), call.str("APV_SEQ"));
        if (a == null && call.str("APV_SEQ").isEmpty() && !call.str("APV_NO").isEmpty()) {
            // the attached receipts open a card receipt's detail without its sequence
            a = Receipts.approvalByNo(s, call.str("CARD_NO"), call.str("APV_DT"), call.str("APV_NO"));
        }
        if (a != null) {
            JsonObject card = card(s, call.str("CARD_NO"));
            if (card != null && user.equals(str(card, "USER_ID"))) {
                return a;
            }
        } else {
            String txSeq = call.str("TX_SEQ").isEmpty() ? call.str("APV_SEQ") : call.str("TX_SEQ");
            JsonObject etc = txSeq.isEmpty() ? null : Receipts.etcReceipt(s, txSeq);
            if (etc != null && user.equals(str(etc, "USER_ID"))) {
                return etc;
            }
        }
        throw new BackendServer.Fault("A999", "The receipt was not found.");
    }

    static JsonObject card(BackendServer s, String cardNo) {
        for (JsonElement e : s.data.getAsJsonArray("cards")) {
            if (cardNo.equals(str(e.getAsJsonObject(), "CARD_NO"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** R002: the receipt with every field the detail reads, what was saved on it included. */
    static JsonObject detail(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject r = receipt(s, call);
        JsonObject out = new JsonObject();
        for (String f : FIELDS) {
            out.addProperty(f, "");
        }
        for (String f : LISTS) {
            out.add(f, new JsonArray());
        }
        boolean etc = r.has("TX_SEQ");
        if (etc) {
            // An other receipt's own fields, under the names the detail reads them by.
            String[][] names = {{"TX_DT", "ECT_TX_DT"}, {"TX_TM", "ECT_TX_TM"}, {"RCPT_IMG_URL", "ECT_RCPT_IMG_URL"},
                    {"RCPT_GB", "ECT_RCPT_GB"}, {"MEMO", "ECT_RCPT_MEMO"}, {"TX_AMT", "APV_AMT"}, {"SPLY_AMT", "SUPL_AMT"},
                    {"TAX_AMT", "VAT_AMT"}, {"TAX_GB", "TAX_TYPE_CD"}};
            for (String[] n : names) {
                out.addProperty(n[1], str(r, n[0]));
            }
        } else {
            JsonObject card = card(s, str(r, "CARD_NO"));
            String corp = str(card, "CARD_CORP_CD");
            out.addProperty("CARD_CORP_CD", corp);
            for (JsonElement e : s.data.getAsJsonArray("cardCompanies")) {
                if (corp.equals(str(e.getAsJsonObject(), "CARD_CORP_CD"))) {
                    out.addProperty("CARD_CORP_NM", str(e.getAsJsonObject(), "CARD_ORG_NM"));
                }
            }
            out.addProperty("TX_DTM", str(r, "APV_DT") + str(r, "APV_TM"));
            // The card company reports a domestic approval's supply and VAT (a tenth of the supply,
            // so an eleventh of the amount); an approval abroad carries no VAT.
            long amount = Math.round(Double.parseDouble(str(r, "APV_AMT")));
            long vat = str(r, "OVRS_CURR_CD").isEmpty() ? Math.round(amount / 11.0) : 0;
            out.addProperty("SUPL_AMT", String.valueOf(amount - vat));
            out.addProperty("VAT_AMT", String.valueOf(vat));
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (out.has(e.getKey()) && !(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject unit = Account.unit(s, call.user.get("USE_INTT_ID").getAsString());
        out.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
        out.addProperty("USE_INTT_ID", str(unit, "USE_INTT_ID"));
        if (str(out, "BIZ_NO").isEmpty()) {
            out.addProperty("BIZ_NO", str(unit, "BIZ_NO"));
            out.addProperty("BIZ_NM", str(unit, "BIZ_NM"));
        }
        out.addProperty("RCPT_USER_CNT", String.valueOf(out.getAsJsonArray("RCPT_USER_REC").size()));
        return out;
    }

    /** R003: the entry settings of the usage (seed.json "receiptSettings", by TRAN_KIND_CD, else "default"). */
    static JsonObject settings(BackendServer s, BackendServer.Call call) {
        JsonObject all = s.data.getAsJsonObject("receiptSettings");
        String kind = call.str("TRAN_KIND_CD");
        JsonObject set = all.has(kind) ? all.getAsJsonObject(kind) : all.getAsJsonObject("default");
        JsonObject out = new JsonObject();
        for (String f : SETTING_FIELDS) {
            out.addProperty(f, "");
        }
        for (int n = 1; n <= 8; n++) {
            for (String f : new String[]{"METH", "LMT_YN", "LMT_LEN", "INPUT_YN", "NUM_YN"}) {
                out.addProperty("MGMT" + n + "_" + f, "");
            }
            out.add("MGMT" + n + "_REC", new JsonArray());
        }
        for (String f : SETTING_LISTS) {
            out.add(f, new JsonArray());
        }
        for (Map.Entry<String, JsonElement> e : set.entrySet()) {
            out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    /**
     * R004: what is left of the budget division's monthly budget (seed.json "budgets") after the
     * receipts already charged to it in the month of use.
     */
    static JsonObject budget(BackendServer s, BackendServer.Call call) {
        String division = call.str("BGT_DVSN_NO");
        String month = (call.str("TX_DTM").length() >= 6 ? call.str("TX_DTM") : call.str("APV_DT"));
        month = month.length() >= 6 ? month.substring(0, 6) : month;
        JsonObject out = new JsonObject();
        out.addProperty("DISP_YN", "N");
        out.addProperty("BGT_LMT_AMT", "");
        for (JsonElement e : s.data.getAsJsonArray("budgets")) {
            JsonObject b = e.getAsJsonObject();
            if (!division.equals(str(b, "BGT_DVSN_NO"))) {
                continue;
            }
            long left = Long.parseLong(str(b, "BGT_AMT"));
            for (JsonElement a : Receipts.approvals(s)) {
                JsonObject r = a.getAsJsonObject();
                if (division.equals(str(r, "BGT_DVSN_CD")) && str(r, "APV_DT").startsWith(month)
                        && !"0".equals(str(r, "RCPT_TX_STS"))) {
                    String amt = str(r, "REQ_AMT").isEmpty() ? str(r, "APV_AMT") : str(r, "REQ_AMT");
                    left -= Long.parseLong(amt.replace(",", ""));
                }
            }
            out.addProperty("DISP_YN", "Y");
            out.addProperty("BGT_LMT_AMT", String.valueOf(left));
        }
        return out;
    }

    /**
     * Register or update: what was sent is kept on the receipt, which is then registered (marked
     * when it was entered under the user's entry exception).
     */
    static JsonObject save(BackendServer s, BackendServer.Call call, boolean personal, boolean exception)
            throws BackendServer.Fault {
        JsonObject r = receipt(s, call);
        store(r, call.req);
        String status = call.str("RCPT_TX_STS");
        r.addProperty("RCPT_TX_STS", status.isEmpty() || "0".equals(status) ? "1" : status);
        r.addProperty("PRSN_USE_YN", personal ? "Y" : "N");
        r.addProperty("ENTR_EXCP_YN", exception ? "Y" : "N");
        if (r.has("TX_SEQ")) {
            r.addProperty("ETC_REG_YN", "Y");
        }
        return new JsonObject();
    }

    static void store(JsonObject r, JsonObject req) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!java.util.Arrays.asList(KEYS).contains(e.getKey()) && !"RCPT_TX_STS".equals(e.getKey())) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (r.has("RCPT_USER_REC")) {
            r.addProperty("RCPT_USER_CNT", String.valueOf(r.getAsJsonArray("RCPT_USER_REC").size()));
        }
    }

    /** Drops what the detail stored on the receipt (its classification), keeping the receipt itself. */
    static void clear(JsonObject r) {
        for (String f : FIELDS) {
            if (f.startsWith("MGMT") || f.startsWith("BSNS_") || f.startsWith("ADDN_") || f.startsWith("BGT_")
                    || java.util.Arrays.asList("REQ_AMT", "START_DTM", "END_DTM", "CAR_INFO", "DEDCT_YN", "BANK_CD",
                    "BANK_NM", "ACCT_NO", "OWNR", "TRAN_KIND_CD", "TRAN_KIND_NM").contains(f)) {
                r.remove(f);
            }
        }
        for (String f : LISTS) {
            if (!"RCPT_USER_REC".equals(f) && !"RCPT_RFS_REC".equals(f)) {
                r.remove(f);
            }
        }
        r.remove("PRSN_USE_YN");
        r.remove("ENTR_EXCP_YN");
        r.remove("MOVE_YN");
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static void setUsers(JsonObject r, JsonArray users) {
        r.add("RCPT_USER_REC", users);
        r.addProperty("RCPT_USER_CNT", String.valueOf(users.size()));
    }

    static JsonArray without(JsonArray users, String userNo) {
        JsonArray left = new JsonArray();
        for (JsonElement u : users) {
            if (!userNo.equals(str(u.getAsJsonObject(), "RCPT_USER_NO"))) {
                left.add(u);
            }
        }
        return left;
    }
}
