/*
 * Gson row with a product code, name and price, the price kept as text.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

public class ProductItem {
    @SerializedName("PRODCD")
    public String prodCd;
    @SerializedName("PRODNM")
    public String prodNm;
    @SerializedName("PRICE")
    public String price;
}
