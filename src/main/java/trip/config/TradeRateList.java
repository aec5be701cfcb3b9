package trip.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps the REC array of a rates response as a list of TradeRate entries.
 */
public class TradeRateList {

    @SerializedName("REC")
    public ArrayList<TradeRate> rates;

}
