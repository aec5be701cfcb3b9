/*
 * A JSONObject subclass that defines nothing beyond the base class.
 */
package app.card;

import org.json.JSONObject;

public class CardNoticeJson extends JSONObject {
}
