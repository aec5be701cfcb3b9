/*
 * Gson target that reads the BP_EMPL_REC array into a list of BP_EMPL_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BpEmployeeList {

    @SerializedName("BP_EMPL_REC")
    public ArrayList<BP_EMPL_REC> bpEmplRecs;
}
