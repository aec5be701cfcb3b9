package app.currency;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Currency records under "REC", alongside a flag taken from FX_RATE_INPUT_YN.
 */
public class CurrencyList {

    @SerializedName("FX_RATE_INPUT_YN") public String fxRateInputYn; // whether an exchange rate is input
    @SerializedName("REC") public List<CurrencyRecord> records;
}
