/*
 * Part of the backend replacement (see BackendServer): the receipts it keeps - the card approvals
 * (seed.json "approvals", with what the receipt detail saves on them) and the other ("etc")
 * receipts that C002 and TR.C001 write - and the receipt-list transactions that read them: the
 * card list (L024), the lists across cards (L002), the search (L003), the other receipts (C002,
 * U003, D002), the uploads of scraped approvals (C010, C011) and scrape errors (P008), the
 * receipt menu's settings (TR.L004) and the expense-report papers (AP.L001).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** The card approvals and the other receipts, and the lists over them. */
public class Receipts {

    /** Rows per page of the paged lists (the app's receipt cache counts pages of ten). */
    public static final int PAGE = 10;

    /** Every key of a list row (RecordL002); all are sent, "" where the receipt has none. */
    static final String[] RECORD_KEYS = {"CARD_CORP_CD", "CARD_NO", "CARD_ORG_NM", "APV_DT", "APV_SEQ", "APV_TM",
            "APV_NO", "APV_AMT", "APV_CAN_YN", "APV_CAN_DT", "ITLM_MMS_CNT", "SETL_SCHE_DT", "MEST_NM", "MEST_NO",
            "MEST_BIZ_NO", "RCPT_TX_STS", "RCPT_RFS_STS", "CARD_NICK_NM", "DAY_NM", "TRAN_KIND_CD", "TRAN_KIND_NM",
            "PPP_APPR_STS", "PPP_APPR_GB", "APPR_SEQ_NO", "DOC_NO", "INQ_GRP", "TX_GB", "ETC_REG_YN", "ETC_IMG_YN",
            "ETC_RCPT_IMG_URL", "CURR_CD", "OVRS_TX_AMT", "IMG_YN", "PRVCD_OVRS_GB", "OVRS_CURR_CD", "OVRS_PURCH_DT",
            "RCPT_OVRS_CURR_CD", "RCPT_OVRS_PURCH_AMT", "PURCH_USD_AMT", "PURCH_EXRATE", "PURCH_AMT", "PURCH_CONV_FEE",
            "CLS_YN"};

    /** The keys C002 and U003 write on an other receipt. */
    static final String[] ETC_KEYS = {"EVDC_CD", "BIZ_NO", "TX_DT", "TX_TM", "CURR_NO", "CURR_CD", "TX_AMT", "SPLY_AMT",
            "TAX_AMT", "TAX_GB", "FX_RATE", "OVRS_TX_AMT", "MEST_NM", "RCPT_IMG_URL"};

    public static void register(BackendServer s) {
        if (!s.data.has("etcReceipts")) {
            s.data.add("etcReceipts", new JsonArray());
        }
        s.data.add("scrapeErrors", new JsonArray());
        s.trans.put("BPCD_MBL_L024", call -> cardList(s, call));
        s.trans.put("BPCD_MBL_L002", call -> receiptList(s, call));
        s.trans.put("BPCD_MBL_L003", call -> search(s, call));
        s.trans.put("BPCD_MBL_C002", call -> createEtc(s, call));
        s.trans.put("BPCD_MBL_U003", call -> updateEtc(s, call));
        s.trans.put("BPCD_MBL_D002", call -> deleteEtc(s, call));
        s.trans.put("BPCD_MBL_C010", call -> upload(s, call, false));
        s.trans.put("BPCD_MBL_C011", call -> upload(s, call, true));
        s.trans.put("BPCD_MBL_P008", call -> scrapeError(s, call));
        s.trans.put("BPTR_MBL_L004", call -> tripSettings(s, call));
        s.trans.put("BPAP_MBL_L001", call -> papers(s, call));
    }

    /** The card approvals (card receipts), each a RecordL002-shaped object. */
    public static JsonArray approvals(BackendServer s) {
        return s.data.getAsJsonArray("approvals");
    }

