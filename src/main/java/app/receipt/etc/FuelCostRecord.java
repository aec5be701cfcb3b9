/*
 * Gson row for a fuel cost rule: code, name, fuel product code, base mileage and a recognize rate.
 * Mileage and rate stay strings, so any arithmetic must first parse them and handle null or
 * malformed text.
 */
package app.receipt.etc;

import com.google.gson.annotations.SerializedName;

public class FuelCostRecord {
    @SerializedName("BIZ_TRIP_FUEL_COST_CD")
    public String bizTripFuelCostCd;
    @SerializedName("BIZ_TRIP_FUEL_COST_NM")
    public String bizTripFuelCostNm;
    @SerializedName("FUEL_PROD_CD")
    public String fuelProdCd;
    @SerializedName("BASE_MILEAGE")
    public String baseMileage;
    @SerializedName("RECOGNIZE_RATE")
    public String recognizeRate;

    public FuelCostRecord() {
    }

    @Override
    public String toString() {
        // Labelled L007_REC; prints all five fields quoted, with null shown as null.
        return "L007_REC{" +
                "BIZ_TRIP_FUEL_COST_CD='" + bizTripFuelCostCd + '\'' +
                ", BIZ_TRIP_FUEL_COST_NM='" + bizTripFuelCostNm + '\'' +
                ", FUEL_PROD_CD='" + fuelProdCd + '\'' +
                ", BASE_MILEAGE='" + baseMileage + '\'' +
                ", RECOGNIZE_RATE='" + recognizeRate + '\'' +
                '}';
    }
}
