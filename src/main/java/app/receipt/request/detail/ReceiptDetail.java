/*
 * Gson reads one receipt's detail response into these fields by their wire names, and afterRead
 * then derives display values from them. The class-level JsonAdapter sends reading through
 * AfterReadAdapterFactory, and the class implements that factory's AfterRead hook. The derived
 * fields are transient, which Gson skips by default, so they hold values only after afterRead has
 * run on the read object. afterRead takes the date and time from either the other-receipt fields
 * or TX_DTM, strips commas from the approval amount, and copies the receipt users into simple id
 * and name pairs.
 */
package app.receipt.request.detail;

import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.telvavia.bizplay.model.receipt.detail.item.PROC_USER_REC;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;
import app.receipt.request.setting.BusinessTripItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson builds the adapter for this type from AfterReadAdapterFactory instead of its default
 * reflective adapter.
 */
@com.google.gson.annotations.JsonAdapter(com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory.class)
public class ReceiptDetail implements com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory.AfterRead {
    @SerializedName("MGMT1")
    public String mgmt1;    // 관리항목1코드
    @SerializedName("MGMT1_LIST_NO")
    public String mgmt1ListNo;  // 관리항목1 목록번호
    @SerializedName("MGMT2")
    public String mgmt2;    // 관리항목2코드
    @SerializedName("MGMT2_LIST_NO")
    public String mgmt2ListNo;  // 관리항목2 목록번호
    @SerializedName("MGMT3")
    public String mgmt3;    // 관리항목3코드
    @SerializedName("MGMT3_LIST_NO")
    public String mgmt3ListNo;  // 관리항목3 목록번호
    @SerializedName("MGMT4")
    public String mgmt4;    // 관리항목4코드
    @SerializedName("MGMT4_LIST_NO")
    public String mgmt4ListNo;  // 관리항목4 목록번호
    @SerializedName("MGMT5")
    public String mgmt5;    // 관리항목5코드
    @SerializedName("MGMT5_LIST_NO")
    public String mgmt5ListNo;  // 관리항목5 목록번호
    @SerializedName("ADTN_RCPT_COLL_YN")
    public String additionalReceiptCollectYn;   // 추가영수증 묶기 사용여부
    @SerializedName("MGMT6")
    public String mgmt6;    // 관리항목6코드
    @SerializedName("MGMT6_LIST_NO")
    public String mgmt6ListNo;  // 관리항목6 목록번호
    @SerializedName("BIZTRP_INFO")
    public ArrayList<BusinessTripItem> bizTripInfos;    // 업무출장 내역
    @SerializedName("MGMT7")
    public String mgmt7;    // 관리항목7코드
    @SerializedName("MGMT7_LIST_NO")
    public String mgmt7ListNo;  // 관리항목7 목록번호
    @SerializedName("MGMT8")
    public String mgmt8;    // 관리항목8코드
    @SerializedName("MGMT8_LIST_NO")
    public String mgmt8ListNo;  // 관리항목8 목록번호
    @SerializedName("BSNS_DSNC_CD")
    public String businessDsncCode; // 업무구분코드
    @SerializedName("BSNS_DSNC_NM")
    public String businessDsncName; // 업무구분명
    @SerializedName("ADDN_CD")
    public String additionCode; // 추가코드
    @SerializedName("ADDN_NM")
    public String additionName; // 추가명
    @SerializedName("BGT_DVSN_CD")
    public String budgetDivisionCode;   // 예산항목코드
    @SerializedName("BGT_DVSN_NM")
    public String budgetDivisionName;   // 예산항목명
    @SerializedName("REQ_AMT")
    public String requestAmount;    // 청구금액
    @SerializedName("PROC_USER_REC")
    public ArrayList<PROC_USER_REC> processUserRecords;
    @SerializedName("BP_DVSN_REC")
    public ArrayList<BP_DVSN_REC> bpDivisionRecords;
    @SerializedName("BP_EMPL_REC")
    public ArrayList<BP_EMPL_REC> bpEmployeeRecords;
    /**
     * afterRead exposes this same list as bpCustRecList, not a copy of it.
     */
    @SerializedName("BP_CUST_REC")
    public ArrayList<BP_CUST_REC> bpCustomerRecords;
    /**
     * Read as a date of eight characters followed by a time. afterRead splits the value after the
     * eighth character unless the other-receipt date or time is set.
     */
    @SerializedName("TX_DTM")
    public String txDateTime;   // 사용일시
    @SerializedName("START_DTM")
    public String startDateTime;    // 시작일시
    @SerializedName("END_DTM")
    public String endDateTime;  // 종료일시
    @SerializedName("CAR_INFO")
    public String carInfo;  // 차량정보
    @SerializedName("DEDCT_YN")
    public String deductionYn;  // 공제여부
    @SerializedName("MEST_BIZ_NO")
    public String merchantBizNo;    // 가맹점사업자번호
    @SerializedName("CD_RCPT_STS")
    public String receiptStatusCode;    // 영수증상태코드
    @SerializedName("MEST_NO")
    public String merchantNo;   // 가맹점번호
    @SerializedName("TAX_TYPE_CD")
    public String taxTypeCode;  // 세금유형코드
    @SerializedName("MEST_REPR_NM")
    public String merchantReprName; // 가맹점대표자명
    @SerializedName("VAT_RFND_STS")
    public String vatRefundStatus;  // 부가세환급상태
    @SerializedName("MEST_TEL_NO")
    public String merchantTelNo;    // 가맹점전화번호
    @SerializedName("CARD_CORP_CD")
    public String cardCorpCode; // 카드사코드
    @SerializedName("MEST_ZIP_CD")
    public String merchantZipCode;  // 가맹점우편번호
    @SerializedName("CARD_CORP_NM")
    public String cardCorpName; // 카드사명
    @SerializedName("MEST_ADDR")
    public String merchantAddress;  // 가맹점주소
    /**
     * This value may carry thousands separators. afterRead strips the commas to build maxAmount.
     */
    @SerializedName("APV_AMT")
    public String approvalAmount;   // 승인금액
    @SerializedName("CARD_TPBZ_CD")
    public String cardBusinessTypeCode; // 카드업종코드
    @SerializedName("SUPL_AMT")
    public String supplyAmount; // 공급가액
    @SerializedName("CARD_TPBZ_NM")
    public String cardBusinessTypeName; // 카드업종명
    @SerializedName("VAT_AMT")
    public String vatAmount;    // 부가세금액
    @SerializedName("RCPT_USER_CNT")
    public String receiptUserCount; // 영수증사용자수
    /**
     * In afterRead, each entry becomes one RequestUser, in the same order. Duplicate entries are
     * kept.
     */
    @SerializedName("RCPT_USER_REC")
    public ArrayList<RCPT_USER_REC> receiptUserRecords;   // 영수증사용자목록
    @SerializedName("SRV_FEE")
    public String serviceFee;   // 봉사료
    @SerializedName("PTL_ID")
    public String portalId; // 포탈ID
    @SerializedName("CURR_CD")
    public String currencyCode; // 통화코드
    @SerializedName("USE_INTT_ID")
    public String useIntegrationId; // 이용기관ID
    @SerializedName("CURR_NO")
    public String currencySeq;  // 통화순번
    @SerializedName("CHNL_ID")
    public String channelId;    // 채널ID
    @SerializedName("FX_RATE")
    public String exchangeRate; // 환율
    @SerializedName("USER_ID")
    public String userId;   // 사용자ID
    @SerializedName("OVRS_TX_AMT")
    public String overseasTxAmount; // 해외사용금액
    @SerializedName("BANK_CD")
    public String bankCode; // 은행코드
    @SerializedName("BIZ_NO")
    public String bizNo;    // 사업자번호
    @SerializedName("ACCT_NO")
    public String accountNo;    // 계좌번호
    @SerializedName("BIZ_NM")
    public String bizName;  // 사업자명
    @SerializedName("BANK_NM")
    public String bankName; // 은행명
    @SerializedName("MEST_NM")
    public String merchantName; // 가맹점명
    @SerializedName("OWNR")
    public String owner;    // 소유자명
    @SerializedName("ECT_RCPT_IMG_URL")
    public String etcReceiptImageUrl;   // 기타영수증이미지URL
    @SerializedName("BUY_YN")
    public String buyYn;    // 매입여부
    /**
     * When non-empty, afterRead uses this as txDate instead of the date part of TX_DTM.
     */
    @SerializedName("ECT_TX_DT")
    public String etcTxDate;    // 기타거래일자
    @SerializedName("CLS_YN")
    public String closeYn;  // 마감여부
    /**
     * When non-empty, afterRead uses this as txTime instead of the time part of TX_DTM, even if no
     * other-receipt date is set.
     */
    @SerializedName("ECT_TX_TM")
    public String etcTxTime;    // 기타거래시간
    @SerializedName("RCPT_RFS_CNT")
    public String receiptRefusalCount;  // 영수증거절건수
    @SerializedName("ECT_RCPT_GB")
    public String etcReceiptType;   // 기타영수증구분
    @SerializedName("ITEM18_REC")
    public ArrayList<ITEM_REC> item18Records;   // 항목18 목록
    @SerializedName("ECT_RCPT_MEMO")
    public String etcReceiptMemo;   // 기타영수증메모
    @SerializedName("ITEM19_REC")
    public ArrayList<ITEM_REC> item19Records;   // 항목19 목록
    @SerializedName("TRAN_KIND_CD")
    public String tranKindCode; // 계정코드
    @SerializedName("ITEM20_REC")
    public ArrayList<ITEM_REC> item20Records;   // 항목20 목록
    @SerializedName("TRAN_KIND_NM")
    public String tranKindName; // 계정명
    @SerializedName("RCPT_RFS_REC")
    public ArrayList<ReceiptRefuser> receiptRefusalRecords;   // 영수증거절자 목록
    @SerializedName("RSCH_REC")
    public ArrayList<ChildItem> researchRecords;    // 조사 목록
    @SerializedName("ADVN_INFO")
    public ArrayList<ChildItem> advanceInfos;
    @SerializedName("RCPT_IMG_REC")
    public ArrayList<ReceiptImage> receiptImageRecords;   // 영수증 이미지 목록
    @SerializedName("ATT_RCPT_REC")
    public ArrayList<ATT_RCPT_REC> attachedReceiptRecords;    // 첨부 영수증 목록

