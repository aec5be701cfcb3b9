/*
 * A JSONObject subtype that adds no members; data goes in and out through inherited put and get.
 */
package app.model.currency;

import org.json.JSONObject;

public class CurrencyDetail extends JSONObject {
}
