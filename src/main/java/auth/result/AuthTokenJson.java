package auth.result;

import org.json.JSONObject;

/**
 * Subclasses JSONObject without adding anything, so it gives plain JSONObject behaviour under its
 * own type.
 */
public class AuthTokenJson extends JSONObject {
}
