/*
 * Gathers the parts of an approval document through setters: subject, content, trip items, voucher
 * attachments, the approval line, its sequence number and the card-receipt JSON text. From them it
 * builds request JSON and hands it to TranClient, whose callbacks come back to onSuccess and
 * onFailure on this same object. submitTripDraft sends a trip draft as BPAP_MBL_C001,
 * submitCardReceipts sends card receipts as BPCD_MBL_C007, and requestApprovalDetail fetches a
 * document as BPCD_MBL_L015. Both submit methods read the setter-filled fields, so those must be
 * set before the call; any exception while building a request is routed to onFailure. loadingState
 * goes true when a request starts and false when an L015, C007 or C001 answer arrives or any
 * failure is reported.
 */
package app.ui.approval;

import android.app.Application;

import b.h.l.f_2;
import androidx.lifecycle.MutableLiveData;

import app.approval.ApprovalCommentJson;
import app.approval.ApprovalEmpty;
import app.approval.ApprovalItem;
import app.approval.ApprovalMemoJson;
import app.approval.ApprovalPaperJson;
import app.net.service.TranClient;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.receipt.card.CardApprovalRecord;
import app.receipt.request.CustomerDesignRequest;
import app.network.api.GsonUtil;
import app.cache.StateStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.document.L015_RES_APPRLINE_USER_REC;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 결재 문서 작성을 처리하는 ViewModel 로 L015/C001/C007 서비스를 호출하고 R006 응답도 처리한다.
 * 카드/첨부 정보 및 결재선을 JSON 으로 구성하고 LiveData 로 UI 상태를 알린다.
 */
public class ApprovalDocViewModel extends BaseViewModel implements TranClient.TranCallback {

    /**
     * Created with this view model as its callback, so every response to a request made through it
     * arrives in onSuccess, onFailure or one of the empty notice handlers below.
     */
    public TranClient approvalService;
    public MutableLiveData<L015_RES> l015Result;
    /**
     * Receives the parsed BPCD_MBL_C007 response, not a C001 one; a successful BPAP_MBL_C001 is
     * announced through messageData instead.
     */
    public MutableLiveData<ApprovalEmpty> c001Result;
    /**
     * Holds only the customerDesignRecords list taken from a BPCD_MBL_R006 response; that response
     * does not change loadingState.
     */
    public MutableLiveData<ArrayList<Object>> r006Result;
    public MutableLiveData<Boolean> loadingState;
    /**
     * Set to "CREATE_DOC_SUCCESS" when a BPAP_MBL_C001 request succeeds.
     */
    public MutableLiveData<String> messageData;
    public ArrayList<ApprovalItem> tripItems;
    public ArrayList<ExtraAPPR_DOCU_REC> voucherDocs;
    public ArrayList<CardApprovalRecord> cardReceipts;
    /**
     * The only source the submit methods use for card receipts: getCardReceipts overwrites the
     * cardReceipts field from this text on each call, so assigning cardReceipts directly does not
     * change what is sent.
     */
    public String cardReceiptRaw;
    public ArrayList<L015_RES_APPRLINE_USER_REC> apprLines;
    public String apprlineSeqNo;
    /**
     * Replaced with a new array by each submitCardReceipts call and kept after the request is
     * sent.
     */
    public JSONArray cardReceiptArray;
    public String subject;
    public String content;

    /**
     * @param application 애플리케이션 컨텍스트
     */
    public ApprovalDocViewModel(Application application) {
        super(application);
        approvalService = new TranClient(application, this);
        l015Result = new MutableLiveData<>();
        mHandleError = new TextPair();
        c001Result = new MutableLiveData<>();
        r006Result = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        // The dialog observes the loading state through getHandleLoading.
        mHandleLoading = loadingState;
        messageData = new MutableLiveData<>();
    }

