/*
 * Adds no members to JSONObject, so it reads and writes JSON exactly like one.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalCommentJson extends JSONObject {
}
