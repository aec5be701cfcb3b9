/*
 * Gson target for the API_ITEM_REC array; the getter returns that same list, so it is null when
 * the key was absent.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.API_ITEM_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiItemList {
    @SerializedName("API_ITEM_REC")
    public ArrayList<API_ITEM_REC> apiItemRecs;

    public ArrayList<API_ITEM_REC> getApiItems() {
        return apiItemRecs;
    }
}
