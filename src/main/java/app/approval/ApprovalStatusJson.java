/*
 * Inherits everything from JSONObject; no behaviour of its own is defined.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalStatusJson extends JSONObject {
}
