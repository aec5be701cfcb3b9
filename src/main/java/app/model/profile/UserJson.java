/*
 * A JSONObject subclass that adds no members, so it behaves exactly as a plain JSONObject.
 */
package app.model.profile;

import org.json.JSONObject;

public class UserJson extends JSONObject {
}
