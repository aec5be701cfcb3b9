/*
 * Gson target holding the INQ_NEXT_APPR_SEQ_NO sequence number, date and time as raw strings, with
 * the INQ_ITRN_SUB array parsed into DraftInfo objects; no date or time parsing happens here.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NextDraftInquiry {
    @SerializedName("INQ_NEXT_APPR_SEQ_NO")
    public String inquiryNextApprSeqNo;
    @SerializedName("INQ_NEXT_DRAFT_DATE")
    public String inquiryNextDraftDate;
    @SerializedName("INQ_NEXT_DRAFT_TIME")
    public String inquiryNextDraftTime;
    @SerializedName("INQ_ITRN_SUB")
    public ArrayList<DraftInfo> inquiryItems;

}
