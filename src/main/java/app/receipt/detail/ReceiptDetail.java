/*
 * Gson target for a receipt's detail: record lists under BP_EMPL_REC, BP_DVSN_REC, BP_CUST_REC,
 * ATT_RCPT_REC and PROC_USER_REC, child items for research and advance data, business trip entries
 * and three item arrays. It also holds bank account fields, eight management values each paired
 * with a list number, and business, attachment and budget codes with their names and timestamps.
 * All scalars stay strings, so amounts, dates and flags reach callers unparsed. Any key missing
 * from the JSON leaves its field null.
 */
package app.receipt.detail;

import app.receipt.request.setting.BusinessTripItem;

import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.telvavia.bizplay.model.receipt.detail.item.PROC_USER_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReceiptDetail {

    @SerializedName("BP_EMPL_REC")
    public ArrayList<BP_EMPL_REC> bpEmplRecs;

    /**
     * RSCH_REC and ADVN_INFO share the ChildItem element type but are read as two separate lists.
     */
    @SerializedName("RSCH_REC")
    public ArrayList<ChildItem> researchRecs;

    @SerializedName("ADVN_INFO")
    public ArrayList<ChildItem> advanceInfos;

    @SerializedName("BIZTRP_INFO")
    public ArrayList<BusinessTripItem> bizTripInfos;

    @SerializedName("BP_DVSN_REC")
    public ArrayList<BP_DVSN_REC> bpDvsnRecs;

    @SerializedName("ATT_RCPT_REC")
    public ArrayList<ATT_RCPT_REC> attRcptRecs;

    @SerializedName("BP_CUST_REC")
    public ArrayList<BP_CUST_REC> bpCustRecs;

    @SerializedName("BANK_CD")
    public String bankCode;             //은행코드

    @SerializedName("ACCT_NO")
    public String acctNo;               //계좌번호

    @SerializedName("BANK_NM")
    public String bankName;

    @SerializedName("OWNR")
    public String owner;                //소유자

    /**
     * MGMT1 through MGMT8 each pair a value with its own _LIST_NO key, and the two are read
     * independently, so either may be present without the other.
     */
    @SerializedName("MGMT1")
    public String mgmt1;

    @SerializedName("MGMT1_LIST_NO")
    public String mgmt1ListNo;

    @SerializedName("MGMT2")
    public String mgmt2;

    @SerializedName("MGMT2_LIST_NO")
    public String mgmt2ListNo;

    @SerializedName("MGMT3")
    public String mgmt3;

    @SerializedName("MGMT3_LIST_NO")
    public String mgmt3ListNo;

    @SerializedName("MGMT4")
    public String mgmt4;

    @SerializedName("MGMT4_LIST_NO")
    public String mgmt4ListNo;

    @SerializedName("MGMT5")
    public String mgmt5;

    @SerializedName("MGMT5_LIST_NO")
    public String mgmt5ListNo;

    @SerializedName("MGMT6")
    public String mgmt6;

    @SerializedName("MGMT6_LIST_NO")
    public String mgmt6ListNo;

    @SerializedName("MGMT7")
    public String mgmt7;

    @SerializedName("MGMT7_LIST_NO")
    public String mgmt7ListNo;

    @SerializedName("MGMT8")
    public String mgmt8;

    @SerializedName("MGMT8_LIST_NO")
    public String mgmt8ListNo;

    @SerializedName("BSNS_DSNC_CD")
    public String bsnsDsncCd;           //사업분류 코드

    @SerializedName("BSNS_DSNC_NM")
    public String bsnsDsncNm;           //사업분류 명

    @SerializedName("ADDN_CD")
    public String addnCd;               //첨부 코드

    @SerializedName("ADDN_NM")
    public String addnNm;               //첨부 명

    @SerializedName("BGT_DVSN_CD")
    public String bgtDvsnCd;            //예산 구분 코드

    @SerializedName("BGT_DVSN_NM")
    public String bgtDvsnNm;            //예산 구분 명

    /**
     * Uses the same TX_DTM key as ApprovalDetail and is likewise kept as a raw string.
     */
    @SerializedName("TX_DTM")
    public String txDtm;                //거래 일시

    /**
     * The DEDCT_YN flag is held as text; nothing here turns it into a boolean.
     */
    @SerializedName("DEDCT_YN")
    public String deductionYn;

    /**
     * START_DTM and END_DTM stay unparsed strings, in whatever format the JSON carries.
     */
    @SerializedName("START_DTM")
    public String startDtm;

    @SerializedName("END_DTM")
    public String endDtm;

    @SerializedName("CAR_INFO")
    public String carInfo;              //차량 정보

    /**
     * ITEM18_REC, ITEM19_REC and ITEM20_REC are three separate arrays of the same ITEM_REC type.
     */
    @SerializedName("ITEM18_REC")
    public ArrayList<ITEM_REC> item18Recs;
    @SerializedName("ITEM19_REC")
    public ArrayList<ITEM_REC> item19Recs;
    @SerializedName("ITEM20_REC")
    public ArrayList<ITEM_REC> item20Recs;

    @SerializedName("PROC_USER_REC")
    public ArrayList<PROC_USER_REC> procUserRecs;
}
