/*
 * Gson wrapper binding the REC array to FuelCostRecord rows, null if absent.
 */
package app.receipt.etc;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FuelCostRecordList {
    @SerializedName("REC")
    public ArrayList<FuelCostRecord> records;
}
