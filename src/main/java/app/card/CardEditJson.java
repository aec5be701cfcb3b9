/*
 * Empty subclass; instances are used as ordinary JSON objects.
 */
package app.card;

import org.json.JSONObject;

public class CardEditJson extends JSONObject {
}
