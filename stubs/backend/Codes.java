/*
 * Part of the backend replacement (see BackendServer): the company's code lists that the receipt
 * detail's pickers read (seed.json "codes": usages, departments, additional codes, external items,
 * cars, employees, expense items, customers with contacts, payee accounts), the customers C003
 * adds, and each user's favourites, which P006 toggles and every list shows in its *_BK_GB flag.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The code-list transactions L004, L007-L014, the favourite toggle P006 and the new customer C003. */
public class Codes {

    public static void register(BackendServer s) {
        if (!s.data.has("favourites")) {
            s.data.add("favourites", new JsonArray());
        }
        s.trans.put("BPCD_MBL_L004", call -> BackendServer.oneKey("TRAN_KIND_REC", list(s, call, "tranKinds", "00", "TRAN_KIND_CD", "TRAN_KIND_BK_GB", null)));
        s.trans.put("BPCD_MBL_L007", call -> BackendServer.oneKey("BP_EMPL_REC", list(s, call, "employees", "13", "BP_EMPL_NO", "BP_EMPL_BK_GB", null)));
        s.trans.put("BPCD_MBL_L008", call -> BackendServer.oneKey("BP_DVSN_REC", list(s, call, "departments", "24", "BP_DVSN_NO", "BP_DVSN_BK_GB", null)));
        s.trans.put("BPCD_MBL_L009", call -> BackendServer.oneKey("BP_ADDN_REC", list(s, call, "addnCodes", "10", "ADDN_CD", "ADDN_BK_GB", null)));
        s.trans.put("BPCD_MBL_L013", call -> {
            // API_ITEM_GB "1" and "2" are the detail's items 22 and 23, "3" the employee picker's list.
            String gb = call.str("API_ITEM_GB");
            String itemCd = "1".equals(gb) ? "22" : "2".equals(gb) ? "23" : "13";
            JsonObject out = new JsonObject();
            out.add("API_ITEM_REC", list(s, call, "apiItems", itemCd, "API_ITEM", "API_ITEM_BK_GB",
                    row -> row.get("API_ITEM_GB").getAsString().equals(gb)));
            return out;
        });
        s.trans.put("BPCD_MBL_L014", call -> BackendServer.oneKey("CAR_MAGR_REC", list(s, call, "cars", "15", "CAR_NO", "CAR_BK_GB", null)));
        s.trans.put("BPCD_MBL_L012", call -> {
            String itemCd = call.str("ITEM_CD");
            JsonObject out = new JsonObject();
            out.add("ITEM_REC", list(s, call, "expenseItems", itemCd, "ITEM_NO", "ITEM_NO_BK_GB",
                    row -> row.get("ITEM_CD").getAsString().equals(itemCd)));
            return out;
        });
        s.trans.put("BPCD_MBL_L010", call -> {
            if (!"0".equals(call.str("INQ_GB")) && !"1".equals(call.str("INQ_GB"))) {
                throw new BackendServer.Fault("A999", "INQ_GB must be 0 (all) or 1 (keyword).");
            }
            JsonObject out = new JsonObject();
            out.addProperty("CUST_REG_GB", "1"); // users may add customers
            out.add("BP_CUST_REC", customers(s, call));
            return out;
        });
        s.trans.put("BPCD_MBL_C003", call -> createCustomer(s, call));
        s.trans.put("BPCD_MBL_L011", call -> BackendServer.oneKey("CUST_ACCT_REC", accounts(s, call)));
        s.trans.put("BPCD_MBL_P006", call -> {
            toggle(s, call);
            return new JsonObject();
        });
    }

    /** One of the company's lists in seed.json "codes". */
    public static JsonArray codes(BackendServer s, String name) {
        return s.data.getAsJsonObject("codes").getAsJsonArray(name);
    }

    /** "0" when the user has marked the entry (item code, entry code, added code) a favourite, else "1". */
    public static String bookmark(BackendServer s, JsonObject user, String itemCd, String entrCd, String addnCd) {
        return favourite(s, user, itemCd, entrCd, addnCd) == null ? "1" : "0";
    }

    static JsonObject favourite(BackendServer s, JsonObject user, String itemCd, String entrCd, String addnCd) {
        for (JsonElement e : s.data.getAsJsonArray("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("USER_ID").getAsString().equals(user.get("USER_ID").getAsString())
                    && f.get("USE_INTT_ID").getAsString().equals(user.get("USE_INTT_ID").getAsString())
                    && f.get("ITEM_CD").getAsString().equals(itemCd) && f.get("ENTR_CD").getAsString().equals(entrCd)
                    && f.get("ADDN_CD").getAsString().equals(addnCd)) {
                return f;
            }
        }
        return null;
    }

