package json.extra;

import org.json.JSONObject;

/**
 * A JSONObject subclass that adds no members, so it behaves exactly as a plain JSONObject.
 */
public class ExtraJson extends JSONObject {
}
