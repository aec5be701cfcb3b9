package trip.config;

import com.google.gson.annotations.SerializedName;

/**
 * Describes one trip expense category as Gson reads it: a division code and name, a location code
 * and name, a configuration key, a currency number and code, and a base amount. Every value is
 * kept as a string, the amount included, so callers must parse it before doing arithmetic.
 */
public class TripCategory {

    //경비의 성격(구분)
    @SerializedName("BIZ_TRIP_DIV_CD")
    public String divCode;

    @SerializedName("BIZ_TRIP_DIV_NM")
    public String divName;

    //출장지역(내수 / 해외)
    @SerializedName("BIZ_TRIP_LOC_CD")
    public String locCode;

    @SerializedName("BIZ_TRIP_LOC_NM")
    public String locName;

    //출장경비 설정값 KEY
    @SerializedName("BIZ_TRIP_CTG_CFG_KEY")
    public String cfgKey;

    //통화 순번
    @SerializedName("CURR_NO")
    public String currNo;

    //통화 코드
    @SerializedName("CURR_CD")
    public String currCode;

    //기준금액
    @SerializedName("BASE_AMT")
    public String baseAmt;

}
