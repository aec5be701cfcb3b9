/*
 * Gson-mapped row for a transport cost rule: a code, a name, a base amount, a base distance and an
 * over amount. All five are kept as raw strings, so callers must parse any numbers themselves and
 * handle null.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

public class BizTripTransCost {
    @SerializedName("BIZ_TRIP_TRANS_COST_CD")
    public String bizTripTransCostCd;
    @SerializedName("BIZ_TRIP_TRANS_COST_NM")
    public String bizTripTransCostNm;
    @SerializedName("BASE_TRANS_AMT")
    public String baseTransAmt;
    @SerializedName("BASE_DISTANCE")
    public String baseDistance;
    @SerializedName("OVER_TRANS_AMT")
    public String overTransAmt;

    public BizTripTransCost() {
    }

    @Override
    public String toString() {
        // Labelled L006_REC; each field prints quoted, and a null field prints as null.
        return "L006_REC{" +
                "BIZ_TRIP_TRANS_COST_CD='" + bizTripTransCostCd + '\'' +
                ", BIZ_TRIP_TRANS_COST_NM='" + bizTripTransCostNm + '\'' +
                ", BASE_TRANS_AMT='" + baseTransAmt + '\'' +
                ", BASE_DISTANCE='" + baseDistance + '\'' +
                ", OVER_TRANS_AMT='" + overTransAmt + '\'' +
                '}';
    }
}
