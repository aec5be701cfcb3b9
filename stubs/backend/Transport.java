/*
 * Part of the backend replacement (see BackendServer): transport and fuel receipts - the transport
 * types (BPTR_MBL_L006), fuel rules (L007), the day's fuel prices (L010), the saved routes (L005,
 * written by the map service's route save, see MapService), the place search (L008) and the
 * creation of an other receipt (BPTR_MBL_C001, stored through Receipts.addEtc).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/** Transport and fuel transactions over the seed's "transport" data and the saved routes. */
public class Transport {

    public static void register(BackendServer s) {
        JsonObject t = s.data.getAsJsonObject("transport");
        s.trans.put("BPTR_MBL_L006", call -> rec(t.getAsJsonArray("types")));
        s.trans.put("BPTR_MBL_L007", call -> rec(t.getAsJsonArray("fuelRules")));
        s.trans.put("BPTR_MBL_L010", call -> prices(t, call));
        s.trans.put("BPTR_MBL_L005", call -> routes(s, call));
        s.trans.put("BPTR_MBL_L008", call -> places(s, call));
        s.trans.put("BPTR_MBL_C001", call -> create(s, call));
        MapService.register(s);
    }

    static JsonObject rec(JsonArray list) {
        return BackendServer.oneKey("REC", list.deepCopy());
    }

    /** Each fuel's price in force on TRADE_DT: the entry with the latest FROM_DT not after it. */
    static JsonObject prices(JsonObject t, BackendServer.Call call) throws BackendServer.Fault {
        String day = call.str("TRADE_DT");
        if (!day.matches("\\d{8}")) {
            throw new BackendServer.Fault("A999", "TRADE_DT must be a date (yyyyMMdd).");
        }
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonElement e : t.getAsJsonArray("fuelPrices")) {
            JsonObject p = e.getAsJsonObject();
            String from = p.get("FROM_DT").getAsString();
            JsonObject held = byProduct.get(p.get("PRODCD").getAsString());
            if (from.compareTo(day) <= 0 && (held == null || held.get("FROM_DT").getAsString().compareTo(from) < 0)) {
                byProduct.put(p.get("PRODCD").getAsString(), p);
            }
        }
        JsonArray rec = new JsonArray();
        for (JsonObject p : byProduct.values()) {
            JsonObject r = new JsonObject();
            r.add("PRODCD", p.get("PRODCD"));
            r.add("PRODNM", p.get("PRODNM"));
            r.add("PRICE", p.get("PRICE"));
            rec.add(r);
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** The caller's saved routes, newest first. */
    static JsonObject routes(BackendServer s, BackendServer.Call call) {
        String userId = call.user.get("USER_ID").getAsString();
        JsonArray rec = new JsonArray();
        JsonArray saved = MapService.routes(s);
        for (int i = saved.size() - 1; i >= 0; i--) {
            JsonObject route = saved.get(i).getAsJsonObject();
            if (userId.equals(route.get("USER_ID").getAsString())) {
                JsonObject r = new JsonObject();
                r.add("ROUTE_ID", route.get("ROUTE_ID"));
                r.add("ROUTE_BOOKMARK_NM", route.get("ROUTE_BOOKMARK_NM"));
                r.add("ROUTE_INFO", route.get("ROUTE_INFO"));
                r.add("TOTAL_DISTANCE_KM", route.get("TOTAL_DISTANCE_KM"));
                rec.add(r);
            }
        }
        return BackendServer.oneKey("REC", rec);
    }

    /** Places of the seed's list whose name or address holds the keyword (SRCH_WD). */
    static JsonObject places(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String word = call.str("SRCH_WD").trim();
        if (word.isEmpty()) {
            throw new BackendServer.Fault("A999", "SRCH_WD is missing.");
        }
        return BackendServer.oneKey("REC", MapService.search(s, word));
    }

    /**
     * Stores each INS_REC record as an other receipt of the caller, with the period (STR_DT,
     * END_DT) it was sent with. Replies the stored receipts as JSON text (ETC_REG_REC_JSON).
     */
    static JsonObject create(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        JsonElement ins = call.req.get("INS_REC");
        if (ins == null || !ins.isJsonArray() || ins.getAsJsonArray().size() == 0) {
            throw new BackendServer.Fault("A999", "INS_REC is missing.");
        }
        for (JsonElement e : ins.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "TX_DT").matches("\\d{8}")) {
                throw new BackendServer.Fault("A999", "TX_DT must be a date (yyyyMMdd).");
            }
            if (!str(r, "TX_AMT").replace(",", "").matches("-?\\d+(\\.\\d+)?")) {
                throw new BackendServer.Fault("A999", "TX_AMT must be an amount.");
            }
            if (str(r, "MEST_NM").isEmpty()) {
                throw new BackendServer.Fault("A999", "MEST_NM is missing.");
            }
        }
        JsonArray stored = new JsonArray();
        for (JsonElement e : ins.getAsJsonArray()) {
            JsonObject fields = e.getAsJsonObject().deepCopy();
            // Kept as a number of won: "63750.0" is stored as "63750".
            fields.addProperty("TX_AMT", new BigDecimal(str(fields, "TX_AMT").replace(",", "")).stripTrailingZeros().toPlainString());
            fields.addProperty("STR_DT", call.str("STR_DT"));
            fields.addProperty("END_DT", call.str("END_DT"));
            stored.add(Receipts.addEtc(s, call.user, fields));
        }
        return BackendServer.oneKey("ETC_REG_REC_JSON", stored.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
