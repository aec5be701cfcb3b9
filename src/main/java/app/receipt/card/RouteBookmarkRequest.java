/*
 * A new instance holds no keys, which is exactly what this request sends; its own type only tells
 * it apart.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_L005 request (favourite routes of the user; empty body); filled through the inherited put methods.
 */
public class RouteBookmarkRequest extends JSONObject {
    public RouteBookmarkRequest() {
    }
}
