/*
 * A JSONObject subclass with no fields, methods or constructors added.
 */
package app.card;

import org.json.JSONObject;

public class CardDetailJson extends JSONObject {
}
