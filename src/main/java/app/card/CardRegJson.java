/*
 * Empty subclass, so JSON is built and read through inherited methods.
 */
package app.card;

import org.json.JSONObject;

public class CardRegJson extends JSONObject {
}
