/*
 * Only gives JSONObject a name of its own; the constructor adds no keys, so each search field must
 * be put before sending.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of the BPCD_MBL_L003 receipt search (search word, card kind, period, receipt kind/status, approval kind, page cursor); filled through the inherited put methods.
 */
public class CardJsonP extends JSONObject {
    public CardJsonP() {
    }
}
