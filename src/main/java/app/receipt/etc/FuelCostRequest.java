/*
 * An empty JSONObject subtype; created without puts, it serializes as {}, the body this request
 * sends.
 */
package app.receipt.etc;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_L007 request (fuel cost rules; empty body); filled through the inherited put methods.
 */
public class FuelCostRequest extends JSONObject {
    public FuelCostRequest() {
    }
}
