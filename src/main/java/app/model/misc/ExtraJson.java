/*
 * Adds nothing to JSONObject; it only gives this JSON its own type.
 */
package app.model.misc;

import org.json.JSONObject;

public class ExtraJson extends JSONObject {

}
