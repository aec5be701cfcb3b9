/*
 * Declares no members; every operation is inherited from JSONObject.
 */
package app.card;

import org.json.JSONObject;

public class CardSearchJson extends JSONObject {
}