    /** P006: TX_GB "1" adds the favourite, "2" removes it; the user is the session's. */
    static synchronized void toggle(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String itemCd = call.str("ITEM_CD");
        String entrCd = call.str("ENTR_CD");
        if (itemCd.isEmpty() || entrCd.isEmpty()) {
            throw new BackendServer.Fault("A999", "ITEM_CD and ENTR_CD are required.");
        }
        JsonObject found = favourite(s, call.user, itemCd, entrCd, call.str("ADDN_CD"));
        if ("1".equals(call.str("TX_GB"))) {
            if (found == null) {
                JsonObject f = new JsonObject();
                f.addProperty("USER_ID", call.user.get("USER_ID").getAsString());
                f.addProperty("USE_INTT_ID", call.user.get("USE_INTT_ID").getAsString());
                f.addProperty("ITEM_CD", itemCd);
                f.addProperty("ENTR_CD", entrCd);
                f.addProperty("ADDN_CD", call.str("ADDN_CD"));
                s.data.getAsJsonArray("favourites").add(f);
            }
        } else if ("2".equals(call.str("TX_GB"))) {
            s.data.getAsJsonArray("favourites").remove(found);
        } else {
            throw new BackendServer.Fault("A999", "TX_GB must be 1 (add) or 2 (remove).");
        }
    }

    interface Filter {
        boolean keep(JsonObject row);
    }

    /**
     * The rows of a list (INQ_GB "1": those whose fields hold INQ_WORD), each with the user's
     * favourite flag under flagKey.
     */
    static JsonArray list(BackendServer s, BackendServer.Call call, String name, String itemCd, String codeKey,
                          String flagKey, Filter filter) {
        String word = "1".equals(call.str("INQ_GB")) ? call.str("INQ_WORD").trim().toLowerCase() : "";
        JsonArray out = new JsonArray();
        for (JsonElement e : codes(s, name)) {
            JsonObject row = e.getAsJsonObject();
            if ((filter != null && !filter.keep(row)) || !matches(row, word)) {
                continue;
            }
            JsonObject r = row.deepCopy();
            r.addProperty(flagKey, bookmark(s, call.user, itemCd, row.get(codeKey).getAsString(), ""));
            out.add(r);
        }
        return out;
    }

