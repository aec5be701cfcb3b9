/*
 * No members are added; it behaves as a plain JSONObject.
 */
package app.card;

import org.json.JSONObject;

public class CardLimitJson extends JSONObject {
}
