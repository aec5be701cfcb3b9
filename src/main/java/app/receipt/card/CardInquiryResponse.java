/*
 * Gson target that pairs five INQ_NEXT_* strings with the INQ_ITRN_SUB list of CardApprovalRecord
 * rows. Each is null when its key is absent.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;

public class CardInquiryResponse {
    @SerializedName("INQ_NEXT_CARD_NO")
    public String nextCardNo;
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

    /**
     * This field is unannotated, so Gson would look for a key literally named list.
     */
    public JSONArray list;
}
