/*
 * Gson target for an approval's detail: a status, an extra code with ten extra item slots, a list
 * of order records with its flag, a thumbnail URL, a memo and three timestamps. Every scalar is a
 * String, so numbers and dates arrive unparsed and callers must convert them; any key missing from
 * the JSON leaves its field null.
 */
package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalDetail {

    @SerializedName("APV_STS")
    public String apvSts;

    @SerializedName("ADTN_CD")
    public String adtnCd;              //추가 코드

    @SerializedName("ADTN_ITM1")
    public String adtnItem1;           //추가 아이템1

    @SerializedName("ADTN_ITM2")
    public String adtnItem2;           //추가 아이템2

    @SerializedName("ADTN_ITM3")
    public String adtnItem3;           //추가 아이템3

    @SerializedName("ADTN_ITM4")
    public String adtnItem4;           //추가 아이템4

    @SerializedName("ADTN_ITM5")
    public String adtnItem5;           //추가 아이템5

    @SerializedName("ADTN_ITM6")
    public String adtnItem6;           //추가 아이템6

    @SerializedName("ADTN_ITM7")
    public String adtnItem7;           //추가 아이템7

    @SerializedName("ADTN_ITM8")
    public String adtnItem8;           //추가 아이템8

    @SerializedName("ADTN_ITM9")
    public String adtnItem9;           //추가 아이템9

    @SerializedName("ADTN_ITM10")
    public String adtnItem10;          //추가 아이템10

    /**
     * Each element is an OrderInfo, which Gson reads through that class's JsonAdapter annotation,
     * and whose afterRead copies read values into its transient fields.
     */
    @SerializedName("ORDR_DETL_REC")
    public ArrayList<OrderInfo> ordrDetlRecs;

    @SerializedName("ORDR_DETL_YN")
    public String ordrDetlYn;

    @SerializedName("THMB_URL")
    public String thmbUrl;                              //썸네일 URL

    @SerializedName("MEMO")
    public String memo;

    @SerializedName("TX_DTM")
    public String txDtm;                                    //거래 일시

    @SerializedName("FR_DTM")
    public String frDtm;

    @SerializedName("TO_DTM")
    public String toDtm;
}
