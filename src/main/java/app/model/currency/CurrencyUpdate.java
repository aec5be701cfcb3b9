/*
 * A JSONObject subtype that adds nothing, so it behaves exactly like a plain JSONObject.
 */
package app.model.currency;

import org.json.JSONObject;

public class CurrencyUpdate extends JSONObject {
}
