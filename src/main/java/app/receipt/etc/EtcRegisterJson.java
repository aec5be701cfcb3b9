/*
 * JSONObject subtype whose sole constructor adds no keys.
 */
package app.receipt.etc;

import org.json.JSONObject;

public class EtcRegisterJson extends JSONObject {
public EtcRegisterJson() {

}
}
