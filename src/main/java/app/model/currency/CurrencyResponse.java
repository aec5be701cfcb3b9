/*
 * A JSONObject subtype with no members of its own; values are read with inherited getters.
 */
package app.model.currency;

import org.json.JSONObject;

public class CurrencyResponse extends JSONObject {
}
