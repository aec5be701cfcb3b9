/*
 * Gson wrapper mapping the REC array onto CardTripReport rows.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardRecordList {
    // L004
    @SerializedName("REC")
    public ArrayList<CardTripReport> records;
}
