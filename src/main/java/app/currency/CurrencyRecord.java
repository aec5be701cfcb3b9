/*
 * Gson target for one entry of CurrencyList's REC array: the CURR_NO, CURR_CD and MEMO strings.
 */
package app.currency;

import com.google.gson.annotations.SerializedName;

public class CurrencyRecord {
    @SerializedName("CURR_NO") public String currNo;
    @SerializedName("CURR_CD") public String currCode;
    @SerializedName("MEMO") public String memo;

}
