/*
 * Same shape as FuelCostRequest: an empty JSONObject under its own type, serialized as {} when
 * sent as created.
 */
package app.receipt.etc;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_L007 request sent by the route screen (fuel cost rules; empty body); filled through the inherited put methods.
 */
public class EtcJsonE extends JSONObject {
    public EtcJsonE() {
    }
}
