/*
 * A JSONObject subtype with no added members; callers fill it with inherited put calls.
 */
package app.model.currency;

import org.json.JSONObject;

public class CurrencyQuery extends JSONObject {
}
