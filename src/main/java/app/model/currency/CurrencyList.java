/*
 * Gson target that reads the CURR_REC array into a list of CurrencyItem.
 */
package app.model.currency;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyList {
    @SerializedName("CURR_REC")
    public List<CurrencyItem> currencyRecs;
}
