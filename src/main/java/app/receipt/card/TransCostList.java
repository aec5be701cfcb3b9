/*
 * Gson wrapper mapping the REC array onto BizTripTransCost rows.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransCostList {
    // L006
    @SerializedName("REC")
    public ArrayList<BizTripTransCost> records;
}
