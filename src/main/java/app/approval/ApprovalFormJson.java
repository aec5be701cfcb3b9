/*
 * A JSONObject subclass with nothing added, so it builds JSON like the base class.
 */
package app.approval;

import org.json.JSONObject;

public class ApprovalFormJson extends JSONObject {
}