    /** The other receipts, each keyed by TX_SEQ and owned by USER_ID. */
    public static JsonArray etc(BackendServer s) {
        return s.data.getAsJsonArray("etcReceipts");
    }

    /** The card approval with this card number, date and sequence, or null. */
    public static JsonObject approval(BackendServer s, String cardNo, String apvDt, String apvSeq) {
        return approvalBy(s, cardNo, apvDt, "APV_SEQ", apvSeq);
    }

    /** The approval of this card and day with this approval number (a screen that sends no sequence names it so), or null. */
    public static JsonObject approvalByNo(BackendServer s, String cardNo, String apvDt, String apvNo) {
        return approvalBy(s, cardNo, apvDt, "APV_NO", apvNo);
    }

    /** The approval of this card and day whose key holds the value, or null. */
    static JsonObject approvalBy(BackendServer s, String cardNo, String apvDt, String key, String value) {
        for (JsonElement e : approvals(s)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("CARD_NO").getAsString().equals(cardNo) && a.get("APV_DT").getAsString().equals(apvDt)
                    && a.has(key) && a.get(key).getAsString().equals(value)) {
                return a;
            }
        }
        return null;
    }

    /** The other receipt with this TX_SEQ, or null. */
    public static JsonObject etcReceipt(BackendServer s, String txSeq) {
        for (JsonElement e : etc(s)) {
            if (e.getAsJsonObject().get("TX_SEQ").getAsString().equals(txSeq)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Stores a new other receipt of the user with the given fields; gives it the next TX_SEQ and
     * the time it was registered (REG_DTM).
     */
    public static synchronized JsonObject addEtc(BackendServer s, JsonObject user, JsonObject fields) {
        int last = 0;
        for (JsonElement e : etc(s)) {
            last = Math.max(last, e.getAsJsonObject().get("TX_SEQ").getAsInt());
        }
        JsonObject r = fields.deepCopy();
        r.addProperty("TX_SEQ", String.valueOf(last + 1));
        r.addProperty("USER_ID", user.get("USER_ID").getAsString());
        r.addProperty("REG_DTM", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        etc(s).add(r);
        return r;
    }

    /** The card of this number, or null. */
    public static JsonObject card(BackendServer s, String cardNo) {
        for (JsonElement e : s.data.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("CARD_NO").getAsString().equals(cardNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The sum of a card's approvals in won, a cancellation ("B") counted negative. */
    public static long cardSum(BackendServer s, String cardNo) {
        long sum = 0;
        for (JsonElement e : approvals(s)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("CARD_NO").getAsString().equals(cardNo)) {
                long amount = Long.parseLong(str(a, "APV_AMT"));
                sum += "B".equalsIgnoreCase(str(a, "APV_CAN_YN")) ? -amount : amount;
            }
        }
        return sum;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String or(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static String userId(BackendServer.Call call) {
        return call.user.get("USER_ID").getAsString();
    }

    /** Whether the card is one of the user's. */
    static boolean owns(BackendServer s, BackendServer.Call call, String cardNo) {
        JsonObject card = card(s, cardNo);
        return card != null && str(card, "USER_ID").equals(userId(call));
    }

    static String cardOrgName(BackendServer s, String corpCd) {
        for (JsonElement e : s.data.getAsJsonArray("cardCompanies")) {
            if (str(e.getAsJsonObject(), "CARD_CORP_CD").equals(corpCd)) {
                return str(e.getAsJsonObject(), "CARD_ORG_NM");
            }
        }
        return "";
    }

    static String dayName(String yyyyMMdd) {
        try {
            return LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE).getDayOfWeek()
                    .getDisplayName(TextStyle.SHORT, Locale.KOREAN);
        } catch (Exception e) {
            return "";
        }
    }

    /** A card approval as a list row: what the store holds, the card's names, and the defaults. */
    static JsonObject cardRecord(BackendServer s, JsonObject a) {
        JsonObject card = card(s, str(a, "CARD_NO"));
        JsonObject r = new JsonObject();
        for (String key : RECORD_KEYS) {
            r.addProperty(key, str(a, key));
        }
        String corp = card == null ? str(a, "CARD_CORP_CD") : str(card, "CARD_CORP_CD");
        r.addProperty("CARD_CORP_CD", corp);
        r.addProperty("CARD_ORG_NM", cardOrgName(s, corp));
        r.addProperty("CARD_NICK_NM", card == null ? "" : str(card, "CARD_NICK_NM"));
        r.addProperty("DAY_NM", dayName(str(a, "APV_DT")));
        r.addProperty("TX_GB", "1");
        r.addProperty("APV_CAN_YN", or(a, "APV_CAN_YN", "N"));
        r.addProperty("RCPT_TX_STS", or(a, "RCPT_TX_STS", "0"));
        r.addProperty("PPP_APPR_STS", or(a, "PPP_APPR_STS", "1"));
        r.addProperty("PRVCD_OVRS_GB", or(a, "PRVCD_OVRS_GB", "1"));
        r.addProperty("ITLM_MMS_CNT", or(a, "ITLM_MMS_CNT", "0"));
        r.addProperty("IMG_YN", or(a, "IMG_YN", "N"));
        r.addProperty("CLS_YN", or(a, "CLS_YN", "N"));
        r.addProperty("ETC_REG_YN", "Y");
        r.addProperty("ETC_IMG_YN", "N");
        r.addProperty("INQ_GRP", str(a, "APV_DT").length() == 8 ? str(a, "APV_DT").substring(2, 6) : "0000");
        return r;
    }

    /**
     * An other receipt as a list row: TX_GB "8", its TX_SEQ as APV_SEQ and APV_NO, its date and time
     * (the registration time for a photo-only receipt), and "0000" (unclassified) as its group
     * while it is a photo that has not been written up (ETC_REG_YN "N").
     */
    static JsonObject etcRecord(BackendServer s, JsonObject e) {
        JsonObject r = new JsonObject();
        for (String key : RECORD_KEYS) {
            r.addProperty(key, str(e, key));
        }
        String reg = or(e, "REG_DTM", "");
        String dt = str(e, "TX_DT").isEmpty() && reg.length() >= 8 ? reg.substring(0, 8) : str(e, "TX_DT");
        String tm = str(e, "TX_TM").isEmpty() && reg.length() >= 14 ? reg.substring(8, 14) : str(e, "TX_TM");
        String regYn = or(e, "ETC_REG_YN", "2".equals(str(e, "TX_GB")) ? "N" : "Y");
        String img = str(e, "RCPT_IMG_URL");
        r.addProperty("CARD_NO", "");
        r.addProperty("APV_DT", dt);
        r.addProperty("APV_TM", tm);
        r.addProperty("APV_SEQ", str(e, "TX_SEQ"));
        r.addProperty("APV_NO", str(e, "TX_SEQ"));
        r.addProperty("APV_AMT", str(e, "TX_AMT").isEmpty() ? "0" : str(e, "TX_AMT"));
        r.addProperty("DAY_NM", dayName(dt));
        r.addProperty("TX_GB", "8");
        r.addProperty("APV_CAN_YN", or(e, "APV_CAN_YN", "N"));
        r.addProperty("RCPT_TX_STS", or(e, "RCPT_TX_STS", "0"));
        r.addProperty("PPP_APPR_STS", or(e, "PPP_APPR_STS", "1"));
        r.addProperty("PRVCD_OVRS_GB", "1");
        r.addProperty("ITLM_MMS_CNT", "0");
        r.addProperty("ETC_REG_YN", regYn);
        r.addProperty("ETC_IMG_YN", img.isEmpty() ? "N" : "Y");
        r.addProperty("ETC_RCPT_IMG_URL", img);
        r.addProperty("IMG_YN", img.isEmpty() ? "N" : "Y");
        r.addProperty("CLS_YN", or(e, "CLS_YN", "N"));
        r.addProperty("INQ_GRP", "N".equals(regYn) || dt.length() != 8 ? "0000" : dt.substring(2, 6));
        return r;
    }

    /** Newest first; the order the cursor walks. */
    static final Comparator<JsonObject> ORDER = Comparator.<JsonObject, String>comparing(r -> str(r, "APV_DT")).reversed()
            .thenComparing(Comparator.<JsonObject, String>comparing(r -> str(r, "APV_TM")).reversed())
            .thenComparing(r -> str(r, "CARD_NO"))
            .thenComparing(r -> str(r, "APV_SEQ"))
            .thenComparing(r -> str(r, "APV_NO"));

    /** The user's card approvals and other receipts as list rows that pass the filter. */
    static List<JsonObject> rows(BackendServer s, BackendServer.Call call, boolean cards, boolean others,
                                 Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        if (cards) {
            for (JsonElement e : approvals(s)) {
                JsonObject a = e.getAsJsonObject();
                if (owns(s, call, str(a, "CARD_NO"))) {
                    JsonObject r = cardRecord(s, a);
                    if (filter.test(r)) {
                        rows.add(r);
                    }
                }
            }
        }
        if (others) {
            for (JsonElement e : etc(s)) {
                if (str(e.getAsJsonObject(), "USER_ID").equals(userId(call))) {
                    JsonObject r = etcRecord(s, e.getAsJsonObject());
                    if (filter.test(r)) {
                        rows.add(r);
                    }
                }
            }
        }
        rows.sort(ORDER);
        return rows;
    }

    /**
     * One page from the cursor (the INQ_NEXT_* keys of the row it starts at; all "" for the first
     * page) and the cursor of the next page, "" when this page is the last.
     */
    static JsonObject page(List<JsonObject> rows, BackendServer.Call call, String cardNo, boolean withCardNo) {
        JsonObject at = new JsonObject();
        at.addProperty("CARD_NO", cardNo);
        at.addProperty("APV_DT", call.str("INQ_NEXT_APV_DT"));
        at.addProperty("APV_TM", call.str("INQ_NEXT_APV_TM"));
        at.addProperty("APV_SEQ", call.str("INQ_NEXT_APV_SEQ"));
        at.addProperty("APV_NO", call.str("INQ_NEXT_APV_NO"));
        int start = 0;
        if (!call.str("INQ_NEXT_APV_SEQ").isEmpty()) {
            while (start < rows.size() && ORDER.compare(rows.get(start), at) < 0) {
                start++;
            }
        }
        int end = Math.min(rows.size(), start + PAGE);
        JsonArray sub = new JsonArray();
        for (JsonObject r : rows.subList(start, end)) {
            sub.add(r);
        }
        JsonObject next = end < rows.size() ? rows.get(end) : new JsonObject();
        JsonObject out = new JsonObject();
        if (withCardNo) {
            out.addProperty("INQ_NEXT_CARD_NO", str(next, "CARD_NO"));
        }
        out.addProperty("INQ_NEXT_APV_DT", str(next, "APV_DT"));
        out.addProperty("INQ_NEXT_APV_SEQ", str(next, "APV_SEQ"));
        out.addProperty("INQ_NEXT_APV_TM", str(next, "APV_TM"));
        out.addProperty("INQ_NEXT_APV_NO", str(next, "APV_NO"));
        out.add("INQ_ITRN_SUB", sub);
        return out;
    }

    /**
     * L024: one card's approvals. PRV_OVRS_YN "Y" lists a personal card's overseas billing rows
     * (PRVCD_OVRS_GB "2"), "N" its domestic approvals, "" both.
     */
    static JsonObject cardList(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String cardNo = call.str("CARD_NO");
        JsonObject card = card(s, cardNo);
        if (card == null || !str(card, "USER_ID").equals(userId(call))
                || !str(card, "CARD_CORP_CD").equals(call.str("CARD_CORP_CD"))) {
            throw new BackendServer.Fault("C001", "The card is not registered.");
        }
        String ovrs = call.str("PRV_OVRS_YN");
        List<JsonObject> rows = rows(s, call, true, false, r -> r.get("CARD_NO").getAsString().equals(cardNo)
                && (ovrs.isEmpty() || ("Y".equals(ovrs) == "2".equals(str(r, "PRVCD_OVRS_GB")))));
        return page(rows, call, cardNo, false);
    }

    /** Whether a receipt may go on an expense document (the app's own rule of selection). */
    static boolean ready(JsonObject r) {
        return "1".equals(str(r, "RCPT_TX_STS")) && ("1".equals(str(r, "PPP_APPR_STS")) || "4".equals(str(r, "PPP_APPR_GB")));
    }

    /**
     * L002: INQ_CD "0" all the user's receipts (card approvals of every card and the other
     * receipts), "1" those ready for an expense document, "8" the card approvals (to attach).
     */
    static JsonObject receiptList(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        List<JsonObject> rows;
        switch (call.str("INQ_CD")) {
            case "0":
                rows = rows(s, call, true, true, r -> true);
                break;
            case "1":
                rows = rows(s, call, true, true, Receipts::ready);
                break;
            case "8":
                rows = rows(s, call, true, false, r -> true);
                break;
            default:
                throw new BackendServer.Fault("C002", "Unknown INQ_CD " + call.str("INQ_CD"));
        }
        return page(rows, call, call.str("INQ_NEXT_CARD_NO"), true);
    }

    /**
     * L003, the search: SRCH_WORD in the merchant, usage or card nickname; CARD_GB "0" all, "1"
     * card approvals, "3" personal cards, "8" other receipts; FR_DT..TO_DT; RCPT_GB "0" all, "1"
     * unregistered, "2" registered; RCPT_STS the order ("0" newest, "1" oldest, "2" largest amount,
     * each from the first page); APPR_GB "0" all, "1" not on a document, "2" submitted, "3"
     * rejected, "4" done.
     */
    static JsonObject search(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String word = call.str("SRCH_WORD").trim().toLowerCase(Locale.ROOT);
        String cardGb = call.str("CARD_GB");
        String fr = call.str("FR_DT");
        String to = call.str("TO_DT");
        if ((!fr.isEmpty() && !fr.matches("\\d{8}")) || (!to.isEmpty() && !to.matches("\\d{8}"))) {
            throw new BackendServer.Fault("C003", "FR_DT and TO_DT must be dates (yyyyMMdd).");
        }
        if (!fr.isEmpty() && !to.isEmpty() && fr.compareTo(to) > 0) {
            throw new BackendServer.Fault("C003", "The start date is after the end date.");
        }
        Predicate<JsonObject> f = r -> {
            String text = (str(r, "MEST_NM") + " " + str(r, "TRAN_KIND_NM") + " " + str(r, "CARD_NICK_NM")).toLowerCase(Locale.ROOT);
            JsonObject card = card(s, str(r, "CARD_NO"));
            String dt = str(r, "APV_DT");
            String sts = str(r, "RCPT_TX_STS");
            String appr = str(r, "PPP_APPR_STS") + str(r, "PPP_APPR_GB");
            return (word.isEmpty() || text.contains(word))
                    && (cardGb.isEmpty() || "0".equals(cardGb)
                        || ("1".equals(cardGb) && "1".equals(str(r, "TX_GB")))
                        || ("3".equals(cardGb) && card != null && "3".equals(str(card, "CARD_GB")))
                        || ("8".equals(cardGb) && "8".equals(str(r, "TX_GB"))))
                    && (fr.isEmpty() || dt.compareTo(fr) >= 0) && (to.isEmpty() || dt.compareTo(to) <= 0)
                    && (call.str("RCPT_GB").isEmpty() || "0".equals(call.str("RCPT_GB"))
                        || ("1".equals(call.str("RCPT_GB")) && !"1".equals(sts))
                        || ("2".equals(call.str("RCPT_GB")) && "1".equals(sts)))
                    && (call.str("APPR_GB").isEmpty() || "0".equals(call.str("APPR_GB"))
                        || ("1".equals(call.str("APPR_GB")) && ready(r))
                        || ("2".equals(call.str("APPR_GB")) && appr.startsWith("2"))
                        || ("3".equals(call.str("APPR_GB")) && appr.endsWith("4"))
                        || ("4".equals(call.str("APPR_GB")) && "3".equals(sts)));
        };
        List<JsonObject> rows = rows(s, call, true, true, f);
        String sort = call.str("RCPT_STS");
        if ("1".equals(sort) || "2".equals(sort)) {
            Comparator<JsonObject> by = "1".equals(sort) ? ORDER.reversed()
                    : Comparator.<JsonObject>comparingLong(r -> -Long.parseLong(str(r, "APV_AMT").isEmpty() ? "0" : str(r, "APV_AMT")));
            rows.sort(by);
            // Another order than the cursor's own comes whole, on one page.
            JsonObject out = new JsonObject();
            for (String key : new String[]{"INQ_NEXT_CARD_NO", "INQ_NEXT_APV_DT", "INQ_NEXT_APV_SEQ", "INQ_NEXT_APV_TM", "INQ_NEXT_APV_NO"}) {
                out.addProperty(key, "");
            }
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            out.add("INQ_ITRN_SUB", all);
            return out;
        }
        return page(rows, call, call.str("INQ_NEXT_CARD_NO"), true);
    }

    /** The other receipt of the caller with the TX_SEQ of the request, or a fault. */
    static JsonObject ownEtc(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject e = etcReceipt(s, call.str("TX_SEQ"));
        if (e == null || !str(e, "USER_ID").equals(userId(call))) {
            throw new BackendServer.Fault("C004", "The receipt was not found.");
        }
        return e;
    }

    /** The required fields of a written-up receipt: its date, time, amount and merchant. */
    static void checkEtc(BackendServer.Call call) throws BackendServer.Fault {
        if (!call.str("TX_DT").matches("\\d{8}") || !call.str("TX_TM").matches("\\d{4}(\\d{2})?")) {
            throw new BackendServer.Fault("C005", "TX_DT and TX_TM must be a date and time.");
        }
        if (!call.str("TX_AMT").replace(",", "").matches("\\d+(\\.\\d+)?")) {
            throw new BackendServer.Fault("C005", "TX_AMT must be an amount.");
        }
        if (call.str("MEST_NM").trim().isEmpty()) {
            throw new BackendServer.Fault("C005", "MEST_NM is required.");
        }
    }

    /** C002: a new other receipt; TX_GB "1" written up, "3" written up with a photo, "2" a photo only. */
    static JsonObject createEtc(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String txGb = call.str("TX_GB");
        if (!txGb.matches("[123]")) {
            throw new BackendServer.Fault("C005", "TX_GB must be 1, 2 or 3.");
        }
        if (!"1".equals(txGb) && call.str("RCPT_IMG_URL").isEmpty()) {
            throw new BackendServer.Fault("C005", "RCPT_IMG_URL is required.");
        }
        if (!"2".equals(txGb)) {
            checkEtc(call);
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("TX_GB", txGb);
        for (String key : ETC_KEYS) {
            fields.addProperty(key, call.str(key).replace(",", "").trim());
        }
        fields.addProperty("MEST_NM", call.str("MEST_NM").trim());
        JsonObject r = addEtc(s, call.user, fields);
        return BackendServer.oneKey("TX_SEQ", r.get("TX_SEQ").getAsString());
    }

    /** U003: writes up an other receipt again (a photo-only one becomes a written-up one). */
    static JsonObject updateEtc(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject e = ownEtc(s, call);
        checkEtc(call);
        synchronized (e) {
            for (String key : ETC_KEYS) {
                if (call.req.has(key)) {
                    e.addProperty(key, "MEST_NM".equals(key) ? call.str(key).trim() : call.str(key).replace(",", "").trim());
                }
            }
            e.addProperty("ETC_REG_YN", "Y");
        }
        return new JsonObject();
    }

    /** D002: deletes an other receipt and the photo uploaded for it. */
    static JsonObject deleteEtc(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonObject e = ownEtc(s, call);
        if (!"".equals(str(e, "APPR_SEQ_NO"))) {
            throw new BackendServer.Fault("C006", "A receipt on an expense document can't be deleted.");
        }
        String img = str(e, "RCPT_IMG_URL");
        int at = img.indexOf("/files/");
        if (at >= 0) {
            s.files.remove(img.substring(at + "/files/".length()).split("/")[0]);
        }
        etc(s).remove(e);
        return new JsonObject();
    }

    /** The user's card of the card company whose number ends like the scraped one (the personal card first). */
    static JsonObject scrapedCard(BackendServer s, BackendServer.Call call, String corpCd, String scrapedNo) {
        JsonObject found = null;
        String digits = scrapedNo.replaceAll("\\D", "");
        String tail = digits.length() >= 4 ? digits.substring(digits.length() - 4) : "";
        for (JsonElement e : s.data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "USER_ID").equals(userId(call)) && str(c, "CARD_CORP_CD").equals(corpCd)
                    && (tail.isEmpty() || str(c, "CARD_NO").endsWith(tail))) {
                if (found == null || "3".equals(str(c, "CARD_GB"))) {
                    found = c;
                }
            }
        }
        return found;
    }

    /**
     * C010 (domestic approvals) and C011 (overseas billing): the rows the device scraped from the
     * card company's site, stored as approvals of the user's card (a row already held is kept as
     * it is); the card's last inquiry date moves to today.
     */
    static JsonObject upload(BackendServer s, BackendServer.Call call, boolean overseas) throws BackendServer.Fault {
        String corpCd = call.str("CARD_CORP_CD");
        if (!call.req.has("REC") || !call.req.get("REC").isJsonArray()) {
            throw new BackendServer.Fault("C007", "REC is missing.");
        }
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        synchronized (s) {
            for (JsonElement e : call.req.getAsJsonArray("REC")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject card = scrapedCard(s, call, corpCd, str(row, "SCRP_CDNO"));
                if (card == null) {
                    throw new BackendServer.Fault("C001", "The card is not registered.");
                }
                String cardNo = str(card, "CARD_NO");
                String apvDt = str(row, "APV_DT").replaceAll("\\D", "");
                boolean cancel = !overseas && !str(row, "APV_CAN_DT").replaceAll("\\D", "").isEmpty();
                boolean held = false;
                int seq = 0;
                for (JsonElement x : approvals(s)) {
                    JsonObject a = x.getAsJsonObject();
                    seq = Math.max(seq, Integer.parseInt(str(a, "APV_SEQ"))); // an approval's sequence is its own among all
                    if (str(a, "CARD_NO").equals(cardNo) && str(a, "APV_DT").equals(apvDt)) {
                        held |= str(a, "APV_NO").equals(str(row, "APV_NO"))
                                && "B".equals(str(a, "APV_CAN_YN")) == cancel
                                && "2".equals(or(a, "PRVCD_OVRS_GB", "1")) == overseas;
                    }
                }
                if (held) {
                    continue;
                }
                JsonObject a = new JsonObject();
                a.addProperty("CARD_NO", cardNo);
                a.addProperty("APV_DT", apvDt);
                a.addProperty("APV_SEQ", String.valueOf(seq + 1));
                a.addProperty("APV_NO", str(row, "APV_NO"));
                a.addProperty("MEST_NM", str(row, "MEST_NM"));
                a.addProperty("ITLM_MMS_CNT", str(row, "INSTL_MM"));
                a.addProperty("SETL_SCHE_DT", str(row, "SETL_SCHE_DT").replaceAll("\\D", ""));
                if (overseas) {
                    a.addProperty("APV_TM", "000000");
                    a.addProperty("APV_AMT", str(row, "PURCH_AMT").replaceAll("[^0-9]", ""));
                    a.addProperty("PRVCD_OVRS_GB", "2");
                    for (String key : new String[]{"OVRS_CURR_CD", "OVRS_TX_AMT", "OVRS_PURCH_DT", "RCPT_OVRS_CURR_CD",
                            "RCPT_OVRS_PURCH_AMT", "PURCH_EXRATE", "PURCH_AMT", "PURCH_CONV_FEE"}) {
                        a.addProperty(key, str(row, key));
                    }
                } else {
                    a.addProperty("APV_TM", str(row, "APV_TM").replaceAll("\\D", ""));
                    a.addProperty("APV_AMT", str(row, "BUY_AMT").replaceAll("[^0-9]", ""));
                    a.addProperty("APV_CAN_YN", cancel ? "B" : "N");
                    a.addProperty("APV_CAN_DT", str(row, "APV_CAN_DT").replaceAll("\\D", ""));
                    a.addProperty("MEST_NO", str(row, "MEST_NO"));
                    a.addProperty("MEST_BIZ_NO", str(row, "MEST_BIZ_NO").replaceAll("\\D", ""));
                    a.addProperty("CURR_CD", str(row, "CURR_CD"));
                    a.addProperty("PRVCD_OVRS_GB", "1");
                }
                approvals(s).add(a);
                card.addProperty(overseas ? "OVRS_LST_INQ_DT" : "LST_INQ_DT", today);
            }
        }
        return new JsonObject();
    }

    /** P008: a scrape that failed on the device, kept in the log. */
    static JsonObject scrapeError(BackendServer s, BackendServer.Call call) {
        JsonObject log = call.req.deepCopy();
        log.addProperty("USER_ID", userId(call));
        s.data.getAsJsonArray("scrapeErrors").add(log);
        return new JsonObject();
    }

    /** TR.L004: the business unit's trip and transport settings (seed "tripSettings"). */
    static JsonObject tripSettings(BackendServer s, BackendServer.Call call) {
        JsonArray rec = new JsonArray();
        JsonObject all = s.data.getAsJsonObject("tripSettings");
        String unit = str(call.user, "USE_INTT_ID");
        if (all != null && all.has(unit)) {
            JsonObject r = all.getAsJsonObject(unit).deepCopy();
            JsonObject company = s.data.getAsJsonObject("company");
            r.addProperty("PTL_ID", str(company, "PTL_ID"));
            r.addProperty("CHNL_ID", str(company, "CHNL_ID"));
            r.addProperty("USE_INTT_ID", unit);
            rec.add(r);
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** AP.L001: the papers (approval forms) of the asked categories in use, paged by PG_NO and PG_PER_CNT. */
    static JsonObject papers(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        List<String> cates = new ArrayList<>();
        if (call.req.has("PAPER_CATE_REC") && call.req.get("PAPER_CATE_REC").isJsonArray()) {
            for (JsonElement e : call.req.getAsJsonArray("PAPER_CATE_REC")) {
                cates.add(str(e.getAsJsonObject(), "PAPER_CATE"));
            }
        }
        int pg;
        int per;
        try {
            pg = Integer.parseInt(call.str("PG_NO"));
            per = Integer.parseInt(call.str("PG_PER_CNT"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fault("P001", "PG_NO and PG_PER_CNT must be numbers.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if ((cates.isEmpty() || cates.contains(str(p, "PAPER_CATE")))
                    && (call.str("USE_YN").isEmpty() || call.str("USE_YN").equals(str(p, "USE_YN")))) {
                found.add(p);
            }
        }
        JsonArray rec = new JsonArray();
        for (int i = Math.max(0, (pg - 1) * per); i < Math.min(found.size(), pg * per); i++) {
            rec.add(found.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("TOT_CNT", String.valueOf(found.size()));
        out.add("APPR_PAPER_REC", rec);
        return out;
    }
}
