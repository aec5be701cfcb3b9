/*
 * Builds JSON requests for the approval screens, sends them through a TranClient, and turns each
 * response into a LiveData update that the screen observes. Load and edit calls each raise the
 * loading flag and send one tran code; onSuccess and onFailure match that tran code and post to
 * the matching LiveData. The approver list loaded by BPAP_MBL_L004 is shared state: both submit
 * methods read it through getApproverList, so it must be loaded before submitting or the approver
 * array goes out empty. Helpers parse interval text and format dates into the string forms the
 * payloads use.
 */
package app.approval.request;

import android.app.Application;
import android.text.TextUtils;

import app.approval.ApprovalCommentJson;
import app.approval.ApprovalDocList;
import app.approval.ApprovalEmpty;
import app.approval.ApprovalItem;
import app.approval.ApprovalLineJson;
import app.approval.ApprovalLoadJson;
import app.approval.ApprovalMemoJson;
import app.approval.ApprovalSaveJson;
import app.approval.ApprovalSearchJson;
import app.approval.ApprovalSelfList;
import app.approval.ApprovalStatusJson;
import app.card.base.BaseViewModel;
import app.cache.StateStore;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.card.CardApprovalRecord;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import b.h.l.f_2;
import androidx.lifecycle.MutableLiveData;

public class ApprovalRequestViewModel extends BaseViewModel implements TranClient.TranCallback{

    /**
     * Created in the constructor with this view model as its callback, so every request it sends
     * reports back through onSuccess or onFailure.
     */
    public final TranClient apiClient;

    /**
     * Set from each BPAP_MBL_L003 response; getLineList reads it.
     */
    public final MutableLiveData<ApprovalDocList> lineListData;

    /**
     * Set from each BPAP_MBL_L004 response, even when parsing yields null; getApproverList reads
     * its records for both submit methods.
     */
    public final MutableLiveData<ApprovalSelfList> approverListData;
    /**
     * Set to true when BPAP_MBL_C001, sent by submitTripDocument, succeeds.
     */
    public final MutableLiveData<Boolean> draftSavedData;
    /**
     * Set to true when BPAP_MBL_D001, sent by removeApprovalLine, succeeds.
     */
    public final MutableLiveData<Boolean> listRefreshData;
    /**
     * Holds selfApprUseYn from the latest non-null L004 response; stays null until then, which
     * getSelectedId turns into an empty string.
     */
    public String selectedId;
    /**
     * Set to true when BPAP_MBL_U001, sent by updateApprovalLine, succeeds.
     */
    public final MutableLiveData<Boolean> reloadData;

    /**
     * Receives the parsed BPCD_MBL_C007 response to submitCardDocument.
     */
    public final MutableLiveData<ApprovalEmpty> opinionData;

    /**
     * Set to true on a BPAP_MBL_C002 success.
     */
    public final MutableLiveData<Boolean> completedData;

    public ApprovalRequestViewModel(Application application) {
        super(application);
        // mHandleLoading and mErrorLiveData are inherited from BaseViewModel and get fresh
        // instances here.
        mHandleLoading = new MutableLiveData<Boolean>();
        mErrorLiveData = new MutableLiveData<>();

        this.lineListData = new MutableLiveData<>();
        this.approverListData = new MutableLiveData<>();
        this.draftSavedData = new MutableLiveData<>();
        this.listRefreshData = new MutableLiveData<>();
        this.opinionData = new MutableLiveData<>();
        this.completedData = new MutableLiveData<>();
        apiClient = new TranClient(application, this);
        reloadData = new MutableLiveData<>(); // 초기화
    }

