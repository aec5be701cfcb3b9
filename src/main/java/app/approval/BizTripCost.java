/*
 * One cost entry that Gson reads as BIZ_TRIP_COST_CD code and BIZ_TRIP_COST_NM name strings.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

public class BizTripCost {
    @SerializedName("BIZ_TRIP_COST_CD") public String bizTripCostCode;
    @SerializedName("BIZ_TRIP_COST_NM") public String bizTripCostName;
}
