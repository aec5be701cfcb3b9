/*
 * Carries the CUST_DSGN_REC list, whose elements Gson reads without a declared element type.
 */
package app.receipt.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerDesignRequest {
    @SerializedName("CUST_DSGN_REC")
    public ArrayList<Object> customerDesignRecords;   // 고객 디자인 목록
}
