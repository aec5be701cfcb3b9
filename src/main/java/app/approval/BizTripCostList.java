/*
 * Gson target collecting the COST_ARR array as BizTripCost objects.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BizTripCostList {
    @SerializedName("COST_ARR") public ArrayList<BizTripCost> costs;
}
