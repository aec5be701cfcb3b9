/*
 * A JSONObject subtype with no added members, filled through inherited put.
 */
package app.receipt.detail;

import org.json.JSONObject;

public class ReceiptEntry extends JSONObject {
}
