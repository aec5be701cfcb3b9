/*
 * A plain JSONObject under its own type; sent as created, it serializes as {}.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of the BPTR_MBL_L004 trip menu inquiry, which needs no fields; filled through the inherited put methods.
 */
public class CardJsonE extends JSONObject {
    public CardJsonE() {
    }
}
