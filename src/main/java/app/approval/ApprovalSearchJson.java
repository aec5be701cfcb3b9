/*
 * A JSONObject subclass with no extra fields, methods or constructors.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalSearchJson extends JSONObject {
}
