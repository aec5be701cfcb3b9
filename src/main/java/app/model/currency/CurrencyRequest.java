/*
 * A JSONObject subtype with no added members, built up key by key through put.
 */
package app.model.currency;

import org.json.JSONObject;

public class CurrencyRequest extends JSONObject {
}