    static boolean matches(JsonObject row, String word) {
        if (word.isEmpty()) {
            return true;
        }
        // Names and numbers are searched; flags and the parent's number are not.
        for (java.util.Map.Entry<String, JsonElement> f : row.entrySet()) {
            boolean searched = f.getKey().endsWith("_NM") || (f.getKey().endsWith("_NO") && !f.getKey().equals("HIGH_ITEM_NO"));
            if (searched && f.getValue().isJsonPrimitive() && f.getValue().getAsString().toLowerCase().contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** L010: each customer as its head row (BP_MAGR_NO "0") followed by a row per contact. */
    static JsonArray customers(BackendServer s, BackendServer.Call call) {
        String word = "1".equals(call.str("INQ_GB")) ? call.str("INQ_WORD").trim().toLowerCase() : "";
        JsonArray out = new JsonArray();
        for (JsonElement e : codes(s, "customers")) {
            JsonObject c = e.getAsJsonObject();
            boolean hit = matches(c, word);
            for (JsonElement m : c.getAsJsonArray("CONTACTS")) {
                hit |= matches(m.getAsJsonObject(), word);
            }
            if (!hit) {
                continue;
            }
            out.add(customerRow(s, call.user, c, null));
            for (JsonElement m : c.getAsJsonArray("CONTACTS")) {
                out.add(customerRow(s, call.user, c, m.getAsJsonObject()));
            }
        }
        return out;
    }

    static JsonObject customerRow(BackendServer s, JsonObject user, JsonObject c, JsonObject contact) {
        JsonObject r = new JsonObject();
        String custNo = c.get("BP_CUST_NO").getAsString();
        String magrNo = contact == null ? "0" : contact.get("BP_MAGR_NO").getAsString();
        r.addProperty("BP_CUST_NO", custNo);
        r.addProperty("BP_CUST_NM", c.get("BP_CUST_NM").getAsString());
        r.addProperty("BP_CUST_CD", c.get("BP_CUST_CD").getAsString());
        r.addProperty("BP_ERP_CD", c.get("BP_ERP_CD").getAsString());
        r.addProperty("BP_MEMO", c.get("BP_MEMO").getAsString());
        r.addProperty("BP_MAGR_NO", magrNo);
        r.addProperty("BP_MAGR_NM", contact == null ? "" : contact.get("BP_MAGR_NM").getAsString());
        r.addProperty("CLPH_NO", contact == null ? "" : contact.get("CLPH_NO").getAsString());
        r.addProperty("BP_MAGR_ERP_CD", contact == null ? "" : contact.get("BP_MAGR_ERP_CD").getAsString());
        r.addProperty("BP_CUST_BK_GB", bookmark(s, user, "12", custNo, magrNo));
        return r;
    }

    /** C003: stores the customer with its contact; answers its rows as L010 will list them. */
    static synchronized JsonObject createCustomer(BackendServer s, BackendServer.Call call) throws BackendServer.Fault {
        String name = call.str("CUST_NM").trim();
        if (name.isEmpty()) {
            throw new BackendServer.Fault("CU01", "The customer name is required.");
        }
        String bizNo = call.str("BIZ_NO").replace("-", "");
        int last = 0;
        for (JsonElement e : codes(s, "customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!bizNo.isEmpty() && bizNo.equals(c.get("BIZ_NO").getAsString())) {
                throw new BackendServer.Fault("CU02", "A customer with business number " + bizNo + " is registered already.");
            }
            last = Math.max(last, Integer.parseInt(c.get("BP_CUST_NO").getAsString().substring(1)));
        }
        JsonObject c = new JsonObject();
        c.addProperty("BP_CUST_NO", String.format("C%03d", last + 1));
        c.addProperty("BP_CUST_CD", String.format("CU%03d", last + 1));
        c.addProperty("BP_CUST_NM", name);
        c.addProperty("BIZ_NO", bizNo);
        c.addProperty("BP_ERP_CD", call.str("CUST_ERP_CD"));
        c.addProperty("BP_MEMO", call.str("CUST_MEMO"));
        JsonArray contacts = new JsonArray();
        if (call.req.has("CUST_MAGR_REC") && call.req.get("CUST_MAGR_REC").isJsonArray()) {
            for (JsonElement e : call.req.getAsJsonArray("CUST_MAGR_REC")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.has("MAGR_NM") || m.get("MAGR_NM").getAsString().trim().isEmpty()) {
                    continue;
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("BP_MAGR_NO", String.valueOf(contacts.size() + 1));
                contact.addProperty("BP_MAGR_NM", m.get("MAGR_NM").getAsString().trim());
                contact.addProperty("CLPH_NO", m.has("CLPH_NO") ? m.get("CLPH_NO").getAsString() : "");
                contact.addProperty("BP_MAGR_ERP_CD", m.has("MAGR_ERP_CD") ? m.get("MAGR_ERP_CD").getAsString() : "");
                contacts.add(contact);
            }
        }
        c.add("CONTACTS", contacts);
        codes(s, "customers").add(c);
        JsonArray rows = new JsonArray();
        rows.add(customerRow(s, call.user, c, null));
        for (JsonElement m : contacts) {
            rows.add(customerRow(s, call.user, c, m.getAsJsonObject()));
        }
        return BackendServer.oneKey("BP_CUST_REC", rows);
    }

    /**
     * L011: the payee accounts of the customers sent and of the processing user, and the
     * company's own; the favourite flag is ENTR_BK_GB.
     */
    static JsonArray accounts(BackendServer s, BackendServer.Call call) {
        java.util.Set<String> custNos = new java.util.HashSet<>();
        if (call.req.has("BP_CUST_REC") && call.req.get("BP_CUST_REC").isJsonArray()) {
            for (JsonElement e : call.req.getAsJsonArray("BP_CUST_REC")) {
                custNos.add(e.getAsJsonObject().get("BP_CUST_NO").getAsString());
            }
        }
        String procUser = call.str("PROC_USER_NO");
        JsonArray out = new JsonArray();
        for (JsonElement e : codes(s, "payeeAccounts")) {
            JsonObject a = e.getAsJsonObject();
            String cust = a.get("BP_CUST_NO").getAsString();
            String user = a.get("USER_NO").getAsString();
            if ((cust.isEmpty() && user.isEmpty()) || custNos.contains(cust) || (!user.isEmpty() && user.equals(procUser))) {
                JsonObject r = a.deepCopy();
                r.remove("BP_CUST_NO"); // whose account it is stays here: the app reads BP_CUST_NO as the row's number
                r.remove("USER_NO");
                r.addProperty("ENTR_BK_GB", bookmark(s, call.user, "26", a.get("ENTR_CD").getAsString(),
                        a.get("ACCT_ADDN_CD").getAsString()));
                out.add(r);
            }
        }
        return out;
    }
}
