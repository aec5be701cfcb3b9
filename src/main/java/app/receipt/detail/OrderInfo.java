/*
 * Gson target for one order record: an order code, an amount, numbered item strings and a list of
 * goods. After reading, afterRead copies several read fields into transient fields under other
 * names. Code that reads those names depends on afterRead having run. Gson skips transient fields,
 * so they are neither read from nor written to JSON.
 */
package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This annotation makes Gson use the adapter built by AfterReadAdapterFactory for this class
 * instead of its default reflective one.
 */
@com.google.gson.annotations.JsonAdapter(com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory.class)
public class OrderInfo implements com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory.AfterRead {
    @SerializedName("ORDR_CD")
    public String ordrCd;

    @SerializedName("ORDR_AMT")
    public String ordrAmt;

    @SerializedName("ORDR_ITM1")
    public String ordrItem1;

    @SerializedName("ORDR_ITM2")
    public String ordrItem2;

    @SerializedName("ORDR_ITM3")
    public String ordrItem3;

    @SerializedName("ORDR_ITM4")
    public String ordrItem4;

    @SerializedName("ORDR_ITM5")
    public String ordrItem5;

    @SerializedName("ORDR_ITM6")
    public String ordrItem6;

    @SerializedName("ORDR_ITM7")
    public String ordrItem7;

    @SerializedName("ORDR_ITM8")
    public String ordrItem8;

    @SerializedName("ORDR_ITM9")
    public String ordrItem9;

    @SerializedName("ORDR_ITM10")
    public String ordrItem10;

    @SerializedName("ORDR_ITM11")
    public String ordrItem11;

    @SerializedName("ORDR_ITM12")
    public String ordrItem12;

    @SerializedName("ORDR_ITM13")
    public String ordrItem13;

    @SerializedName("ORDR_ITM14")
    public String ordrItem14;

    @SerializedName("ORDR_ITM15")
    public String ordrItem15;

    @SerializedName("ORDR_ITM16")
    public String ordrItem16;

    @SerializedName("ORDR_ITM18")
    public String ordrItem18;

    /**
     * Each element is a GoodsInfo, read through its own adapter annotation, which fills its name,
     * option and price copies.
     */
    @SerializedName("GDS_DETL_REC")
    public ArrayList<GoodsInfo> goodsDetailRecs;

    // The same values under the names the detail screens read; filled after reading.
    /** Kind of the order (ORDR_CD): "10" is a stay, shown without per-order boxes. */
    public transient String cardDiv;
    /**
     * Null until afterRead runs, and still null afterwards if GDS_DETL_REC was absent.
     */
    public transient ArrayList<GoodsInfo> goodsInfos;
    public transient ArrayList<GoodsInfo> goodsList;
    /**
     * Each of these is null until afterRead runs, or stays null when its ORDR_ITM key was missing.
     */
    public transient String detailContent, extraContent, routeContent, remarkContent, refContent;

    @Override
    public void afterRead() {
        cardDiv = ordrCd;
        // goodsInfos and goodsList are assigned the same list object as goodsDetailRecs rather
        // than copies, so a change through any of the three names shows in all of them.
        goodsInfos = goodsDetailRecs;
        goodsList = goodsDetailRecs;
        // Only items 1 to 5 get aliases, becoming detail, extra, route, remark and reference text
        // in that order; item 6 onward is read only through its own field.
        detailContent = ordrItem1;
        extraContent = ordrItem2;
        routeContent = ordrItem3;
        remarkContent = ordrItem4;
        refContent = ordrItem5;
    }
}
