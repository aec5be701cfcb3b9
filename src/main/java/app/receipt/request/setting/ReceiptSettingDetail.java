package app.receipt.request.setting;

import com.telvavia.bizplay.model.receipt.detail.item.BGT_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BSNS_DSNC_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.PROC_USER_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of receipt input settings. Management items 1 to 8 each repeat the same group of
 * METH, LMT_YN, LMT_LEN, INPUT_YN, NUM_YN and REC keys.
 */
public class ReceiptSettingDetail {
    @SerializedName("TRAN_ITEM_REC")
    public ArrayList<ItemOption> tranItemRecords;
    @SerializedName("PROC_USER_REC")
    public ArrayList<PROC_USER_REC> processUserRecords;
    @SerializedName("IMG_CMPL_YN")
    public String imageCompleteYn;    // 이미지 완료여부
    @SerializedName("DEDCT_CHG_YN")
    public String deductionChangeYn;    // 공제여부 변경가능 여부
    @SerializedName("TRAN_DISP_NM")
    public String tranDisplayName;    // 영수증TITLE명
    @SerializedName("BIZTRP_INPUT_YN")
    public String bizTripInputYn; // 업무출장 사용여부
    @SerializedName("NRST_INPUT_YN")
    public String nearestInputYn; // 근거리 사용여부
    @SerializedName("DUE_DATE_INPUT_YN")
    public String dueDateInputYn;  // 납기일자 사용여부
    /**
     * Read together with DEDCT_CHG_YN, which tells whether this flag may be changed.
     */
    @SerializedName("DEDCT_YN")
    public String deductionYn;  // 공제여부
    @SerializedName("BGT_SVC_YN")
    public String budgetServiceYn;    // 예산서비스 사용여부
    /**
     * The affiliate budget code and name arrive as a separate pair from BGT_DVSN_REC.
     */
    @SerializedName("AFFL_BGT_DVSN_NO")
    public String affiliateBudgetDivisionNo;    // 계열사 예산항목코드
    @SerializedName("AFFL_BGT_DVSN_NM")
    public String affiliateBudgetDivisionName;    // 계열사 예산항목명
    @SerializedName("CARMN_AGREE_YN")
    public String carmanAgreeYn;    // 차량기사 동의 사용여부
    @SerializedName("BSNS_DSNC_REC")
    public ArrayList<BSNS_DSNC_REC> businessDsncRecords;
    @SerializedName("BGT_DVSN_REC")
    public ArrayList<BGT_DVSN_REC> budgetDivisionRecords;
    @SerializedName("ACCT_INPUT_YN")
    public String accountInputYn;   // 계정 사용여부
    @SerializedName("BP_DVSN_NO")
    public String bpDivisionNo;  // BP구분코드
    @SerializedName("BP_DVSN_NM")
    public String bpDivisionName;    // BP구분명
    @SerializedName("DATE_INPUT_YN")
    public String dateInputYn;  // 날짜 사용여부
    @SerializedName("DATE_BASIC_CD")
    public String dateBasicCode;   // 날짜 기본값 코드
    @SerializedName("DVSN_BASIC_CD")
    public String divisionBasicCode;   // 구분 기본값 코드
    @SerializedName("BGT_DVSN_BASIC_CD")
    public String budgetDivisionBasicCode;   // 예산항목 기본값 코드
    @SerializedName("MGMT1_METH")
    public String mgmt1Method; // 관리항목1 입력방식
    @SerializedName("MGMT1_LMT_YN")
    public String mgmt1LimitYn; // 관리항목1 제한 사용여부
    /**
     * The length comes as a string. Parse it before use, and expect null when the key is absent.
     */
    @SerializedName("MGMT1_LMT_LEN")
    public String mgmt1LimitLength; // 관리항목1 제한 길이
    @SerializedName("MGMT1_INPUT_YN")
    public String mgmt1InputYn; // 관리항목1 사용여부
    @SerializedName("MGMT1_NUM_YN")
    public String mgmt1NumYn; // 관리항목1 숫자입력가능여부
    /**
     * Option list for management item 1. It stays null, not empty, when the key is missing.
     */
    @SerializedName("MGMT1_REC")
    public ArrayList<ChildItem> mgmt1Records;
    @SerializedName("MGMT2_METH")
    public String mgmt2Method; // 관리항목2 입력방식
    @SerializedName("MGMT2_LMT_YN")
    public String mgmt2LimitYn; // 관리항목2 제한 사용여부
    @SerializedName("MGMT2_LMT_LEN")
    public String mgmt2LimitLength; // 관리항목2 제한 길이
    @SerializedName("MGMT2_INPUT_YN")
    public String mgmt2InputYn; // 관리항목2 사용여부
    @SerializedName("MGMT2_NUM_YN")
    public String mgmt2NumYn; // 관리항목2 숫자입력가능여부
    @SerializedName("MGMT2_REC")
    public ArrayList<ChildItem> mgmt2Records;
    @SerializedName("MGMT3_METH")
    public String mgmt3Method; // 관리항목3 입력방식
    @SerializedName("MGMT3_LMT_YN")
    public String mgmt3LimitYn; // 관리항목3 제한 사용여부
    @SerializedName("MGMT3_LMT_LEN")
    public String mgmt3LimitLength; // 관리항목3 제한 길이
    @SerializedName("MGMT3_INPUT_YN")
    public String mgmt3InputYn; // 관리항목3 사용여부
    @SerializedName("MGMT3_NUM_YN")
    public String mgmt3NumYn; // 관리항목3 숫자입력가능여부
    @SerializedName("MGMT3_REC")
    public ArrayList<ChildItem> mgmt3Records;
    @SerializedName("MGMT4_METH")
    public String mgmt4Method; // 관리항목4 입력방식
    @SerializedName("MGMT4_LMT_YN")
    public String mgmt4LimitYn; // 관리항목4 제한 사용여부
    @SerializedName("MGMT4_LMT_LEN")
    public String mgmt4LimitLength; // 관리항목4 제한 길이
    @SerializedName("MGMT4_INPUT_YN")
    public String mgmt4InputYn; // 관리항목4 사용여부
    @SerializedName("MGMT4_NUM_YN")
    public String mgmt4NumYn; // 관리항목4 숫자입력가능여부
    @SerializedName("MGMT4_REC")
    public ArrayList<ChildItem> mgmt4Records;
    @SerializedName("MGMT5_METH")
    public String mgmt5Method; // 관리항목5 입력방식
    @SerializedName("MGMT5_LMT_YN")
    public String mgmt5LimitYn; // 관리항목5 제한 사용여부
    @SerializedName("MGMT5_LMT_LEN")
    public String mgmt5LimitLength; // 관리항목5 제한 길이
    @SerializedName("MGMT5_INPUT_YN")
    public String mgmt5InputYn; // 관리항목5 사용여부
    @SerializedName("MGMT5_NUM_YN")
    public String mgmt5NumYn; // 관리항목5 숫자입력가능여부
    @SerializedName("MGMT5_REC")
    public ArrayList<ChildItem> mgmt5Records;
    @SerializedName("MGMT6_METH")
    public String mgmt6Method; // 관리항목6 입력방식
    @SerializedName("MGMT6_LMT_YN")
    public String mgmt6LimitYn; // 관리항목6 제한 사용여부
    @SerializedName("MGMT6_LMT_LEN")
    public String mgmt6LimitLength; // 관리항목6 제한 길이
    @SerializedName("MGMT6_INPUT_YN")
    public String mgmt6InputYn; // 관리항목6 사용여부
    @SerializedName("MGMT6_NUM_YN")
    public String mgmt6NumYn; // 관리항목6 숫자입력가능여부
    @SerializedName("MGMT6_REC")
    public ArrayList<ChildItem> mgmt6Records;
    @SerializedName("MGMT7_METH")
    public String mgmt7Method; // 관리항목7 입력방식
    @SerializedName("MGMT7_LMT_YN")
    public String mgmt7LimitYn; // 관리항목7 제한 사용여부
    @SerializedName("MGMT7_LMT_LEN")
    public String mgmt7LimitLength; // 관리항목7 제한 길이
    @SerializedName("MGMT7_INPUT_YN")
    public String mgmt7InputYn; // 관리항목7 사용여부
    @SerializedName("MGMT7_NUM_YN")
    public String mgmt7NumYn; // 관리항목7 숫자입력가능여부
    @SerializedName("MGMT7_REC")
    public ArrayList<ChildItem> mgmt7Records;
    @SerializedName("MGMT8_METH")
    public String mgmt8Method; // 관리항목8 입력방식
    @SerializedName("MGMT8_LMT_YN")
    public String mgmt8LimitYn; // 관리항목8 제한 사용여부
    @SerializedName("MGMT8_LMT_LEN")
    public String mgmt8LimitLength; // 관리항목8 제한 길이
    @SerializedName("MGMT8_INPUT_YN")
    public String mgmt8InputYn; // 관리항목8 사용여부
    @SerializedName("MGMT8_NUM_YN")
    public String mgmt8NumYn; // 관리항목8 숫자입력가능여부
    @SerializedName("MGMT8_REC")
    public ArrayList<ChildItem> mgmt8Records;
    @SerializedName("ORDR_YN")
    public String ordrYn = "N";   // 주문 영수증 첨부 필수여부
    @SerializedName("BIZTRP_REC")
    public ArrayList<ChildItem> bizTripRecords;   // 업무출장 세부내역 목록
}
