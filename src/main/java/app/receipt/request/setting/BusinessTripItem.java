package app.receipt.request.setting;

import com.google.gson.annotations.SerializedName;

/**
 * One business trip entry, matched to the BIZTRP_ITEM keys.
 */
public class BusinessTripItem {
    @SerializedName("BIZTRP_ITEM")
    public String itemCode; // 업무출장 세부내역 코드
    @SerializedName("BIZTRP_ITEM_NM")
    public String itemName; // 업무출장 세부내역 명
}
