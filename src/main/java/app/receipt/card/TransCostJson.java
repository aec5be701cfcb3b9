/*
 * JSONObject subtype with no own members, created with no keys.
 */
package app.receipt.card;

import org.json.JSONObject;

public class TransCostJson extends JSONObject {
public TransCostJson() {
}

}
