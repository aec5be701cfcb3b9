/*
 * Inherits everything from JSONObject and defines nothing further.
 */
package app.card;

import org.json.JSONObject;

public class CardImageJson extends JSONObject {
}
