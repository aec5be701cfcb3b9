/*
 * Gson model for one approval line; each field is filled from the JSON key in its annotation and
 * stays null when that key is absent.
 */
package app.receipt.payinfo;

import com.google.gson.annotations.SerializedName;

public class ApprovalLine {

    @SerializedName("APPRLINE_KIND_NM")
    public String kindName;
    @SerializedName("APPR_ORD")
    public String order;
    @SerializedName("APPR_USER_NM")
    public String userName;


    @SerializedName("APPR_DEPT_NM")
    public String deptName;

    @SerializedName("APPRLINE_STS")
    public String status;
}