    /** A user the receipt was handed to. */
    public static class RequestUser {
        public String userId;
        public String userName;

        /**
         * Both values are stored as given, so a receipt user with no number or name yields null
         * fields here.
         */
        public RequestUser(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }
    }

    // Derived values read by the detail screen; filled after reading.
    /** Date and time of use (yyyyMMdd, HHmmss): the other-receipt date, else TX_DTM. */
    public transient String txDate, txTime;
    /** The most the requested amount may be: the approval amount. */
    public transient String maxAmount;
    /**
     * Points to the same list as bpCustomerRecords, so a change through either name shows in both.
     * It is null when that list was not read.
     */
    public transient ArrayList<BP_CUST_REC> bpCustRecList;
    /**
     * afterRead builds a new list on each call, so this is empty but not null afterwards, even
     * when no receipt users were read.
     */
    public transient ArrayList<RequestUser> requestUsers;

    /**
     * Must run after all read fields are set, since each derived value comes from them. Calling it
     * again recomputes every derived value from the current fields and replaces requestUsers with
     * a fresh list.
     */
    @Override
    public void afterRead() {
        // A missing TX_DTM counts as empty, so the length checks below need no null test.
        String dtm = txDateTime == null ? "" : txDateTime;
        // The date is the first eight characters of TX_DTM, or the whole value when it is shorter.
        // For example, a 14-character value gives its characters 0–7, and a 5-character value is
        // used whole.
        txDate = etcTxDate != null && !etcTxDate.isEmpty() ? etcTxDate : (dtm.length() >= 8 ? dtm.substring(0, 8) : dtm);
        // The time is everything after the eighth character. A 14-character value gives its last
        // six characters, and a value of eight or fewer characters gives an empty time.
        txTime = etcTxTime != null && !etcTxTime.isEmpty() ? etcTxTime : (dtm.length() > 8 ? dtm.substring(8) : "");
        // A null or empty amount gives "0". Otherwise only commas are removed, so "12,500" becomes
        // "12500", while spaces or a decimal point remain.
        maxAmount = approvalAmount == null || approvalAmount.isEmpty() ? "0" : approvalAmount.replace(",", "");
        bpCustRecList = bpCustomerRecords;
        requestUsers = new ArrayList<>();
        if (receiptUserRecords != null) {
            for (RCPT_USER_REC user : receiptUserRecords) {
                // RCPT_USER_NO becomes the user id and RCPT_USER_NM becomes the name.
                requestUsers.add(new RequestUser(user.RCPT_USER_NO, user.RCPT_USER_NM));
            }
        }
    }
}
