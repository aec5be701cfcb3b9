/*
 * Gson target for one exchange-rate record: currency code, rate and conversion code, all kept as
 * unparsed strings.
 */
package app.model.currency;

import com.google.gson.annotations.SerializedName;

public class ExchangeRate {
    @SerializedName("CURR_CD")
    public String currencyCode;         //통화명

    @SerializedName("FX_RATE")
    public String fxRate;               //환율

    @SerializedName("CVT_CD")
    public String conversionCode;
}
