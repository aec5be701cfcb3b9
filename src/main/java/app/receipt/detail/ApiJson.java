/*
 * A JSONObject subtype with no added members, filled and read through inherited methods.
 */
package app.receipt.detail;

import org.json.JSONObject;

public class ApiJson extends JSONObject {
}
