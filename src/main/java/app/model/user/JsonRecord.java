/*
 * JSONObject subtype that adds nothing and behaves exactly as JSONObject.
 */
package app.model.user;

import org.json.JSONObject;

public class JsonRecord extends JSONObject {
}
