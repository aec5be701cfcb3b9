/*
 * Subclasses JSONObject without adding anything, so it gives plain JSONObject behaviour under its
 * own type.
 */
package app.model.profile;

import org.json.JSONObject;

public class UserListJson extends JSONObject {
}
