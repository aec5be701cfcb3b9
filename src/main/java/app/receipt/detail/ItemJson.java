/*
 * A JSONObject subtype with no members of its own, used like a plain JSONObject.
 */
package app.receipt.detail;

import org.json.JSONObject;

public class ItemJson extends JSONObject {
}
