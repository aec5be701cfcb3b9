/*
 * Empty JSONObject subclass whose behaviour matches the base class exactly.
 */
package app.currency;

import org.json.JSONObject;

public class CurrencyJson extends JSONObject {
}
