/*
 * Gson target that reads the BP_ADDN_REC array into a list of BP_ADDN_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.BP_ADDN_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BpAddnList {

    @SerializedName("BP_ADDN_REC")
    public ArrayList<BP_ADDN_REC> bpAddnRecs;
}
