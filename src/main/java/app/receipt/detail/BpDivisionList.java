/*
 * Gson target that reads the BP_DVSN_REC array into a list of BP_DVSN_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.BP_DVSN_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BpDivisionList {

    @SerializedName("BP_DVSN_REC")
    public ArrayList<BP_DVSN_REC> bpDvsnRecs;
}
