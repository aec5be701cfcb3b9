/*
 * Part of the backend replacement (see BackendServer): the currencies, exchange rates and VAT rates
 * that the other-receipt screen reads - the currency list (BPCD_MBL_L005), a currency looked up by
 * its code (R008), the rate of a currency at a date and time (R007) and the VAT rates in force on a
 * day (R013) - from seed.json "currencies" and "vatRates".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Currencies with their rates over time, and the VAT rates. */
public class Currency {

    public static void register(BackendServer s) {
        s.trans.put("BPCD_MBL_L005", call -> list(s));
        s.trans.put("BPCD_MBL_R008", call -> lookup(s, call.str("CURR_CD")));
        s.trans.put("BPCD_MBL_R007", call -> rate(s, call));
        s.trans.put("BPCD_MBL_R013", call -> vat(s, call.str("INQ_DT")));
    }

    static JsonObject currencies(BackendServer s) {
        return s.data.getAsJsonObject("currencies");
    }

    /** The currency with this code, or null. */
    public static JsonObject currency(BackendServer s, String code) {
        for (JsonElement e : currencies(s).getAsJsonArray("REC")) {
            if (e.getAsJsonObject().get("CURR_CD").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject row(JsonObject c) {
        JsonObject r = new JsonObject();
        r.add("CURR_NO", c.get("CURR_NO"));
        r.add("CURR_CD", c.get("CURR_CD"));
        r.add("MEMO", c.get("MEMO"));
        return r;
    }

    /** The currencies offered in the list (LIST_YN Y), and whether the rate may be typed. */
    static JsonObject list(BackendServer s) {
        JsonArray rec = new JsonArray();
        for (JsonElement e : currencies(s).getAsJsonArray("REC")) {
            if ("Y".equals(e.getAsJsonObject().get("LIST_YN").getAsString())) {
                rec.add(row(e.getAsJsonObject()));
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("FX_RATE_INPUT_YN", currencies(s).get("FX_RATE_INPUT_YN"));
        resp.add("REC", rec);
        return resp;
    }

    /** Any known currency by its three-letter code; an unknown code is refused. */
    static JsonObject lookup(BackendServer s, String code) throws BackendServer.Fault {
        JsonObject c = currency(s, code.toUpperCase());
        if (c == null) {
            throw new BackendServer.Fault("CD0801", "'" + code + "' is not a currency code we know.");
        }
        JsonArray rec = new JsonArray();
        rec.add(row(c));
        return BackendServer.oneKey("CURR_REC", rec);
    }

    /**
     * The rate in force at TX_DT+TX_TM: the newest of the currency's RATES taken at or before it.
     * With none (a currency without rates, or a time before its first rate) CURR_CD and FX_RATE are
     * empty, which the screen reads as "type the rate".
     */
    static JsonObject rate(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String at = call.str("TX_DT") + call.str("TX_TM");
        if (!at.matches("\\d{14}")) {
            throw new BackendServer.Fault("A999", "TX_DT and TX_TM must be a date and a time (yyyyMMdd, HHmmss).");
        }
        JsonObject c = currency(s, call.str("CURR_CD"));
        JsonObject resp = new JsonObject();
        resp.addProperty("CURR_CD", "");
        resp.addProperty("FX_RATE", "");
        resp.addProperty("CVT_CD", c == null || !c.has("CVT_CD") ? "" : c.get("CVT_CD").getAsString());
        String from = "";
        if (c != null && c.has("RATES")) {
            for (JsonElement e : c.getAsJsonArray("RATES")) {
                JsonObject r = e.getAsJsonObject();
                String since = r.get("FROM").getAsString();
                if (since.compareTo(at) <= 0 && since.compareTo(from) > 0) {
                    from = since;
                    resp.add("CURR_CD", c.get("CURR_CD"));
                    resp.add("FX_RATE", r.get("FX_RATE"));
                }
            }
        }
        return resp;
    }

    /** The VAT rates in force on INQ_DT: the newest entry of "vatRates" starting on or before it. */
    static JsonObject vat(BackendServer s, String day) throws BackendServer.Fault {
        if (!day.matches("\\d{8}")) {
            throw new BackendServer.Fault("A999", "INQ_DT must be a date (yyyyMMdd).");
        }
        JsonObject found = null;
        for (JsonElement e : s.data.getAsJsonArray("vatRates")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("FROM_DT").getAsString().compareTo(day) <= 0
                    && (found == null || v.get("FROM_DT").getAsString().compareTo(found.get("FROM_DT").getAsString()) > 0)) {
                found = v;
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("TAX_USE_YN", found == null ? "N" : found.get("TAX_USE_YN").getAsString());
        resp.addProperty("BIZ_TAX_RATE", found == null ? "0" : found.get("BIZ_TAX_RATE").getAsString());
        resp.addProperty("ETC_TAX_RATE", found == null ? "0" : found.get("ETC_TAX_RATE").getAsString());
        return resp;
    }
}
