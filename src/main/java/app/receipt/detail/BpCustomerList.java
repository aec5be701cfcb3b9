/*
 * Gson target that reads the BP_CUST_REC array into a list of BP_CUST_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BpCustomerList {
    @SerializedName("BP_CUST_REC")
    public ArrayList<BP_CUST_REC> bpCustRecs;
}
