/*
 * Inherits all behaviour from JSONObject and adds no fields or methods.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalMemoJson extends JSONObject {
}