    /**
     * Requests the document's approval lines under BPAP_MBL_L003 with sb as PAPER_SEQ_NO; the
     * result lands in lineListData. The put runs before the loading flag is raised, so a
     * JSONException leaves the flag untouched and nothing is sent.
     */
    public void loadDocument(String sb) {
        ApprovalLineJson request = new ApprovalLineJson();
        try {
            request.put("PAPER_SEQ_NO",sb);
            mHandleLoading.setValue(true);
            apiClient.requestWithTarget("BPAP_MBL_L003", request, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public MutableLiveData<ApprovalDocList> getLineListData() {
        return lineListData;
    }

    public MutableLiveData<Boolean> getDraftSavedData() {
        return draftSavedData;
    }

    /**
     * Never returns null: an empty new list when no L003 result or no docs are held, otherwise the
     * docs list from the LiveData value itself, so changes to it affect the stored result.
     */
    public ArrayList<BPAP_L003_REC> getLineList() {
        return (lineListData.getValue() == null || lineListData.getValue().docs == null) ? new ArrayList<>() : lineListData.getValue().docs;
    }


    /**
     * Sends a trip approval draft as BPAP_MBL_C001. It writes card records to CD_RCPT_REC, the
     * loaded approvers to STS_REC, vouchers to VOUCH_REC and one value row per item to ITEM_REC,
     * and collects trip-wide fields into a single TRIP_REC object along the way. Any exception
     * while building or sending is caught and printed.
     */
    public void submitTripDocument(String apprSubj, String paperSeqNo,
                                   ArrayList<CardApprovalRecord> cardRecords,
                                   ArrayList<ExtraAPPR_DOCU_REC> vouchers,
                                   ArrayList<ApprovalItem> items) {

            try {
                mHandleLoading.setValue(true);

                JSONObject requestData = new ApprovalMemoJson();

                // Read from approverListData; empty if BPAP_MBL_L004 has not returned, and then
                // STS_REC is sent as an empty array.
                ArrayList<BPAP_L004_REC> approverList = getApproverList();
                requestData.put("PAPER_SEQ_NO", paperSeqNo);
                requestData.put("DRAFT_USER_ID", PreferenceDelegator.a(mContext).c("USER_ID"));
                requestData.put("APPR_SUBJ", apprSubj);
                requestData.put("APPR_CONT", "");
                requestData.put("APPR_SEQ_NO", "");

                JSONArray cdRcptArray = new JSONArray();
                for (CardApprovalRecord record : cardRecords) {
                    JSONObject recordJson = new JSONObject();
                    recordJson.put("BANK_CD", record.cardCorpCd);
                    recordJson.put("CARD_NO", record.cardNo);
                    recordJson.put("APV_DT", record.apvDt);
                    recordJson.put("SEQ", record.apvSeq);
                    recordJson.put("APV_TM", record.apvTm);
                    recordJson.put("APV_NO", record.apvNo);
                    recordJson.put("BUY_SUM", record.apvAmt);
                    recordJson.put("APV_CAN_YN", record.apvCanYn);
                    recordJson.put("TRAN_KIND_CD", record.tranKindCd);
                    // A record without transCost still sends COST_CD and COST_NM, as empty
                    // strings, so every card entry has the same keys.
                    if(record.transCost != null){
                        recordJson.put("COST_CD", record.transCost.bizTripCostCode);
                        recordJson.put("COST_NM", record.transCost.bizTripCostName);

                    }else{
                        recordJson.put("COST_CD", "");
                        recordJson.put("COST_NM", "");
                    }
                    cdRcptArray.put(recordJson);
                }
                requestData.put("CD_RCPT_REC", cdRcptArray);
                JSONArray stsArray = new JSONArray();
                for (BPAP_L004_REC approver : approverList) {
                    JSONObject stsJson = new JSONObject();
                    stsJson.put("APPR_ORD", approver.apprOrd);
                    stsJson.put("APPRLINE_KIND", approver.apprLineKind);
                    stsJson.put("APPR_USER_GB", approver.apprUserGb); // 결재유저구분
                    stsJson.put("APPR_USER_ID", approver.apprUserId); // 결재유저ID
                    stsJson.put("APPR_USER_DEPT_CD", approver.apprUserDeptCd); // 결재유저부서코드
                    stsArray.put(stsJson);
                }
                requestData.put("STS_REC", stsArray);

                // 기타증빙으로 생성한거
                JSONArray vouchRecArray = new JSONArray();
                for (ExtraAPPR_DOCU_REC item : vouchers) {
                    JSONObject vouchJson = new JSONObject();
                    vouchJson.put("VOUCH_KIND", item.addnKind); // 증빙종류
                    vouchJson.put("VOUCH_NM", item.basicDocuName); // 증빙명
                    vouchJson.put("LNKD_KEY1", "0"); // 연계키1 (기본값 "0")
                    vouchJson.put("IMG_PATH", item.addnFileUrl); // 이미지 경로
                    vouchJson.put("RAND_KEY", item.fileIdntId); // 랜덤 키
                    vouchJson.put("FILE_SIZE", item.fileSize); // 파일 크기
                    // CLOUD_YN is empty when addnKind is "1" in any case and "Y" for any other
                    // kind, including null.
                    vouchJson.put("CLOUD_YN", "1".equalsIgnoreCase(item.addnKind) ? "" : "Y");
                    vouchRecArray.put(vouchJson);
                }
                requestData.put("VOUCH_REC", vouchRecArray);
                // TRIP_EMP_REC 배열
                JSONArray tripEmpArray = new JSONArray();
                // TRIP_REC 배열
                JSONArray tripRecArray = new JSONArray();
                // One trip object shared by all items: PURPOSE, AREA, START_DT and END_DT are each
                // filled only by an item with a specific type and ITEM_SEQ_NO, so when no item
                // matches, that key is left out.
                JSONObject trip = new JSONObject();
                // ITEM_REC 배열
                JSONArray itemRecArray = new JSONArray();
                // Counts employees across every type 12 item, not per item, so EMP_SEQ_NO keeps
                // rising: two employees in one item and one in the next get 1, 2 and 3.
                int empIndex = 0;

                for (ApprovalItem item : items) {
                    JSONObject itemRec = new JSONObject();

                    itemRec.put("ITEM_SEQ_NO", item.itemSeqNo);



                    // inputType picks how inputTypeValue becomes ITVL_1 and ITVL_2; every branch
                    // writes both keys, and the default passes the value through with an empty
                    // ITVL_2.
                    switch (item.inputType) {
                        case "9": //목적
                            itemRec.put("ITVL_1", item.inputTypeValue);//값
                            itemRec.put("ITVL_2", "");
                            if(item.itemSeqNo.equals("0")){
                                trip.put("PURPOSE", item.inputTypeValue);
                            }
                            break;
                        case "6": //지역
                            itemRec.put("ITVL_1", item.inputTypeValue);//값
                            itemRec.put("ITVL_2", "");
                            if(item.itemSeqNo.equals("1")){
                                trip.put("AREA", item.inputTypeValue);
                            }
                            break;
                        case "4": // 날짜
                            // Type 4 is not a case in formatDate, so it falls to the default
                            // yyyy-MM-dd pattern.
                            String inputValue = formatDate(item.inputTypeValue, item.inputType,item.essentialYn);
                            itemRec.put("ITVL_1", inputValue);
                            itemRec.put("ITVL_2", "");
                            break;
                        case "1":
                        case "5": // 금액
                            // Commas are stripped, so "1,200" is sent as "1200".
                            itemRec.put("ITVL_1", item.inputTypeValue.replaceAll(",", ""));//값
                            itemRec.put("ITVL_2", "");
                            break;
                        case "12":
                            // An empty value sends an empty ITVL_1 without reading employees;
                            // otherwise each employee becomes one KEY/VALUE entry keyed by userId.
                            if(!item.inputTypeValue.isEmpty()){
                                JSONArray itvl1Array = new JSONArray();
                                for (BP_EMPL_REC employee : item.employees) {
                                    JSONObject recordJson = new JSONObject();
                                    recordJson.put("EMP_NO", employee.empNo);
                                    recordJson.put("USER_ID", employee.userId);
                                    recordJson.put("FLNM", employee.fullName());
                                    recordJson.put("DVSN_NM", employee.dvsnNm);
                                    recordJson.put("USER_DVSN_CD", employee.userDvsnCd);
                                    recordJson.put("EML", employee.eml);
                                    recordJson.put("EMPL_IDNT_ID", employee.emplIdntId);
                                    recordJson.put("CLPH_NO", employee.clphNo);
                                    recordJson.put("JBCL_NM", employee.jbclNm);

                                    empIndex += 1;
                                    recordJson.put("EMP_SEQ_NO", String.valueOf(empIndex));

                                    // KEY-VALUE 형태로 ITVL_1의 배열에 추가
                                    JSONObject itvl1Item = new JSONObject();
                                    itvl1Item.put("KEY", employee.userId);
                                    // VALUE takes the record's string form before ITEM_SEQ_NO is
                                    // added below, so only the copy in TRIP_EMP_REC carries
                                    // ITEM_SEQ_NO; moving that put above this line would change
                                    // the nested string.
                                    itvl1Item.put("VALUE", recordJson.toString());
                                    itvl1Array.put(itvl1Item);

                                    recordJson.put("ITEM_SEQ_NO", item.itemSeqNo);
                                    // TRIP_EMP_REC에 추가
                                    tripEmpArray.put(recordJson);
                                }
                                // itvl1Array를 JSON 문자열 형태로 변환하여 ITVL_1에 저장
                                itemRec.put("ITVL_1", itvl1Array.toString());
                            }else{
                                itemRec.put("ITVL_1", ""); // 데이터가 없을 경우 빈 문자열
                            }
                            itemRec.put("ITVL_2", "");
                            break;
                        case "10":
                        case "8":
                            if (item.inputTypeValue.isEmpty()) {
                                itemRec.put("ITVL_1", ""); // 데이터가 없을 경우 빈 문자열
                            } else {
                                itemRec.put("ITVL_1", item.inputTypeValue);//값
                            }
                            itemRec.put("ITVL_2", "");
                            break;
                        case "3":
                            // Only the item with ITEM_SEQ_NO "2" sets the trip dates, and it
                            // passes "Y", so formatDate yields yyyyMMdd there, while ITVL_1 and
                            // ITVL_2 pass "N" and get yyyy-MM-dd.
                            if (item.itemSeqNo.equals("2")) {
                                trip.put("START_DT", parseInterval(item.inputTypeValue, item.inputType,"Y").get(0));
                                trip.put("END_DT", parseInterval(item.inputTypeValue, item.inputType,"Y").get(1));
                            }
                            itemRec.put("ITVL_1", parseInterval(item.inputTypeValue, item.inputType,"N").get(0));
                            itemRec.put("ITVL_2", parseInterval(item.inputTypeValue, item.inputType,"N").get(1));
                            break;
                        case "11": //참여자
                            if (!item.inputTypeValue.isEmpty()) {
                                StringBuilder valueBuilder = new StringBuilder();
                                // splitValues로 값 추출
                                for (int i = 0; i < splitValues(item.inputTypeValue).size(); i++) {
                                    String splitValue = splitValues(item.inputTypeValue).get(i);
                                    valueBuilder.append(splitValue).append("^");
                                }
                                itemRec.put("ITVL_1", valueBuilder.toString());//값
                            } else {
                                itemRec.put("ITVL_1", ""); // 데이터가 없을 경우 빈 문자열
                            }
                            itemRec.put("ITVL_2", "");
                            break;
                        case "7": //기간
                            // Type 7 makes formatDate use HHmmss; essentialYn is passed through
                            // but formatDate reads it only for type 3.
                            itemRec.put("ITVL_1", parseInterval(item.inputTypeValue, item.inputType, item.essentialYn).get(0));
                            itemRec.put("ITVL_2", parseInterval(item.inputTypeValue, item.inputType, item.essentialYn).get(1));
                            break;
                        default:
                            itemRec.put("ITVL_1", item.inputTypeValue);
                            itemRec.put("ITVL_2", "");
                            break;
                    }
                    itemRecArray.put(itemRec);
                }
                // Assembled after the loop because the employee records and the trip fields are
                // filled while iterating the items.
                requestData.put("TRIP_EMP_REC", tripEmpArray);
                tripRecArray.put(trip);
                requestData.put("ITEM_REC", itemRecArray);
                requestData.put("TRIP_REC", tripRecArray);
                // Fixed codes sent with every trip draft.
                requestData.put("DOC_GB_CD", "2");
                requestData.put("PROC_GB", "2");
                requestData.put("APPR_TRIP_GB", "Y");
                // APPR_OPINION_REC 배열
                JSONArray apprOpinionArray = new JSONArray();
                JSONObject opinionItem = new JSONObject();

                opinionItem.put("OPINION_GB", "1");
                opinionItem.put("OPINION_USER_ID", PreferenceDelegator.a(mContext).c("USER_ID"));
                opinionItem.put("OPINION", "");
                opinionItem.put("INSTANT_YN", "N");
                opinionItem.put("SECRET_YN", "N");

                apprOpinionArray.put(opinionItem);
                requestData.put("APPR_OPINION_REC", apprOpinionArray);


                // On success, onSuccess sets draftSavedData to true and clears the loading flag.
                this.apiClient.requestWithTarget("BPAP_MBL_C001", requestData, 0);

            }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a card approval request as BPCD_MBL_C007 through requestWithSession rather than
     * requestWithTarget; the parsed response is posted to opinionData. It combines the card
     * records, the loaded approvers with their names, positions and departments, and the attached
     * document records.
     */
    public void submitCardDocument(String apprSubj, String apprlineSeqNo,
                                   ArrayList<CardApprovalRecord> cardRecords,
                                    ArrayList<ExtraAPPR_DOCU_REC> documentRecords) {
        try {
            mHandleLoading.setValue(true);

            JSONObject requestData = new ApprovalCommentJson();


            JSONArray apprRcptArray = new JSONArray();

            for (int i = 0; i < cardRecords.size(); i++) {
                JSONObject recordJson = new JSONObject();
                CardApprovalRecord record = cardRecords.get(i);


                recordJson.put("CARD_CORP_CD", record.cardCorpCd);
                recordJson.put("CARD_NO", record.cardNo);
                recordJson.put("APV_DT", record.apvDt);
                recordJson.put("APV_SEQ",  record.apprSeqNo);
                recordJson.put("APV_TM", record.apvTm);
                recordJson.put("APV_NO", record.apvNo);
                recordJson.put("APV_AMT", record.apvAmt);
                recordJson.put("APV_CAN_YN", record.apvCanYn);
                recordJson.put("APV_SEQ", record.apvSeq);
                apprRcptArray.put(recordJson);
            }
            requestData.put("APPR_RCPT_REC", apprRcptArray);
            JSONArray apprLineArray = new JSONArray();
            // Same shared list as the trip draft; empty until BPAP_MBL_L004 has returned.
            ArrayList<BPAP_L004_REC> approverList = getApproverList();
            for (BPAP_L004_REC approver : approverList) {
                JSONObject stsJson = new JSONObject();
                stsJson.put("APPR_ORD", approver.apprOrd);
                stsJson.put("APPRLINE_KIND", approver.apprLineKind);
                stsJson.put("APPR_USER_GB", approver.apprUserGb); // 결재유저구분
                stsJson.put("APPR_USER_ID", approver.apprUserId); // 결재유저id
                stsJson.put("APPR_USER_NM", approver.apprUserNm); // 결재유저이름
                stsJson.put("APPR_USER_POS_NM", approver.apprUserPosNm); //결재유저 직위이름
                stsJson.put("APPR_USER_DEPT_CD", approver.apprUserDeptCd); // 결재유저부서코드
                stsJson.put("APPR_USER_DEPT_NM", approver.apprUserDeptNm); // 결재유저부서명

                apprLineArray.put(stsJson);
            }
            requestData.put("APPRLINE_REC", apprLineArray);


            JSONArray apprRcptDocuArray = new JSONArray();
            for (ExtraAPPR_DOCU_REC record : documentRecords) {
                JSONObject docJson = new JSONObject();
                docJson.put("BASIC_DOCU_NO", record.apprSeqNo);
                docJson.put("BASIC_DOCU_NM", record.basicDocuName);
                docJson.put("BASIC_DOCU_CONT", "");
                docJson.put("ADDN_FILE_URL", record.addnFileUrl);
                docJson.put("ADDN_KIND", record.addnKind);

                apprRcptDocuArray.put(docJson);
            }
            requestData.put("APPR_DOCU_REC", apprRcptDocuArray);
            requestData.put("APPR_SUBJ", apprSubj);
            String aprCont = "";
            // APPR_CONT is apprlineSeqNo with every double quote removed, while APPRLINE_SEQ_NO
            // keeps the value as given; a null apprlineSeqNo throws here and is caught below.
            aprCont = apprlineSeqNo.replace("\"", "");
            requestData.put("APPR_CONT", aprCont);
            requestData.put("APPRLINE_SEQ_NO", apprlineSeqNo);

            this.apiClient.requestWithSession("BPCD_MBL_C007", requestData, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns two strings. The text loses dots, whitespace and plus signs, then splits on
     * '-' or '~'; exactly two parts are each run through formatDate, and anything else, including
     * null or empty text, gives two empty strings. "A ~ B" becomes "A~B" and splits into A and B,
     * but a hyphenated date on either side adds parts and falls back to the empties.
     */
    public final ArrayList<String> parseInterval(String intervalText, String type, String isFirstDateEssential) {
        ArrayList<String> result = new ArrayList<>();
        result.add("");
        result.add("");

        if (intervalText != null && !intervalText.isEmpty()) {
            intervalText = intervalText.replaceAll("[.\\s+]", "");
            ArrayList<String> dates = new ArrayList<>(Arrays.asList(intervalText.split("[-~]")));

            if (dates.size() == 2) {
                String firstDate = dates.get(0);
                String secondDate = dates.get(1);

                dates.set(0, formatDate(firstDate, type, isFirstDateEssential));
                dates.set(1, formatDate(secondDate, type, isFirstDateEssential));

                return dates;
            }
        }

        return result;
    }

    /**
     * Removes all whitespace first, then splits on any run of ';', '^' or ','; String.split keeps
     * a leading empty part but drops trailing ones, so ",a,b," gives "", "a" and "b". A null input
     * throws.
     */
    public final ArrayList<String> splitValues(String inputValue) {
        inputValue = inputValue.replaceAll("\\s+", "");

        String[] elements = inputValue.split("[;^,]+");

        ArrayList<String> list = new ArrayList<>(Arrays.asList(elements));

        return list;
    }

    /**
     * Picks an output pattern by type: "3" gives yyyyMMdd when essential is Y in any case and
     * yyyy-MM-dd otherwise, "7" gives HHmmss, and every other type gives yyyy-MM-dd, all in the
     * default locale. Any exception while formatting returns an empty string.
     */
    public final String formatDate(String dateStr, String type, String essential) {
        DateFormat outputFormat;

        switch (type) {
            case "3":
                if(essential.equalsIgnoreCase("Y")){
                    outputFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                }else{
                    outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                }
                break;
            case "7":
                outputFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
                break;
            default:
                outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
        }

        // Called outside the try, so anything it throws reaches the caller; only the format step
        // below is guarded.
        Date date = f_2.m(dateStr);
        try {
            String formattedDate = outputFormat.format(date);
            return formattedDate;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * mStop is always false, so the cases that break out of the switch clear the loading flag. The
     * L003 and C002 cases return early and leave loading unchanged.
     */
    @Override
    public void onSuccess(String tranCode, Object data) {
        boolean mStop = false;
        switch (tranCode) {
            case "BPAP_MBL_L003":
                ApprovalDocList documentList = GsonUtil.fromJson(data, ApprovalDocList.class);
                lineListData.setValue(documentList);
                return;
            case "BPAP_MBL_L004":
                ApprovalSelfList approvalSelfList = GsonUtil.fromJson(data, ApprovalSelfList.class);
                if (approvalSelfList != null) {
                    // A null parse skips this but still posts null below.
                    selectedId = approvalSelfList.selfApprUseYn;
                }
                approverListData.setValue(approvalSelfList);
                break;
            case "BPCD_MBL_C007":
                ApprovalEmpty approvalEmpty = GsonUtil.fromJson(data, ApprovalEmpty.class);
                opinionData.setValue(approvalEmpty);
                break;
            case "BPAP_MBL_C001":
                draftSavedData.setValue(true);
                break;
            case "BPAP_MBL_D001":
                listRefreshData.setValue(true);
                break;
            case "BPAP_MBL_U001":
                reloadData.setValue(true);
                break;
            case "BPAP_MBL_C002":
                completedData.setValue(true);
                return;
            default:
                return;
        }
        // Reached only by the L004, C007, C001, D001 and U001 cases.
        mHandleLoading.setValue(mStop);
    }

    /**
     * Only L003 and L004 failures lower the loading flag; failures of every other tran code return
     * without touching it, and the failure data is not read.
     */
    @Override
    public void onFailure(String tranCode, Object data) {
        boolean mStop = false;
        switch (tranCode) {
            case "BPAP_MBL_L003":
            case "BPAP_MBL_L004":
                break;
            default:
                return;
        }
        mHandleLoading.setValue(mStop);
    }

    /**
     * Returns the stored records list itself when present, or a fresh empty list, never null.
     */
    public ArrayList<BPAP_L004_REC> getApproverList() {
        return (approverListData.getValue() == null || approverListData.getValue().records == null) ? new ArrayList<>() : approverListData.getValue().records;
    }


    public MutableLiveData<ApprovalSelfList> getApproverListData() {
        return approverListData;
    }

    public void setLoading(boolean isLoading){
        mHandleLoading.setValue(isLoading);
    }
    public MutableLiveData<Boolean> getReloadData() {
        return reloadData;
    }


    /**
     * Deletes an approval line through BPAP_MBL_D001; null or empty arguments are sent as empty
     * strings, and success sets listRefreshData.
     */
    public void removeApprovalLine(String apprlineSeqNo, String userId) {
        ApprovalLoadJson approvalLoadJson = new ApprovalLoadJson();
        try {
            approvalLoadJson.put("APPRLINE_SEQ_NO", orEmpty(apprlineSeqNo));
            approvalLoadJson.put("USER_ID", orEmpty(userId));
            this.mHandleLoading.setValue(true);
            this.apiClient.requestWithTarget("BPAP_MBL_D001", approvalLoadJson, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the approvers for the line through BPAP_MBL_L004, taking the line sequence number and
     * user id from the chosen L003 record; the response fills approverListData and selectedId, and
     * loading is lowered on success or failure.
     */
    public void loadApprovalLine(BPAP_L003_REC bpap_l003_rec, String paperSeqNo) {
        ApprovalSearchJson approvalSearchJson = new ApprovalSearchJson();
        try {
            approvalSearchJson.put("APPRLINE_SEQ_NO", orEmpty(bpap_l003_rec.apprlineSeqNo));
            approvalSearchJson.put("PAPER_SEQ_NO", orEmpty(paperSeqNo));
            approvalSearchJson.put("USER_ID", orEmpty(bpap_l003_rec.userId));
            this.mHandleLoading.setValue(true);
            this.apiClient.requestWithTarget("BPAP_MBL_L004", approvalSearchJson, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the line's name and users through BPAP_MBL_U001, one ApprovalSaveJson per user in list
     * order. Each user's PAPER_SEQ_NO is read from StateStore rather than passed in, and success
     * sets reloadData to true.
     */
    public void updateApprovalLine(String apprlineSeqNo, String apprlineNm, ArrayList<BPAP_L004_REC> lineUsers) {
        ApprovalStatusJson payload = new ApprovalStatusJson();
        try {
            payload.put("APPRLINE_SEQ_NO", orEmpty(apprlineSeqNo));
            payload.put("APPRLINE_NM", orEmpty(apprlineNm));
            JSONArray userArray = new JSONArray();
            for (BPAP_L004_REC rec : lineUsers) {
                ApprovalSaveJson item = new ApprovalSaveJson();
                item.put("APPRLINE_USER_SEQ_NO", orEmpty(rec.apprlineUserSeqNo));
                item.put("APPR_ORD", orEmpty(rec.apprOrd));
                item.put("APPR_USER_GB", orEmpty(rec.apprUserGb));
                item.put("APPR_USER_ID", orEmpty(rec.apprUserId));
                item.put("DEPT_CD", orEmpty(rec.apprUserDeptCd));
                item.put("DEPT_NM", orEmpty(rec.apprUserDeptNm));
                item.put("APPRLINE_KIND", orEmpty(rec.apprLineKind));
                item.put("APPR_USER_NM", orEmpty(rec.apprUserNm));
                item.put("APPR_USER_POS_NM", orEmpty(rec.apprUserPosNm));
                item.put("APPOINT_YN", "");
                item.put("PAPER_SEQ_NO", orEmpty(StateStore.getInstance().getString("PAPER_SEQ_NO")));
                userArray.put(item);
            }
            payload.put("APPRLINE_USER_REC", userArray);
            this.mHandleLoading.setValue(true);
            this.apiClient.requestWithTarget("BPAP_MBL_U001", payload, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<ApprovalEmpty> getOpinionData() {
        return opinionData;
    }

    /**
     * TextUtils.isEmpty is true for null and for zero length, so null becomes "" and any other
     * string is returned unchanged.
     */
    public final String orEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public MutableLiveData<Boolean> getListRefreshData() {
        return listRefreshData;
    }

    /**
     * Never null, because orEmpty maps a null selectedId to "".
     */
    public String getSelectedId() {
        return orEmpty(selectedId);
    }

    public MutableLiveData<Boolean> getCompletedData() {
        return completedData;
    }

}
