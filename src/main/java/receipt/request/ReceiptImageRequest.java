/*
 * Fills this JSONObject with two string fields, RCPT_IMG_URL and TX_SEQ. A repeated call
 * overwrites the value, and null removes the key.
 */
package receipt.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptImageRequest extends JSONObject {

    public void setRcptImgUrl(String v) throws JSONException {
        put("RCPT_IMG_URL", v);
    }

    public void setTxSeq(String v) throws JSONException {
        put("TX_SEQ", v);
    }
}
