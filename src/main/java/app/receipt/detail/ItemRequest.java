/*
 * JSON request whose two setters put ITEM_BASIC_CD and PROC_USER_NO strings on the object; a later
 * call replaces the value.
 */
package app.receipt.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemRequest extends JSONObject {

    public void setItemBasicCd(String itemBasicCd) throws JSONException {
        put("ITEM_BASIC_CD", itemBasicCd);
    }

    public void setProcUserNo(String procUserNo) throws JSONException {
        put("PROC_USER_NO", procUserNo);
    }
}
