/*
 * JSONObject subtype with no added members; it starts with no keys.
 */
package app.receipt.card;

import org.json.JSONObject;

public class InquiryRequestJson extends JSONObject {
public InquiryRequestJson() {
}
}
