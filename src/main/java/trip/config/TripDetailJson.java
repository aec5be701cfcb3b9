package trip.config;

import org.json.JSONObject;

/**
 * Subclasses JSONObject without adding anything, so it gives plain JSONObject behaviour under its
 * own type.
 */
public class TripDetailJson extends JSONObject {
}
