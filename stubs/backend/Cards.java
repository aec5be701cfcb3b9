/*
 * Part of the backend replacement (see BackendServer): the user's cards (seed.json "cards") and the
 * card companies ("cardCompanies"): the card list (L020) with each card's usage (R001, summed from
 * the card's approvals in Receipts), registration (C001, C009, C012), nickname (U005), deletion
 * (D005), the company list (L023), and the simple-receipt link with its identity check (R016,
 * P009, P010, P011), whose one-time codes are kept here for the person to read as a text message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/** The cards, the card companies and the simple-receipt link. */
public class Cards {

    static final SecureRandom random = new SecureRandom();

    public static void register(BackendServer s) {
        if (!s.data.has("simpleReceiptLinks")) {
            s.data.add("simpleReceiptLinks", new JsonArray());
        }
        // Identity checks by TX_SEQ_NO: the phone, the one-time code, the CI and whether it was checked.
        s.data.add("identityChecks", new JsonObject());
        int seq = 0;
        for (JsonElement e : cards(s)) {
            e.getAsJsonObject().addProperty("SEQ_NO", String.valueOf(++seq));
        }
        for (JsonElement e : companies(s)) {
            JsonObject c = e.getAsJsonObject();
            s.files.put("cardcorp-" + c.get("CARD_CORP_CD").getAsString(),
                    Account.png(Integer.parseInt(c.get("color").getAsString().substring(1), 16)));
        }
        s.server.createContext("/example-workspace/receipt-connection-guide", ex -> Account.html(ex, 200,
                "Connecting the simple receipt", "<p>Link your card company's simple receipt in three steps: agree to the terms, "
                + "verify your identity with the code sent to your phone, and register the card.</p>"));
        s.trans.put("BPCD_MBL_L020", call -> list(s, call));
        s.trans.put("BPCD_MBL_R001", call -> usage(s, call));
        s.trans.put("BPCD_MBL_C001", call -> apply(s, call));
        s.trans.put("BPCD_MBL_C009", call -> {
            add(s, call, "BANK_CD", "1");
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_C012", call -> {
            JsonObject card = card(s, call.user, call.str("BANK_CD"), call.str("CARD_NO"));
            if (card == null) {
                card = add(s, call, "BANK_CD", "2");
            }
            card.addProperty("EDI_REG_YN", "Y");
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_U005", call -> {
            JsonObject card = owned(s, call, call.str("CARD_CORP_CD"), call.str("CARD_NO"));
            card.addProperty("CARD_NICK_NM", call.str("CARD_BYNM"));
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_D005", call -> {
            cards(s).remove(owned(s, call, call.str("CARD_CORP_CD"), call.str("CARD_NO")));
            return new JsonObject();
        });
        s.trans.put("BPCD_MBL_L023", call -> {
            JsonArray rec = new JsonArray();
            for (JsonElement e : companies(s)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("CARD_CORP_CD", c.get("CARD_CORP_CD").getAsString());
                r.addProperty("CARD_ORG_NM", c.get("CARD_ORG_NM").getAsString());
                r.addProperty("IMG_URL", s.base + "/files/cardcorp-" + c.get("CARD_CORP_CD").getAsString() + "/logo.png");
                r.addProperty("EDI_SVC_YN", c.get("EDI_SVC_YN").getAsString());
                rec.add(r);
            }
            return BackendServer.oneKey("REC", rec);
        });
        s.trans.put("BPCD_MBL_R016", call -> {
            JsonObject card = card(s, call.user, call.str("BANK_CD"), call.str("CARD_NO"));
            JsonObject out = new JsonObject();
            out.addProperty("EDI_REG_YN", (card != null && card.has("EDI_REG_YN"))
                    || link(s, call.user, call.str("BANK_CD")) != null ? "Y" : "N");
            return out;
        });
        s.trans.put("BPCD_MBL_P009", call -> sendCode(s, call));
        s.trans.put("BPCD_MBL_P010", call -> checkCode(s, call));
        s.trans.put("BPCD_MBL_P011", call -> {
            // TX_GB 3: is the CI one a code check gave; 1: link the user's cards of the company; 2: are they linked.
            JsonObject link = link(s, call.user, call.str("CARD_CORP_CD"));
            boolean checked = checked(s, call.str("USER_CI"));
            if ("1".equals(call.str("TX_GB")) && link == null) {
                if (!checked) {
                    throw new BackendServer.Fault("CD26", "The identity check has not been completed.");
                }
                link = new JsonObject();
                link.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
                link.addProperty("CARD_CORP_CD", call.str("CARD_CORP_CD"));
                link.addProperty("TEL_NO", call.str("TEL_NO"));
                link.addProperty("USER_CI", call.str("USER_CI"));
                s.data.getAsJsonArray("simpleReceiptLinks").add(link);
            }
            return BackendServer.oneKey("REG_STS", ("3".equals(call.str("TX_GB")) ? checked : link != null) ? "Y" : "N");
        });
    }

