/*
 * Nothing but an empty JSONObject under its own name; created and sent without puts, its body is
 * {}.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_L006 request (transport types and their cost rules; empty body); filled through the inherited put methods.
 */
public class TransCostRequest extends JSONObject {
    public TransCostRequest() {
    }
}
