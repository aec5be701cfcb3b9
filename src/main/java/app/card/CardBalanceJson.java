/*
 * Adds no members, so it works exactly like a JSONObject.
 */
package app.card;

import org.json.JSONObject;

public class CardBalanceJson extends JSONObject {
}