    public static JsonArray cards(BackendServer s) {
        return s.data.getAsJsonArray("cards");
    }

    public static JsonArray companies(BackendServer s) {
        return s.data.getAsJsonArray("cardCompanies");
    }

    public static JsonObject company(BackendServer s, String corpCd) {
        for (JsonElement e : companies(s)) {
            if (e.getAsJsonObject().get("CARD_CORP_CD").getAsString().equals(corpCd)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's card with this company (any company when corpCd is empty) and number, or null. */
    public static JsonObject card(BackendServer s, JsonObject user, String corpCd, String cardNo) {
        for (JsonElement e : cards(s)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("USER_ID").getAsString().equals(user.get("USER_ID").getAsString())
                    && c.get("CARD_NO").getAsString().equals(cardNo)
                    && (corpCd.isEmpty() || c.get("CARD_CORP_CD").getAsString().equals(corpCd))) {
                return c;
            }
        }
        return null;
    }

    static JsonObject owned(BackendServer s, BackendServer.Call call, String corpCd, String cardNo) throws BackendServer.Fault {
        JsonObject card = card(s, call.user, corpCd, cardNo);
        if (card == null) {
            throw new BackendServer.Fault("CD24", "No such card is registered.");
        }
        return card;
    }

    /** L020: the user's cards with their company's name and simple-receipt offer. */
    static JsonObject list(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        if (!call.str("INQ_DT").matches("\\d{8}")) {
            throw new BackendServer.Fault("A999", "INQ_DT must be a date (yyyyMMdd).");
        }
        String bizNm = "";
        for (JsonElement u : s.data.getAsJsonObject("company").getAsJsonArray("units")) {
            if (u.getAsJsonObject().get("USE_INTT_ID").getAsString().equals(call.user.get("USE_INTT_ID").getAsString())) {
                bizNm = u.getAsJsonObject().get("BIZ_NM").getAsString();
            }
        }
        JsonArray rec = new JsonArray();
        for (JsonElement e : cards(s)) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("USER_ID").getAsString().equals(call.user.get("USER_ID").getAsString())) {
                continue;
            }
            JsonObject corp = company(s, c.get("CARD_CORP_CD").getAsString());
            JsonObject r = new JsonObject();
            for (String key : new String[]{"CARD_CORP_CD", "CARD_NO", "SEQ_NO", "CARD_NICK_NM", "CARD_NM", "CARD_GB",
                    "PRVCD_REG_STS", "USE_HANDO", "EXPR_TRM", "LST_INQ_DT", "OVRS_LST_INQ_DT"}) {
                r.addProperty(key, c.has(key) ? c.get(key).getAsString() : "");
            }
            r.addProperty("CARD_ORG_NM", corp == null ? "" : corp.get("CARD_ORG_NM").getAsString());
            r.addProperty("EDI_SVC_YN", corp == null ? "N" : corp.get("EDI_SVC_YN").getAsString());
            r.addProperty("BIZ_NM", bizNm);
            rec.add(r);
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** R001: the sum of the card's approvals (cancellations, APV_CAN_YN "B", negative) and what is left of its limit. */
    static JsonObject usage(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject card = owned(s, call, call.str("CARD_CORP_CD"), call.str("CARD_NO"));
        long sum = 0;
        for (JsonElement e : Receipts.approvals(s)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("CARD_NO").getAsString().equals(card.get("CARD_NO").getAsString())) {
                long amount = Math.abs(Long.parseLong(a.get("APV_AMT").getAsString()));
                sum += a.has("APV_CAN_YN") && "B".equals(a.get("APV_CAN_YN").getAsString()) ? -amount : amount;
            }
        }
        String limit = card.has("USE_HANDO") ? card.get("USE_HANDO").getAsString() : "";
        JsonObject out = new JsonObject();
        out.addProperty("CARD_NO", card.get("CARD_NO").getAsString());
        out.addProperty("APPR_SUM_AMT", String.valueOf(sum));
        out.addProperty("CARD_RESTLMT_YN", limit.matches("\\d+") ? "Y" : "N");
        out.addProperty("CARD_RESTLMT_AMT", limit.matches("\\d+") ? String.valueOf(Long.parseLong(limit) - sum) : "0");
        return out;
    }

    /** C001: TX_GB 1 registers a corporate card for its period; TX_GB 2 cancels the card of SEQ_NO. */
    static JsonObject apply(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        if ("2".equals(call.str("TX_GB"))) {
            for (JsonElement e : cards(s)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("USER_ID").getAsString().equals(call.user.get("USER_ID").getAsString())
                        && c.get("SEQ_NO").getAsString().equals(call.str("SEQ_NO"))) {
                    cards(s).remove(c);
                    return new JsonObject();
                }
            }
            throw new BackendServer.Fault("CD24", "No such card is registered.");
        }
        String start = call.str("START_DT") + call.str("START_TM");
        String end = call.str("END_DT") + call.str("END_TM");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            throw new BackendServer.Fault("CD25", "The end of the period is before its start.");
        }
        String cardNo = call.str("CARD_NO");
        if (cardNo.isEmpty()) {
            // An application without a number: a placeholder (CARD_GB 0) until the card is issued.
            JsonObject card = new JsonObject();
            card.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
            card.addProperty("CARD_CORP_CD", "");
            card.addProperty("CARD_NO", "");
            card.addProperty("SEQ_NO", String.valueOf(lastSeq(s) + 1));
            card.addProperty("CARD_GB", "0");
            card.addProperty("CARD_NM", "Corporate Card");
            for (String key : new String[]{"START_DT", "START_TM", "END_DT", "END_TM"}) {
                card.addProperty(key, call.str(key));
            }
            cards(s).add(card);
            return new JsonObject();
        }
        String corpCd = "";
        for (JsonElement e : companies(s)) {
            for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("BIN")) {
                if (cardNo.startsWith(bin.getAsString())) {
                    corpCd = e.getAsJsonObject().get("CARD_CORP_CD").getAsString();
                }
            }
        }
        if (corpCd.isEmpty()) {
            throw new BackendServer.Fault("CD23", "This card number is not a corporate card of a known card company.");
        }
        call.req.addProperty("CARD_CORP_CD", corpCd);
        JsonObject card = add(s, call, "CARD_CORP_CD", "");
        card.addProperty("CARD_GB", "1");
        card.addProperty("CARD_NM", "Corporate Card");
        for (String key : new String[]{"START_DT", "START_TM", "END_DT", "END_TM"}) {
            card.addProperty(key, call.str(key));
        }
        return new JsonObject();
    }

    /**
     * Stores a new card of the caller: its company from corpKey, number, nickname and limit; personal
     * (CARD_GB 3) with the given PRVCD_REG_STS. Refuses a bad or already registered number.
     */
    static JsonObject add(BackendServer s, BackendServer.Call call, String corpKey, String regSts) throws BackendServer.Fault {
        String cardNo = call.str("CARD_NO");
        if (!cardNo.matches("\\d{14,16}")) {
            throw new BackendServer.Fault("CD22", "The card number must have 14 to 16 digits.");
        }
        if (card(s, call.user, "", cardNo) != null) {
            throw new BackendServer.Fault("CD21", "This card is already registered.");
        }
        JsonObject corp = company(s, call.str(corpKey));
        if (corp == null) {
            throw new BackendServer.Fault("CD23", "Unknown card company.");
        }
        int seq = lastSeq(s);
        JsonObject card = new JsonObject();
        card.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
        card.addProperty("CARD_CORP_CD", corp.get("CARD_CORP_CD").getAsString());
        card.addProperty("CARD_NO", cardNo);
        card.addProperty("SEQ_NO", String.valueOf(seq + 1));
        card.addProperty("CARD_GB", "3");
        card.addProperty("CARD_NM", "Personal Card");
        card.addProperty("CARD_NICK_NM", call.str("CARD_BYNM"));
        card.addProperty("USE_HANDO", call.str("USE_HANDO"));
        card.addProperty("EXPR_TRM", "");
        card.addProperty("PRVCD_REG_STS", regSts);
        card.addProperty("LST_INQ_DT", "");
        cards(s).add(card);
        return card;
    }

    static int lastSeq(BackendServer s) {
        int seq = 0;
        for (JsonElement e : cards(s)) {
            seq = Math.max(seq, e.getAsJsonObject().get("SEQ_NO").getAsInt());
        }
        return seq;
    }

    /** The user's simple-receipt link with the card company, or null. */
    static JsonObject link(BackendServer s, JsonObject user, String corpCd) {
        for (JsonElement e : s.data.getAsJsonArray("simpleReceiptLinks")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("USER_ID").getAsString().equals(user.get("USER_ID").getAsString())
                    && l.get("CARD_CORP_CD").getAsString().equals(corpCd)) {
                return l;
            }
        }
        return null;
    }

    /** P009: checks the person's details and "sends" a six-digit code to the phone; RSLT_CD B000 inside RESP_DATA when sent. */
    static JsonObject sendCode(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject out = new JsonObject();
        String missing = "";
        for (String key : new String[]{"USER_NAME", "USER_BIRTHDAY", "SEX_CD", "NTV_FRNR_CD", "TEL_COM_CD", "TEL_NO"}) {
            if (call.str(key).isEmpty()) {
                missing = key;
            }
        }
        if (!missing.isEmpty() || !call.str("USER_BIRTHDAY").matches("\\d{8}") || !call.str("TEL_NO").matches("01\\d{8,9}")) {
            throw new BackendServer.Fault("B001", "Please check the name, birth date and phone number.");
        }
        String txSeqNo = String.valueOf(checks(s).size() + 1);
        JsonObject check = new JsonObject();
        check.addProperty("TEL_NO", call.str("TEL_NO"));
        check.addProperty("OTP_NO", String.format("%06d", random.nextInt(1000000)));
        check.addProperty("USER_CI", "CI" + Integer.toHexString((call.str("USER_NAME") + call.str("USER_BIRTHDAY") + call.str("TEL_NO")).hashCode()));
        checks(s).add(txSeqNo, check);
        out.addProperty("RSLT_CD", "B000");
        out.addProperty("RSLT_MSG", "");
        out.addProperty("TX_SEQ_NO", txSeqNo);
        return out;
    }

    /** P010: checks the code sent for TX_SEQ_NO; gives the person's CI. */
    static JsonObject checkCode(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject check = checks(s).getAsJsonObject(call.str("TX_SEQ_NO"));
        JsonObject out = new JsonObject();
        if (check == null || !check.get("TEL_NO").getAsString().equals(call.str("TEL_NO"))
                || !check.get("OTP_NO").getAsString().equals(call.str("OTP_NO"))) {
            throw new BackendServer.Fault("B002", "The verification code does not match.");
        }
        check.addProperty("CHECKED", "Y");
        out.addProperty("RSLT_CD", "B000");
        out.addProperty("RSLT_MSG", "");
        out.addProperty("USER_CI", check.get("USER_CI").getAsString());
        return out;
    }

    static JsonObject checks(BackendServer s) {
        return s.data.getAsJsonObject("identityChecks");
    }

    /** Whether a code check gave this CI. */
    static boolean checked(BackendServer s, String ci) {
        for (Map.Entry<String, JsonElement> e : checks(s).entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            if (c.has("CHECKED") && c.get("USER_CI").getAsString().equals(ci)) {
                return true;
            }
        }
        return false;
    }

    /** The code last sent to the phone, as the person reads it in the text message; null if none. */
    public static String sentCode(BackendServer s, String telNo) {
        String code = null;
        for (Map.Entry<String, JsonElement> e : checks(s).entrySet()) {
            if (e.getValue().getAsJsonObject().get("TEL_NO").getAsString().equals(telNo)) {
                code = e.getValue().getAsJsonObject().get("OTP_NO").getAsString();
            }
        }
        return code;
    }
}
