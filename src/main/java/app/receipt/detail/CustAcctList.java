/*
 * Gson target that reads the CUST_ACCT_REC array into a list of L011_RES_CUST_ACCT_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustAcctList {
    @SerializedName("CUST_ACCT_REC")
    public ArrayList<L011_RES_CUST_ACCT_REC> custAcctRecs;
}
