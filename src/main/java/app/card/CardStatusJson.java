/*
 * Adds nothing to JSONObject, so instances act as plain JSON objects.
 */
package app.card;

import org.json.JSONObject;

public class CardStatusJson extends JSONObject {
}
