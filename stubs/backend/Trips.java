/*
 * Part of the backend replacement (see BackendServer): the company's business-trip settings
 * (seed.json "trips": trip categories, cost types with the period they apply in, per-diem rates by
 * category, area and grade with their currency, the rates' detail templates and the exchange
 * rates by day) and the trip transactions that read them: TR.L001, L011, L002, L003 and L009.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Trip categories (L001), cost types of a period (L011), per-diem rates (L002), templates (L003), FX (L009). */
public class Trips {

    /** The code of a refused trip request; not one the app replaces by its own text, so RSLT_MSG shows. */
    static final String FAULT = "BT01";

    public static void register(BackendServer s) {
        s.trans.put("BPTR_MBL_L001", call -> BackendServer.oneKey("BIZ_TRIP_CTG_REC", trips(s).getAsJsonArray("categories").deepCopy()));
        s.trans.put("BPTR_MBL_L011", call -> costs(s, call));
        s.trans.put("BPTR_MBL_L002", call -> rates(s, call));
        s.trans.put("BPTR_MBL_L003", call -> templates(s, call));
        s.trans.put("BPTR_MBL_L009", call -> exchangeRates(s, call));
    }

    static JsonObject trips(BackendServer s) {
        return s.data.getAsJsonObject("trips");
    }

    /** A yyyyMMdd date from the field (dashes or dots allowed), or a fault naming the field. */
    static String date(BackendServer.Call call, String key) throws BackendServer.Fault {
        String d = call.str(key).replaceAll("[^0-9]", "");
        if (d.length() != 8) {
            throw new BackendServer.Fault(FAULT, "The trip period is missing: " + key + " must be a date (yyyyMMdd).");
        }
        return d;
    }

    /** The cost types whose period of use (APLY_STRT_DT-APLY_END_DT) overlaps the trip's period. */
    static JsonObject costs(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String start = date(call, "ST_DATE");
        String end = date(call, "EN_DATE");
        if (start.compareTo(end) > 0) {
            throw new BackendServer.Fault(FAULT, "The trip's start date is after its end date.");
        }
        JsonArray arr = new JsonArray();
        for (JsonElement e : trips(s).getAsJsonArray("costs")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("APLY_STRT_DT").getAsString().compareTo(end) <= 0
                    && c.get("APLY_END_DT").getAsString().compareTo(start) >= 0) {
                JsonObject r = new JsonObject();
                r.add("BIZ_TRIP_COST_CD", c.get("BIZ_TRIP_COST_CD"));
                r.add("BIZ_TRIP_COST_NM", c.get("BIZ_TRIP_COST_NM"));
                arr.add(r);
            }
        }
        return BackendServer.oneKey("COST_ARR", arr);
    }

    /** The per-diem rates of a category, narrowed to an area and a grade when they are given. */
    static JsonObject rates(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String ctg = call.str("BIZ_TRIP_CTG_CD");
        if (ctg.isEmpty()) {
            throw new BackendServer.Fault(FAULT, "BIZ_TRIP_CTG_CD is required.");
        }
        String loc = call.str("BIZ_TRIP_LOC_CD");
        String div = call.str("BIZ_TRIP_DIV_CD");
        JsonArray rec = new JsonArray();
        for (JsonElement e : trips(s).getAsJsonArray("rates")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("BIZ_TRIP_CTG_CD").getAsString().equals(ctg)
                    && (loc.isEmpty() || r.get("BIZ_TRIP_LOC_CD").getAsString().equals(loc))
                    && (div.isEmpty() || r.get("BIZ_TRIP_DIV_CD").getAsString().equals(div))) {
                rec.add(r.deepCopy());
            }
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** The detail templates (name, amount, operation) of one rate. */
    static JsonObject templates(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String key = call.str("BIZ_TRIP_CTG_CFG_KEY");
        if (key.isEmpty()) {
            throw new BackendServer.Fault(FAULT, "BIZ_TRIP_CTG_CFG_KEY is required.");
        }
        JsonArray rec = new JsonArray();
        for (JsonElement e : trips(s).getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonArray("CFG_KEYS").contains(new com.google.gson.JsonPrimitive(key))) {
                JsonObject r = new JsonObject();
                r.add("DTL_CFG_NM", t.get("DTL_CFG_NM"));
                r.add("DTL_CFG_AMT", t.get("DTL_CFG_AMT"));
                r.add("OP_CD", t.get("OP_CD"));
                rec.add(r);
            }
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** For each currency asked for, the trade base rate in force on the day: the latest on or before it. */
    static JsonObject exchangeRates(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String day = call.str("STANDARD_DATE").replaceAll("[^0-9]", "");
        if (day.length() != 8) {
            throw new BackendServer.Fault(FAULT, "STANDARD_DATE must be a date (yyyyMMdd).");
        }
        JsonArray rec = new JsonArray();
        JsonArray asked = call.req.has("INS_REC") && call.req.get("INS_REC").isJsonArray()
                ? call.req.getAsJsonArray("INS_REC") : new JsonArray();
        for (JsonElement a : asked) {
            String curr = a.getAsJsonObject().get("CURR_CD").getAsString();
            JsonObject best = null;
            for (JsonElement e : trips(s).getAsJsonArray("exchangeRates")) {
                JsonObject r = e.getAsJsonObject();
                String d = r.get("DATE").getAsString();
                if (r.get("CURR_CD").getAsString().equals(curr) && d.compareTo(day) <= 0
                        && (best == null || d.compareTo(best.get("DATE").getAsString()) > 0)) {
                    best = r;
                }
            }
            if (best != null) {
                JsonObject r = new JsonObject();
                r.addProperty("CURR_CD", curr);
                r.add("TRADE_BASIC_RATE", best.get("TRADE_BASIC_RATE"));
                rec.add(r);
            }
        }
        return BackendServer.oneKey("REC", rec);
    }
}
