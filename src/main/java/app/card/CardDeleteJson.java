/*
 * Declares nothing of its own; all behaviour comes from JSONObject.
 */
package app.card;

import org.json.JSONObject;

public class CardDeleteJson extends JSONObject {
}
