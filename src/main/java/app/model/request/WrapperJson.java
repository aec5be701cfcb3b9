package app.model.request;

import org.json.JSONObject;

/**
 * Subclasses JSONObject without adding anything, so it gives plain JSONObject behaviour under its
 * own type.
 */
public class WrapperJson extends JSONObject {
}
