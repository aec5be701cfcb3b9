package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Count and amount are Strings; parse them before any arithmetic.
 */
public class GoodsInfo {
    @SerializedName("GDS_CNT")
    public String gdsCnt;           //상품 개수

    @SerializedName("GDS_AMT")
    public String gdsAmt;           //상품 금액

    @SerializedName("GDS_NM")
    public String gdsNm;            //상품명
}
