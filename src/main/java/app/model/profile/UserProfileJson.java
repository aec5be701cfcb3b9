package app.model.profile;

import org.json.JSONObject;

/**
 * A JSONObject subclass that adds no members, so it behaves exactly as a plain JSONObject.
 */
public class UserProfileJson extends JSONObject {
}
