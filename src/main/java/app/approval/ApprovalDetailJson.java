/*
 * Declares no members; instances behave exactly like a plain org.json JSONObject.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalDetailJson extends JSONObject {
}
