/*
 * Adds nothing to JSONObject, so it is used exactly like one.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalSaveJson extends JSONObject {
}
