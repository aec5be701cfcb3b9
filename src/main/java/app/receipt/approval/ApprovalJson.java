/*
 * A JSONObject subtype adding no members; instances start with no keys.
 */
package app.receipt.approval;

import org.json.JSONObject;

public class ApprovalJson extends JSONObject {
public ApprovalJson() {}

}
