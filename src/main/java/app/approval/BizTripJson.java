/*
 * Empty JSONObject subclass with behaviour identical to the base class.
 */
package app.approval;

import org.json.JSONObject;

public class BizTripJson extends JSONObject {
}
