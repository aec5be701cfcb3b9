/*
 * Declares no members, so it serves as a plain JSONObject.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalUpdateJson extends JSONObject {
}
