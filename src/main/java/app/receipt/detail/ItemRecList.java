/*
 * Gson target that reads the ITEM_REC array into a list of ITEM_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemRecList {

    @SerializedName("ITEM_REC")
    public ArrayList<ITEM_REC> itemRecs;
}
