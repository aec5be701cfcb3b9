/*
 * Adds nothing to JSONObject; it only gives this JSON its own type.
 */
package app.model.card;

import org.json.JSONObject;

public class CardListJson extends JSONObject{

}