    /**
     * 결재 상세를 조회한다.
     *
     * @param approvalStatus 조회 구분 코드 (INQ_CD)
     * @param documentSeq 문서 일련번호
     */
    public void requestApprovalDetail(String approvalStatus, String documentSeq) {
        try {
            // Turned back off in onSuccess for BPCD_MBL_L015 or in onFailure.
            loadingState.setValue(true);
            ApprovalPaperJson jsonObject = new ApprovalPaperJson();
            jsonObject.put("INQ_CD", approvalStatus);
            jsonObject.put("PAPER_SEQ_NO", documentSeq);
            approvalService.requestWithSession("BPCD_MBL_L015", jsonObject, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 결재 문서 응답을 처리한다.
     *
     * @param tranName 트랜잭션 ID
     * @param data 응답 데이터
     */
    @Override
    public void onSuccess(String tranName, Object data) {
        // The raw type lets each case pick a LiveData of a different element type; the unchecked
        // setValue below relies on resultValue having the type that the same case's LiveData
        // holds.
        MutableLiveData targetLiveData = null;
        Object resultValue = null;
        switch (tranName) {
            case "BPCD_MBL_L015":
                loadingState.setValue(false);
                targetLiveData = l015Result;
                resultValue = GsonUtil.fromJson(data, L015_RES.class);
                break;
            // The C007 result goes into c001Result, which is what getC001Result returns.
            case "BPCD_MBL_C007": //영수증증빙 결재요청
                loadingState.setValue(false);
                targetLiveData = c001Result;
                resultValue = GsonUtil.fromJson(data, ApprovalEmpty.class);
                break;
            case "BPCD_MBL_R006":
                targetLiveData = r006Result;
                // Only the record list is published, not the whole parsed response.
                resultValue = GsonUtil.fromJson(data, CustomerDesignRequest.class).customerDesignRecords;
                break;
            default:
                // BPAP_MBL_C001 has no LiveData target, so targetLiveData stays null and only the
                // message is posted; any other transaction name falls through with no effect.
                if (tranName.equals("BPAP_MBL_C001")) {
                    loadingState.setValue(false);
                    messageData.setValue("CREATE_DOC_SUCCESS");
                }
                break;
        }
        // Null for C001 and for unknown transaction names, which publish nothing here.
        if (targetLiveData != null) {
            targetLiveData.setValue(resultValue);
        }
    }

    @Override
    public void onFailure(String tranName, Object data) {
        // Cleared for every failing transaction, including L015 and R006, before the
        // per-transaction handling.
        loadingState.setValue(false);
        switch (tranName) {
            case "BPAP_MBL_C001":
            case "BPCD_MBL_C007"://결재요청
                // Only failures of the two submit transactions write this "N" flag into the shared
                // StateStore, under the same text that onSuccess posts on C001 success; other
                // failures store nothing.
                StateStore.getInstance().put("CREATE_DOC_SUCCESS", "N");
                break;
        }

    }

    /**
     * Warning, info and notify callbacks change no state here, so loadingState keeps the value it
     * had when they arrive.
     */
    public void onWarning(String tranName) {

    }

    public void onInfo(String tranName) {
    }

    public void onNotify(String tranName) {

    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<String> getMessageData() {
        return messageData;
    }

    /**
     * 카드 매출전표 원시 JSON 문자열 반환
     *
     * @return 원시 JSON 문자열
     */
    public String getCardReceiptRaw() {
        return cardReceiptRaw;
    }

    /**
     * 카드 매출전표 원시 JSON 문자열 설정
     *
     * @param jsonString 원시 JSON 문자열
     */
    public void setCardReceiptRaw(String jsonString) {
        this.cardReceiptRaw = jsonString;
    }

    /**
     * The list is rebuilt from cardReceiptRaw on every call, so each call returns a new list. If
     * cardReceiptRaw is null or not a JSON array, the loops below fail and their catch block
     * reports it as a failed request.
     */
    public ArrayList<CardApprovalRecord> getCardReceipts() {
        // 사용할 때 JSON 문자열을 객체로 역직렬화
        final Type cardReceiptListType = new TypeToken<ArrayList<CardApprovalRecord>>() {
        }.getType();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CardApprovalRecord objects instead of generic maps.
        cardReceipts = new Gson().fromJson(getCardReceiptRaw(), cardReceiptListType);
        return cardReceipts;
    }

    /**
     * Read by submitTripDraft only; if it is still null when that runs, the loop throws and the
     * draft is reported through onFailure for BPAP_MBL_C001.
     */
    public void setTripItems(ArrayList<ApprovalItem> tripItems) {
        this.tripItems = tripItems;
    }

    public ArrayList<ApprovalItem> getTripItems() {
        return tripItems;
    }

    /**
     * Read by both submit methods, which map each entry to a different record layout (VOUCH_REC or
     * APPR_DOCU_REC).
     */
    public void setVoucherDocs(ArrayList<ExtraAPPR_DOCU_REC> voucherDocs) {
        this.voucherDocs = voucherDocs;
    }

    public ArrayList<ExtraAPPR_DOCU_REC> getVoucherDocs() {
        return voucherDocs;
    }

    /**
     * Read by both submit methods; the list order becomes the order of the approval-line records
     * sent.
     */
    public void setApprLines(ArrayList<L015_RES_APPRLINE_USER_REC> apprLines) {
        this.apprLines = apprLines;
    }

    public ArrayList<L015_RES_APPRLINE_USER_REC> getApprLines() {
        return apprLines;
    }

    /**
     * Sent only by submitCardReceipts, as APPRLINE_SEQ_NO.
     */
    public void setApprlineSeqNo(String apprlineSeqNo) {
        this.apprlineSeqNo = apprlineSeqNo;
    }

    public String getApprlineSeqNo() {
        return apprlineSeqNo;
    }


    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Used only by submitCardReceipts, which strips double quotes from it; a null value makes that
     * call throw and report a C007 failure.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    //----------------------------------- L015 ------------------------------------------ //
    /**
     * BPCD_MBL_L015 조회 결과
     */
    public MutableLiveData<L015_RES> getL015Result() {
        return l015Result;
    }

    /**
     * 출장 관련 항목들을 기반으로 결재 상신 문서(JSON)를 구성하고 전송한다.
     * 카드 영수증, 결재선, 첨부문서, 사용자 입력값을 모두 포함하여 전송한다.
     * 이 메서드는 전송 전 관련 데이터를 수집하고 JSON 구조를 구성하는 전체 흐름을 담당한다.
     */
    public void submitTripDraft() {
        try {
            loadingState.setValue(true);

            JSONObject requestData = new ApprovalMemoJson();

            // The paper sequence number comes from the shared StateStore, not from a setter on
            // this class.
            requestData.put("PAPER_SEQ_NO", StateStore.getInstance().getString("PAPER_SEQ_NO"));
            requestData.put("DRAFT_USER_ID", PreferenceDelegator.a(mContext).c("USER_ID"));
            requestData.put("APPR_SUBJ", getSubject());
            // The trip draft always sends empty content and sequence number; the content field is
            // not used in this method.
            requestData.put("APPR_CONT", "");
            requestData.put("APPR_SEQ_NO", "");

            //------------------------------------ CD_RCPT_REC ------------------------------------------------
            JSONArray cdRcptRecArray = new JSONArray();
            // getCardReceipts re-parses cardReceiptRaw on each call, so the size check and the get
            // below each work on a fresh list built from the same text.
            for (int i = 0; i < getCardReceipts().size(); i++) {
                JSONObject cdRcptRecObject = new JSONObject();
                CardApprovalRecord cardApprovalRecord = getCardReceipts().get(i);
                // This layout uses BUY_SUM for apvAmt and SEQ for apvSeq, unlike the APV_AMT and
                // APV_SEQ keys of the C007 layout below.
                cdRcptRecObject.put("BANK_CD", cardApprovalRecord.cardCorpCd); //BANK_CD(카드사구분코드)
                cdRcptRecObject.put("CARD_NO", cardApprovalRecord.cardNo); //CARD_NO(카드번호)
                cdRcptRecObject.put("APV_DT", cardApprovalRecord.apvDt); //APV_DT(승인일자)
                cdRcptRecObject.put("SEQ",cardApprovalRecord.apvSeq); //SEQ(승인시퀀스)
                cdRcptRecObject.put("APV_TM", cardApprovalRecord.apvTm); //APV_TM(승인시간)
                cdRcptRecObject.put("APV_NO", cardApprovalRecord.apvNo); //APV_NO(승인번호)
                cdRcptRecObject.put("BUY_SUM", cardApprovalRecord.apvAmt); //BUY_SUM(거래금액)
                cdRcptRecObject.put("APV_CAN_YN", cardApprovalRecord.apvCanYn); //APV_CAN_YN(승인취소여부)
                cdRcptRecObject.put("TRAN_KIND_CD", cardApprovalRecord.tranKindCd); //TRAN_KIND_CD(편승구분코드)
                // Without a transCost object both cost keys are still sent, as empty strings, so
                // each record carries the same set of keys.
                if(cardApprovalRecord.transCost !=null){
                    cdRcptRecObject.put("COST_CD", cardApprovalRecord.transCost.bizTripCostCode); //COST_CD(비용)
                    cdRcptRecObject.put("COST_NM", cardApprovalRecord.transCost.bizTripCostName); //COST_NM(비용명)
                }else {
                    cdRcptRecObject.put("COST_CD", ""); //COST_CD(비용)
                    cdRcptRecObject.put("COST_NM", ""); //COST_NM(비용명)
                }
                cdRcptRecArray.put(cdRcptRecObject);
            }
            requestData.put("CD_RCPT_REC", cdRcptRecArray);

            //------------------------------------ STS_REC ------------------------------------------------
            JSONArray appLineStatusArray = new JSONArray();
            // APPR_ORD is copied from each entry, not derived from the list position.
            for (int i = 0; i < getApprLines().size(); i++) {
                JSONObject appLineStatusObject = new JSONObject();
                appLineStatusObject.put("APPR_ORD", getApprLines().get(i).apprOrder);            //결재자순번
                appLineStatusObject.put("APPRLINE_KIND", getApprLines().get(i).apprLineKind);     //결재선구분코드
                appLineStatusObject.put("APPR_USER_GB", getApprLines().get(i).apprUserGb);       //결재자구분코드
                appLineStatusObject.put("APPR_USER_ID", getApprLines().get(i).apprUserId);       //결재자사용자ID
                appLineStatusObject.put("APPR_USER_DEPT_CD", getApprLines().get(i).deptCode);  //결재자부서코드
                appLineStatusArray.put(appLineStatusObject);
            }
            requestData.put("STS_REC", appLineStatusArray);

            //------------------------------------ VOUCH_REC ------------------------------------------------
            JSONArray vouchRecArray = new JSONArray();
            for (int i = 0; i < getVoucherDocs().size(); i++) {
                JSONObject vouchRecObject = new JSONObject();
                vouchRecObject.put("VOUCH_KIND", getVoucherDocs().get(i).addnKind); //VOUCH_KIND 증빙종류
                vouchRecObject.put("VOUCH_NM", getVoucherDocs().get(i).basicDocuName); //VOUCH_NM 증빙명
                // LNKD_KEY1 is always the fixed string "0".
                vouchRecObject.put("LNKD_KEY1", "0"); //LNKD_KEY1 연결키1
                vouchRecObject.put("IMG_PATH", getVoucherDocs().get(i).addnFileUrl);
                vouchRecObject.put("RAND_KEY", getVoucherDocs().get(i).fileIdntId);
                vouchRecObject.put("FILE_SIZE", getVoucherDocs().get(i).fileSize);
                // Compared without case, so "1" yields an empty CLOUD_YN; any other addnKind,
                // including null, yields "Y".
                vouchRecObject.put("CLOUD_YN", ("1".equalsIgnoreCase(getVoucherDocs().get(i).addnKind) ? "" : "Y"));
                vouchRecArray.put(vouchRecObject);
            }
            requestData.put("VOUCH_REC", vouchRecArray);

            //---------------------------------------------------------------------------------- TRIP_EMP_REC -----

            JSONArray tripEmpRecArray = new JSONArray();
            JSONArray tripRecArray = new JSONArray();
            // One object shared by all items: specific item types fill PURPOSE, AREA and
            // START_DT/END_DT in it, and it ends up as the only element of TRIP_REC.
            JSONObject tripRecObject = new JSONObject();
            JSONArray itemRecArray = new JSONArray();
            // Counts across every type "12" item in the loop, so two such items with 2 and 3
            // employees number them 1, 2 and then 3, 4, 5.
            int empSeqNo = 0;
            for (ApprovalItem item : getTripItems()) {
                JSONObject itemRecObject = new JSONObject();

                itemRecObject.put("ITEM_SEQ_NO", item.itemSeqNo); //ITEM_SEQ_NO 항목순번
                // A null inputType or itemSeqNo throws here or in the equals checks below, and the
                // whole draft is reported through onFailure.
                switch (item.inputType) {
                    case "9":
                        itemRecObject.put("ITVL_1", item.inputTypeValue);
                        itemRecObject.put("ITVL_2", ""); //ITVL_2 상세항목2
                        // Only the type "9" item with sequence "0" supplies PURPOSE; if several
                        // match, the last one's value stays. Every type "9" item still goes to
                        // ITEM_REC.
                        if (item.itemSeqNo.equals("0")) {
                            tripRecObject.put("PURPOSE", item.inputTypeValue);
                        }
                        break;
                    case "6":
                        itemRecObject.put("ITVL_1", item.inputTypeValue);
                        itemRecObject.put("ITVL_2", ""); //ITVL_2 상세항목2
                        if (item.itemSeqNo.equals("1")) {
                            tripRecObject.put("AREA", item.inputTypeValue);
                        }
                        break;
                    case "3":
                        // START_DT/END_DT pass "Y", so formatDate uses yyyyMMdd, while
                        // ITVL_1/ITVL_2 pass "N" and get yyyy-MM-dd; a range that does not split
                        // into exactly two parts gives empty strings for both.
                        if (item.itemSeqNo.equals("2")) {
                            tripRecObject.put("START_DT", splitDateRange(item.inputTypeValue, item.inputType, "Y").get(0));
                            tripRecObject.put("END_DT", splitDateRange(item.inputTypeValue, item.inputType, "Y").get(1));
                        }
                        itemRecObject.put("ITVL_1", splitDateRange(item.inputTypeValue, item.inputType, "N").get(0));
                        itemRecObject.put("ITVL_2", splitDateRange(item.inputTypeValue, item.inputType, "N").get(1));
                        break;

                    case "7":
                        // formatDate applies HHmmss to type "7" whatever essentialYn is, so only
                        // the time part of each range end is sent.
                        itemRecObject.put("ITVL_1", splitDateRange(item.inputTypeValue, item.inputType, item.essentialYn).get(0));
                        itemRecObject.put("ITVL_2", splitDateRange(item.inputTypeValue, item.inputType, item.essentialYn).get(1));
                        break;
                    case "10":
                    case "8":
                        if (item.inputTypeValue.isEmpty()) itemRecObject.put("ITVL_1", "");
                        else itemRecObject.put("ITVL_1", item.inputTypeValue);
                        // The second value is always empty for these types.
                        itemRecObject.put("ITVL_2", "");
                        break;
                    case "11":
                        // Example: " a, b;;c" becomes "a^b^c^": each item is followed by "^",
                        // including the last.
                        if (item.inputTypeValue.isEmpty()) itemRecObject.put("ITVL_1", "");
                        else {
                            StringBuilder endDate = new StringBuilder();
                            for (int i = 0; i < splitItems(item.inputTypeValue).size(); i++)
                                endDate.append(splitItems(item.inputTypeValue).get(i)).append("^");
                            String result = endDate.toString();

                            itemRecObject.put("ITVL_1", result);
                        }
                        itemRecObject.put("ITVL_2", "");
                        break;
                    case "12":
                        // The employee list is read only when inputTypeValue is non-empty; the
                        // text itself is not sent, and ITVL_1 becomes a JSON array string of
                        // KEY/VALUE objects keyed by user ID.
                        if (item.inputTypeValue.isEmpty()) itemRecObject.put("ITVL_1", "");
                        else {
                            JSONArray jsonArray = new JSONArray();

                            for (BP_EMPL_REC employees : item.employees) {
                                JSONObject employeeObject = new JSONObject();
                                employeeObject.put("EMP_NO", employees.empNo);
                                employeeObject.put("USER_ID", employees.userId);
                                employeeObject.put("FLNM", employees.getFullName());
                                employeeObject.put("DVSN_NM", employees.dvsnName);
                                employeeObject.put("USER_DVSN_CD", employees.userDvsnCd);
                                employeeObject.put("EML", employees.email);
                                employeeObject.put("EMPL_IDNT_ID", employees.emplIdntId);
                                employeeObject.put("CLPH_NO", employees.clphNo);
                                employeeObject.put("JBCL_NM", employees.jbclName);
                                empSeqNo++;
                                employeeObject.put("EMP_SEQ_NO", String.valueOf(empSeqNo));

                                // VALUE captures employeeObject as text before ITEM_SEQ_NO is
                                // added below, so the embedded copy lacks ITEM_SEQ_NO while the
                                // TRIP_EMP_REC entry has it; moving that put above would change
                                // the VALUE text.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("KEY", employees.userId);
                                jsonObject.put("VALUE", employeeObject.toString());
                                // JSON 배열에 추가
                                jsonArray.put(jsonObject);

                                employeeObject.put("ITEM_SEQ_NO", item.itemSeqNo);
                                tripEmpRecArray.put(employeeObject);
                            }
                            itemRecObject.put("ITVL_1", jsonArray.toString());
                        }
                        itemRecObject.put("ITVL_2", "");
                        break;

                    case "4":
                        // formatDate special-cases only types "3" and "7", so type "4" is
                        // formatted as yyyy-MM-dd.
                        itemRecObject.put("ITVL_1", formatDate(item.inputTypeValue, item.inputType, item.essentialYn));
                        itemRecObject.put("ITVL_2", "");
                        break;
                    case "1":
                    case "5":
                        // Only commas are removed, so "1,500,000" is sent as "1500000"; other
                        // characters pass through unchanged.
                        itemRecObject.put("ITVL_1", item.inputTypeValue.replaceAll(",", ""));
                        itemRecObject.put("ITVL_2", "");
                        break;
                    default:
                        itemRecObject.put("ITVL_1", item.inputTypeValue);
                        itemRecObject.put("ITVL_2", "");
                        break;
                }
                itemRecArray.put(itemRecObject);
            }
            requestData.put("TRIP_EMP_REC", tripEmpRecArray);
            // TRIP_REC always holds exactly one object, which is empty if no item supplied
            // PURPOSE, AREA or the date range.
            tripRecArray.put(tripRecObject);
            requestData.put("ITEM_REC",itemRecArray);
            requestData.put("TRIP_REC", tripRecArray);


            requestData.put("DOC_GB_CD", "2");
            requestData.put("PROC_GB", "2"); //문서처리 상태
            requestData.put("APPR_TRIP_GB", "Y");

            // One opinion record is always sent, with an empty opinion text and the drafting user
            // as author.
            JSONArray approvalOpinionArray = new JSONArray();
            JSONObject approvalOpinionObject = new JSONObject();
            approvalOpinionObject.put("OPINION_GB", "1"); //의견구분
            approvalOpinionObject.put("OPINION_USER_ID", PreferenceDelegator.a(mContext).c("USER_ID")); //의견 작성자 ID
            approvalOpinionObject.put("OPINION", ""); //의견내용
            approvalOpinionObject.put("INSTANT_YN", "N"); //전달여부
            approvalOpinionObject.put("SECRET_YN", "N"); //비밀글여부
            approvalOpinionArray.put(approvalOpinionObject);
            requestData.put("APPR_OPINION_REC", approvalOpinionArray);

            String debugLog = ">>> C001 :: " + requestData.toString(1);

            // The reply comes back through onSuccess, where C001 is handled in the default branch.
            approvalService.requestWithTarget("BPAP_MBL_C001", requestData, 0);


        } catch (Exception e) {
            e.printStackTrace();
            // Calling onFailure directly clears the loading state and stores the "N" flag, just as
            // a server-side failure of C001 would.
            onFailure("BPAP_MBL_C001", null);
        }
    }

    /**
     * 카드 영수증 증빙 결재요청(C007) 문서를 구성하여 전송한다.
     */
    public void submitCardReceipts() {
        try {
            loadingState.setValue(true);
            JSONObject requestData = new ApprovalCommentJson();

            // Assigned to the field rather than a local, so the last built receipt array stays
            // available after the call.
            cardReceiptArray = new JSONArray();
            for (int i = 0; i < getCardReceipts().size(); i++) {
                JSONObject rcptRecObject = new JSONObject();
                CardApprovalRecord cardApprovalRecord = getCardReceipts().get(i);
                rcptRecObject.put("CARD_CORP_CD", cardApprovalRecord.cardCorpCd); //CARD_CORP_CD 카드법인코드
                rcptRecObject.put("CARD_NO", cardApprovalRecord.cardNo); //CARD_NO 카드번호
                rcptRecObject.put("APV_DT", cardApprovalRecord.apvDt); //APV_DT 승인일자
                rcptRecObject.put("APV_SEQ", cardApprovalRecord.apprSeqNo); //APV_SEQ
                rcptRecObject.put("APV_TM", cardApprovalRecord.apvTm); //APV_TM 승인시간
                rcptRecObject.put("APV_NO", cardApprovalRecord.apvNo); //APV_NO 승인번호
                rcptRecObject.put("APV_AMT", cardApprovalRecord.apvAmt); //APV_AMT 승인금액
                rcptRecObject.put("APV_CAN_YN", cardApprovalRecord.apvCanYn); //APV_CAN_YN 승인취소여부
                rcptRecObject.put("APV_SEQ", cardApprovalRecord.apvSeq); //APV_SEQ 결제순번

                cardReceiptArray.put(rcptRecObject);
            }

            //------------------------------------ APPRLINE_REC ------------------------------------------------
            JSONArray appLineStatusArray = new JSONArray();
            // Unlike STS_REC in the trip draft, this layout also carries the approver's name,
            // position name and department name.
            for (int i = 0; i < getApprLines().size(); i++) {
                JSONObject appLineStatusObject = new JSONObject();
                appLineStatusObject.put("APPR_ORD", getApprLines().get(i).apprOrder);            //결재자순번
                appLineStatusObject.put("APPRLINE_KIND", getApprLines().get(i).apprLineKind);     //결재선구분코드
                appLineStatusObject.put("APPR_USER_GB", getApprLines().get(i).apprUserGb);       //결재자구분코드
                appLineStatusObject.put("APPR_USER_ID", getApprLines().get(i).apprUserId);       //결재자사용자ID
                appLineStatusObject.put("APPR_USER_NM", getApprLines().get(i).apprUserName);      //결재자 이름
                appLineStatusObject.put("APPR_USER_POS_NM", getApprLines().get(i).apprUserPosName);//결재자 직책
                appLineStatusObject.put("APPR_USER_DEPT_CD", getApprLines().get(i).deptCode);  //결재자부서코드
                appLineStatusObject.put("APPR_USER_DEPT_NM", getApprLines().get(i).deptName);  //결재자부서명
                appLineStatusArray.put(appLineStatusObject);
            }
            //-------------------------------------APPR_DOCU_REC---------------------------------
            JSONArray addFileAttchArray = new JSONArray();
            for (int i = 0; i < getVoucherDocs().size(); i++) {
                JSONObject addFileAttchobject = new JSONObject();
                // BASIC_DOCU_NO is taken from apprSeqNo of the attachment record.
                addFileAttchobject.put("BASIC_DOCU_NO", getVoucherDocs().get(i).apprSeqNo);
                addFileAttchobject.put("BASIC_DOCU_NM", getVoucherDocs().get(i).basicDocuName);
                addFileAttchobject.put("BASIC_DOCU_CONT", "");
                // Compared without case: addnKind "2" sends fileIdntId as the URL; any other
                // value, including null, sends addnFileUrl.
                addFileAttchobject.put("ADDN_FILE_URL", ("2".equalsIgnoreCase(getVoucherDocs().get(i).addnKind)
                        ? getVoucherDocs().get(i).fileIdntId : getVoucherDocs().get(i).addnFileUrl));
                addFileAttchobject.put("ADDN_KIND", getVoucherDocs().get(i).addnKind);
                addFileAttchArray.put(addFileAttchobject);
            }
            requestData.put("APPR_RCPT_REC", cardReceiptArray);
            requestData.put("APPRLINE_REC", appLineStatusArray); //결재선
            requestData.put("APPR_DOCU_REC", addFileAttchArray); //증빙
            requestData.put("APPR_SUBJ", getSubject()); //결재제목
            // Double quotes are removed, so the text He said "ok" is sent as He said ok; a null
            // content throws and is reported as a C007 failure.
            requestData.put("APPR_CONT", getContent().replace("\"", "")); //결재내용
            requestData.put("APPRLINE_SEQ_NO", getApprlineSeqNo()); //결재선 seqNo

            // The reply is parsed in onSuccess and published through c001Result.
            approvalService.requestWithSession("BPCD_MBL_C007", requestData, true);

        } catch (Exception e) {
            e.printStackTrace();
            // Clears loading and stores the "N" flag, the same outcome as a server-side C007
            // failure.
            onFailure("BPCD_MBL_C007", null);
        }
    }

    public MutableLiveData<ApprovalEmpty> getC001Result() {
        return c001Result;
    }

    /*
     * 공백을 제거한 뒤 ; ^ , 구분자로 나눈 항목 목록을 반환한다.
     */
    public ArrayList<String> splitItems(String text) {
        // All whitespace is removed first, so words inside one item are joined: "a b,c" gives "ab"
        // and "c".
        text = text.replaceAll("\\s+", "");

        // Runs of delimiters count as one and trailing empty parts are dropped, so "a,,b^" gives
        // "a" and "b"; a leading delimiter still yields an empty first element.
        return new ArrayList<>(Arrays.asList(text.split("[;^,]+")));
    }

    /**
     * Chooses the output pattern from inputType: "3" with essentialYne equal to "Y" (any case)
     * gives yyyyMMdd, "7" gives HHmmss, and every other type gives yyyy-MM-dd. essentialYne is
     * read only for type "3", where a null value throws before the try block.
     */
    public final String formatDate(String inputTypeValue, String inputType, String essentialYne) {
        //날짜(yyyyMMdd) , 시간(HHmmss)
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        switch (inputType) {
            case "3":
                if (essentialYne.equalsIgnoreCase("Y")) {
                    dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                }
                break;
            case "7":
                dateFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
                break;
        }
        // This conversion sits outside the try, so an exception thrown here reaches the caller;
        // only the format step below is guarded.
        Date consultingDateDate = f_2.m(inputTypeValue);
        String consultingDateString = "";
        try {
            // A null Date or any other formatting failure is swallowed and the empty string is
            // returned.
            consultingDateString = dateFormat.format(consultingDateDate);
        } catch (Exception e) {

        }
        return consultingDateString;

    }

    /*
     * 기간 문자열을 시작/종료 두 값으로 나누어 날짜 형식으로 변환한다.
     * 비어 있거나 두 값으로 나뉘지 않으면 빈 값 두 개를 반환한다.
     */
    public ArrayList<String> splitDateRange(String text, String inputType, String essentialYn) {
        // Pre-filled with two empty strings so callers can always read index 0 and 1 without a
        // bounds check.
        ArrayList<String> result = new ArrayList<>();
        result.add("");
        result.add("");
        if (text != null && !text.isEmpty()) {
            // The character class removes dots, whitespace and '+' characters, so "A.B ~ C.D"
            // becomes "AB~CD" before splitting.
            text = text.replaceAll("[.\\s+]", "");
            // '-' is a separator as well as '~', so a value written as yyyy-MM-dd splits into more
            // than two parts and the method returns two empty strings.
            ArrayList<String> parts = new ArrayList<>(Arrays.asList(text.split("[-~]")));
            if (parts.size() != 2)
                return result;
            parts.set(0, formatDate(parts.get(0), inputType, essentialYn));
            parts.set(1, formatDate(parts.get(1), inputType, essentialYn));
            // The parts list returned here also always has exactly two entries, each passed
            // through formatDate.
            return parts;
        }
        return result;
    }

    public MutableLiveData<ArrayList<Object>> getR006Result() {
        return r006Result;
    }

}
