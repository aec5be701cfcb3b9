package trip.config;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one trade base rate as a string, readable through either the field or its getter.
 */
public class TradeRate {

    //매매기준율
    @SerializedName("TRADE_BASIC_RATE")
    public String tradeBasicRate;

    public String getTradeBasicRate() {
        return tradeBasicRate;
    }
}
