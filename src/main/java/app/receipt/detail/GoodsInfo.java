package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Count and amount are Strings; parse them before any arithmetic.
 */
@com.google.gson.annotations.JsonAdapter(com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory.class)
public class GoodsInfo implements com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory.AfterRead {
    @SerializedName("GDS_CNT")
    public String gdsCnt;           //상품 개수

    @SerializedName("GDS_AMT")
    public String gdsAmt;           //상품 금액

    @SerializedName("GDS_NM")
    public String gdsNm;            //상품명

    // Name, option (count) and price (amount) as the order list reads them; filled after reading.
    public transient String goodsName, option, price;

    @Override
    public void afterRead() {
        goodsName = gdsNm;
        option = gdsCnt;
        price = gdsAmt;
    }
}
