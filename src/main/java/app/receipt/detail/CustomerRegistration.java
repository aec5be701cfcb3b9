/*
 * Gson target pairing a list of BP_CUST_REC records with the CUST_REG_GB string read beside it.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerRegistration {

    @SerializedName("BP_CUST_REC")
    public ArrayList<BP_CUST_REC> bpCustRecs;

    @SerializedName("CUST_REG_GB")
    public String custRegGb;
}
