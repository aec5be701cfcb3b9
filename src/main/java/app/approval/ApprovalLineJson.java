/*
 * Declares nothing beyond JSONObject, so instances act as ordinary JSON objects.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalLineJson extends JSONObject {
}
