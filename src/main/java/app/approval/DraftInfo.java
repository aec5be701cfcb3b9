/*
 * Gson target for the DOC_NM and DRAFT_USER_DEPT_NM strings of one INQ_ITRN_SUB entry in
 * NextDraftInquiry.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

public class DraftInfo {
    @SerializedName("DOC_NM")
    public String docName;
    @SerializedName("DRAFT_USER_DEPT_NM")
    public String draftUserDeptName;
}
