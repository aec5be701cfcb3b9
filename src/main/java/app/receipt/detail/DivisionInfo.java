package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Numbers and names arrive as Strings and are not checked here.
 */
public class DivisionInfo {

    @SerializedName("BP_DVSN_NO")
    public String bpDvsnNo;     //본체 구분 번호

    @SerializedName("BP_DVSN_NM")
    public String bpDvsnNm;     //본체 구분

    /**
     * The budget fields are separate from the BP division fields above.
     */
    @SerializedName("AFFL_BGT_DVSN_NO")
    public String afflBgtDvsnNo;    //소속 예산 구분 번호

    @SerializedName("AFFL_BGT_DVSN_NM")
    public String afflBgtDvsnNm;    //소속 예산 구분 명

}
