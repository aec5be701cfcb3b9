/*
 * Adds nothing to JSONObject except a type of its own, so a new instance serializes as {} until
 * its fields are put.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of the BPCD_MBL_L002 approval list inquiry (INQ_CD plus the INQ_NEXT_* page cursor); filled through the inherited put methods.
 */
public class CardJsonB extends JSONObject {
    public CardJsonB() {
    }
}
