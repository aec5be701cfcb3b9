/*
 * JSONObject subtype with no members; a new instance is empty.
 */
package app.receipt.etc;

import org.json.JSONObject;

public class EtcRegisterRecordJson extends JSONObject {
public EtcRegisterRecordJson() {
}
}
