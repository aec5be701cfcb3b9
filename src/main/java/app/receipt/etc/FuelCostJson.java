/*
 * JSONObject subtype adding no fields or methods, starting empty.
 */
package app.receipt.etc;

import org.json.JSONObject;

public class FuelCostJson extends JSONObject {
public FuelCostJson() {
}
}
