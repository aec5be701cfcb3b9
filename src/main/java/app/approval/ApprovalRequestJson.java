/*
 * Empty JSONObject subclass; building and reading JSON works as in the base class.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalRequestJson extends JSONObject {
}
