/*
 * Gson-mapped settings row for trip reports, held in CardRecordList under REC. It holds Y/N flags,
 * codes, a count, and the registering and modifying user and date, all as raw strings. Because
 * every flag is text, checks must compare strings rather than read booleans, and an absent key
 * leaves the field null instead of defaulting to N.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

public class CardTripReport {
    @SerializedName("TRIP_REPORT_REQUIRE_PLAN_YN")
    public String requirePlanYn;
    @SerializedName("TRIP_ORDER_TEMPLATE_USE_YN")
    public String templateUseYn;
    @SerializedName("REG_USER_ID")
    public String regUserId;
    @SerializedName("TRANS_COST_YN")
    public String transCostYn;
    @SerializedName("MOD_DATE")
    public String modDate;
    @SerializedName("MOD_USER_ID")
    public String modUserId;
    @SerializedName("PTL_ID")
    public String ptlId;
    @SerializedName("DTL_DOC_FORM_NO")
    public String dtlDocFormNo;
    @SerializedName("ROUTE_FIND_TYPE")
    public String routeFindType;
    @SerializedName("FUEL_COST_CAL_YN")
    public String fuelCostCalYn;
    @SerializedName("REG_DATE")
    public String regDate;
    @SerializedName("FUEL_COST_INFO_YN")
    public String fuelCostInfoYn;
    @SerializedName("TRIP_REPORT_REQUIRE_CALCUL_YN")
    public String tripReportRequireCalculYn;
    @SerializedName("FUEL_COST_SELF_YN")
    public String fuelCostSelfYn;
    @SerializedName("FUEL_COST_YN")
    public String fuelCostYn;
    /**
     * A count kept as text; callers must parse it, and a null or non-numeric value reaches them
     * unchanged.
     */
    @SerializedName("ROUTE_FIND_CNT")
    public String routeFindCnt;
    @SerializedName("USE_INTT_ID")
    public String useInttId;
    @SerializedName("DTL_DOC_FORM_USE_YN")
    public String dtlDocFormUseYn;
    @SerializedName("TRIP_EDIT_TYPE")
    public String tripEditType;
    @SerializedName("TRIP_CALCUL_REQUIRE_PLAN_YN")
    public String tripCalculRequirePlanYn;

    @SerializedName("CHNL_ID")
    public String chnlId;

    @SerializedName("FUEL_OVER_CAL_YN")
    public String fuelOverCalYn;

    @SerializedName("BIZ_NO")
    public String bizNo;

    /**
     * BUY_STTS is mapped but left out of toString; every other field appears there.
     */
    @SerializedName("BUY_STTS")
    public String buyStts;

    /**
     * Gson can use this no-arg constructor; with no initializers declared, every field starts
     * null.
     */
    public CardTripReport() {
    }

    @Override
    public String toString() {
        // Prints fields in declaration order under the L004_REC label, quoting each value; a null
        // value shows as null.
        return "L004_REC{" +
                "TRIP_REPORT_REQUIRE_PLAN_YN='" + requirePlanYn + '\'' +
                ", TRIP_ORDER_TEMPLATE_USE_YN='" + templateUseYn + '\'' +
                ", REG_USER_ID='" + regUserId + '\'' +
                ", TRANS_COST_YN='" + transCostYn + '\'' +
                ", MOD_DATE='" + modDate + '\'' +
                ", MOD_USER_ID='" + modUserId + '\'' +
                ", PTL_ID='" + ptlId + '\'' +
                ", DTL_DOC_FORM_NO='" + dtlDocFormNo + '\'' +
                ", ROUTE_FIND_TYPE='" + routeFindType + '\'' +
                ", FUEL_COST_CAL_YN='" + fuelCostCalYn + '\'' +
                ", REG_DATE='" + regDate + '\'' +
                ", FUEL_COST_INFO_YN='" + fuelCostInfoYn + '\'' +
                ", TRIP_REPORT_REQUIRE_CALCUL_YN='" + tripReportRequireCalculYn + '\'' +
                ", FUEL_COST_SELF_YN='" + fuelCostSelfYn + '\'' +
                ", FUEL_COST_YN='" + fuelCostYn + '\'' +
                ", ROUTE_FIND_CNT='" + routeFindCnt + '\'' +
                ", USE_INTT_ID='" + useInttId + '\'' +
                ", DTL_DOC_FORM_USE_YN='" + dtlDocFormUseYn + '\'' +
                ", TRIP_EDIT_TYPE='" + tripEditType + '\'' +
                ", TRIP_CALCUL_REQUIRE_PLAN_YN='" + tripCalculRequirePlanYn + '\'' +
                ", CHNL_ID='" + chnlId + '\'' +
                ", FUEL_OVER_CAL_YN='" + fuelOverCalYn + '\'' +
                ", BIZ_NO='" + bizNo + '\'' +
                '}';
    }
}
