/*
 * Has no fields or logic of its own; a new instance is an empty JSONObject until TRADE_DT is put.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_L010 request (transport receipt history of one day, TRADE_DT); filled through the inherited put methods.
 */
public class ProductListRequest extends JSONObject {
    public ProductListRequest() {
    }
}
