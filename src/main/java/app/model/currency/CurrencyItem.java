/*
 * Holds one currency record that Gson fills from the CURR_NO, CURR_CD and MEMO keys.
 */
package app.model.currency;

import com.google.gson.annotations.SerializedName;

public class CurrencyItem {
    @SerializedName("CURR_NO")
    public String currencyNo;

    @SerializedName("CURR_CD")
    public String currencyCode;

    @SerializedName("MEMO")
    public String memo;
}
