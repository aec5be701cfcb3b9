/*
 * Gson wrapper whose approvals list is read from the reply's record array.
 */
package app.receipt.payinfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalListResponse {
    @SerializedName("APPR_STS_REC")
    public ArrayList<ApprovalLine> approvals;
}
