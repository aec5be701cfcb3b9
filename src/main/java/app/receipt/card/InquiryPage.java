package app.receipt.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target like CardInquiryResponse, minus INQ_NEXT_CARD_NO and list. It holds four INQ_NEXT_*
 * strings plus the INQ_ITRN_SUB approval rows.
 */
public class InquiryPage {
    public InquiryPage() {
    }

    @SerializedName("INQ_NEXT_APV_DT")
    public String nextApvDt;
    @SerializedName("INQ_NEXT_APV_SEQ")
    public String nextApvSeq;
    @SerializedName("INQ_NEXT_APV_TM")
    public String nextApvTm;
    @SerializedName("INQ_NEXT_APV_NO")
    public String nextApvNo;

    @SerializedName("INQ_ITRN_SUB")
    public ArrayList<CardApprovalRecord> subItems;
}
