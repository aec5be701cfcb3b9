/*
 * Loads the usage kinds for a card, arranges them into sectioned groups for a list, and handles
 * favorite toggling, search and the store of recent favorites. requestCardList and toggleFavorite
 * send requests through transactionClient, and the responses arrive in onSuccess or onError. Both
 * callbacks update the shared lists and then post a TextPair on mErrorLiveData whose subtitle is
 * the request id and whose title is empty on success or the error text on failure.
 * buildSectionedList builds every section list from keyword, favoriteList, selectedList and
 * selectedRecord, so those must be current before it runs.
 */
package app.receipt.favorite;

import android.app.Application;

import app.card.base.BaseViewModel;
import app.form.state.ApprovalData;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.detail.CardCodeRequest;
import app.receipt.detail.ReceiptSubmit;
import app.receipt.detail.TranKindList;
import receipt.detail.group.ReceiptItemGroup;
import app.ui.HangulMatcher;

import androidx.lifecycle.MutableLiveData;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageSelectViewModel extends BaseViewModel implements TranClient.TranCallback, UsageGroupListener {

    public Application application;
    public TranClient transactionClient;

    /**
     * 즐겨찾기 데이터
     */
    public ArrayList<L004_TRAN_KIND_REC> favoriteList;
    /**
     * 리스트 데이터
     */
    public ArrayList<L004_TRAN_KIND_REC> allRecords;
    /**
     * 선택된 즐겨찾기 데이터
     */
    public ArrayList<L004_TRAN_KIND_REC> selectedList;
    /**
     * 검색된 데이터
     */
    public ArrayList<L004_TRAN_KIND_REC> filteredRecords;
    /**
     * 데이터 결과 (리스트 전체 목록)
     */
    public ArrayList<ReceiptItemGroup> resultItems;
    /**
     * 검색된 리스트 데이터
     */
    public ArrayList<ReceiptItemGroup> filteredResults;

    /**
     * 즐겨찾기 추가/삭제 요청 중인 데이터
     */
    public L004_TRAN_KIND_REC pendingRecord;
    /**
     * 검색어
     */
    public String keyword = ""; // 현재 검색 키워드

    /**
     * buildSectionedList later writes the group and kind indexes of the record with the same
     * itemNo into this object.
     */
    public void setSelectedRecord(L004_TRAN_KIND_REC record) {
        this.selectedRecord = record;
    }

    /**
     * An empty keyword restores the full list with fresh indexes. Otherwise, records whose
     * lowercased name passes HangulMatcher.matchesChosung against the trimmed, lowercased keyword
     * are regrouped without rewriting their own indexes. Either way the result is pushed to
     * resultLiveData; keyword must not be null.
     */
    public void filterRecords(String keyword) {
        filteredResults.clear();
        filteredRecords.clear();

        // Stored before building because buildSectionedList hides the favorite and selected
        // sections while keyword is not empty.
        this.keyword = keyword;
        if(keyword.isEmpty()) {
            resultItems = buildSectionedList(allRecords, true);
            resultLiveData.setValue(resultItems);
        } else {
            for (int i = 0; i < allRecords.size(); i++) {
                String itemName = allRecords.get(i).getItemName().toLowerCase();
                String q = keyword.toLowerCase().trim();

                if (HangulMatcher.matchesChosung(itemName, q)) {
                    filteredRecords.add(allRecords.get(i));
                }
            }
            filteredResults = buildSectionedList(filteredRecords, false);
            resultLiveData.setValue(filteredResults);
        }
    }

    /**
     * Produces, in order: a favorites section and a selected section, each only when non-empty and
     * no search is active; then an all-items header with an empty child list; then one section per
     * groupName in first-seen order. groupIndex counts group sections only, so it is not a
     * position in resultList. Example: items X1, X2, Y1 in groups X and Y get (groupIndex,
     * kindIndex) of (0,0), (0,1) and (1,0). The items receive these only when setGroupIdx is true,
     * but selectedRecord receives them whenever its itemNo matches.
     */
    public final ArrayList<ReceiptItemGroup> buildSectionedList(List<L004_TRAN_KIND_REC> items, boolean setGroupIdx) {
        ArrayList<ReceiptItemGroup> resultList = new ArrayList<>();
        // 즐겨찾기 데이터
        if(favoriteList.size() > 0 && (this.keyword == null || this.keyword.isEmpty())) {
            ReceiptItemGroup favoriteHeader = new ReceiptItemGroup();
            favoriteHeader.title = mContext.getResources().getString(R.string.usage_select_006);
            favoriteHeader.childItems = favoriteList;
            resultList.add(favoriteHeader);
        }
        // 선택된 카드 데이터
        if(selectedList.size() > 0 && (this.keyword == null || this.keyword.isEmpty())) {
            ReceiptItemGroup selectedHeader = new ReceiptItemGroup();
            selectedHeader.title = mContext.getResources().getString(R.string.usage_select_003);
            selectedHeader.childItems = selectedList;
            resultList.add(selectedHeader);
        }
        // 전체 카드 데이터 그룹 생성
        Map<String, List<L004_TRAN_KIND_REC>> groupedMap = new LinkedHashMap<>();
        // The counters follow the order of items, so each group's records are expected to be
        // adjacent; a group name met again later takes the current groupIndex and continues
        // kindIndex.
        int groupIndex = -1;
        int kindIndex = 0;
        for (L004_TRAN_KIND_REC item : items) {
            String groupName = item.groupName;
            if (!groupedMap.containsKey(groupName)) {
                groupedMap.put(groupName, new ArrayList<>());
                groupIndex++;

                // kindIndex 초기화
                kindIndex = 0;

                // 기존 선택된 항목과 매칭
                if (selectedRecord != null && item.itemNo.equals(selectedRecord.itemNo)) {
                    selectedRecord.groupIndex = groupIndex;
                    selectedRecord.kindIndex = kindIndex;
                }
                if (setGroupIdx) {
                    item.groupIndex = groupIndex;
                    item.kindIndex = 0;
                }
            } else {
                // 기존 그룹에 있는 아이템은 kindIndex 증가
                if(groupIndex == -1) groupIndex = 0; // 방어 코드
                kindIndex++;

                if (selectedRecord != null && item.itemNo.equals(selectedRecord.itemNo)) {
                    selectedRecord.groupIndex = groupIndex;
                    selectedRecord.kindIndex = kindIndex;
                }
                if (setGroupIdx) {
                    item.groupIndex = groupIndex;
                    item.kindIndex = kindIndex;
                }
            }

            groupedMap.get(groupName).add(item);
        }

        // 그룹화된 결과를 헤더 + 아이템 구조로 변환
        if (!groupedMap.isEmpty()) {
            ReceiptItemGroup allCardHeader = new ReceiptItemGroup();
            allCardHeader.title = mContext.getResources().getString(R.string.usage_select_004);
            allCardHeader.childItems = new ArrayList<>();
            resultList.add(allCardHeader);
            for (String groupName : groupedMap.keySet()) {
                ReceiptItemGroup groupHeader = new ReceiptItemGroup();
                groupHeader.title = groupName;
                // The cast holds because every map value is created as an ArrayList above.
                groupHeader.childItems = (ArrayList<L004_TRAN_KIND_REC>) groupedMap.get(groupName);
                resultList.add(groupHeader);
            }
        }

        return resultList;
    }

    @Override
    public void onError(String apiID, Object result) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = apiID;
        mHandleError.title = result.toString();
        mErrorLiveData.setValue(mHandleError);
    }

    /**
     * Moves selectedRecord to the front of the favorites and drops the last entry once the list
     * reaches four. It then stores the itemNos joined by "|" under FAVORITE_SELECTION_NEW, the
     * format onSuccess reads back. Example: favorites with itemNos 1, 2, 3 and a choice 4 give 4,
     * 1, 2, 3, which is trimmed to 4, 1, 2 and saved as "4|1|2". Expects selectedRecord to be set.
     */
    public void saveFavoriteSelection() {
        if(favoriteList == null) { return; }

        ArrayList<String> favoriteRecordsToSave = null;
        L004_TRAN_KIND_REC targetItem = this.selectedRecord;

        if (favoriteList != null && targetItem != null) {
            favoriteRecordsToSave = new ArrayList<>();
            // 선택된 리스트에서 새로 들어온 아이템이 있다면 기존 아이템제거
            for (int index = 0; index < favoriteList.size(); index++) {
                ChildItem item = favoriteList.get(index);
                // Entries are matched by item name, but itemNo is what gets stored.
                if (targetItem.getItemName().equals(item.getItemName())) {
                    favoriteList.remove(index);
                    // 제거 후 당겨진 다음 아이템을 건너뛰지 않도록
                    index--;
                } else {
                    String itemNo = favoriteList.get(index).itemNo;
                    favoriteRecordsToSave.add(itemNo);
                }
            }

            // The new choice goes first, so the stored order is most recent first, and onSuccess
            // rebuilds favorites in that order.
            favoriteList.add(0, targetItem);
            favoriteRecordsToSave.add(0, targetItem.itemNo);

            // 3개 이상이면 마지막 제거
            if (favoriteList.size() == 4) {
                favoriteList.remove(favoriteList.size() - 1); // 마지막 아이템 제거
                favoriteRecordsToSave.remove(favoriteRecordsToSave.size() - 1);
            }
        }

        String dataToSave = "";
        for (String item : favoriteRecordsToSave) {
            dataToSave += item + "|";
        }
        // This cuts the trailing separator. The new entry is always in favoriteRecordsToSave, so
        // dataToSave is never empty here.
        String selectionString = dataToSave.substring(0, dataToSave.length() - 1);
        PreferenceDelegator.a(application.getApplicationContext()).a("FAVORITE_SELECTION_NEW", selectionString);
        PreferenceDelegator.a(application.getApplicationContext()).d("FAVORITE_SELECTION");
    }

    /**
     * 카드 정보로 용도 목록 조회
     * */
    public void requestCardList(ApprovalData approvalData) {
        try {
            mHandleLoading.setValue(true);

            // Sends the card company code and card number; the reply reaches the BPCD_MBL_L004
            // case of onSuccess or reaches onError, and either one turns loading off.
            JSONObject param = new CardCodeRequest();
            param.put("CARD_CORP_CD", approvalData.accessor.getCardCorpCode());
            param.put("CARD_NO", approvalData.accessor.getCardNo());
            transactionClient.requestWithSession("BPCD_MBL_L004", param, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 최초 실행시 즐겨찾기 목록 설정
     * 리스트 불러와 즐겨찾기정보 설정
     * */
    @Override
    public void onSuccess(String apiID, Object result) {
        ArrayList<ReceiptItemGroup> resultItems;
        switch(apiID) {
            case "BPCD_MBL_L004": // 전체 리스트
                // Replaces allRecords, and each record whose bookKindGb is "0" is appended to
                // selectedList, which is not cleared first.
                allRecords = GsonUtil.fromJson(result, TranKindList.class).tranKindRecs;

                /* 기존 선택된 리스트만 선택리스트 추가  */
                for(int i=0; i<allRecords.size(); i++) {
                    if(allRecords.get(i).bookKindGb.equals("0")) {
                        selectedList.add(allRecords.get(i));
                    }
                }

                /* 이전 저장된 즐겨찾기 itemNo 리스트 불러오기 */
                ArrayList<String> favoriteRecordsSaved = new ArrayList<>();
                // A failure while reading or parsing is only logged, leaving favoriteRecordsSaved
                // with whatever was collected before it.
                try {
                    // A non-empty FAVORITE_SELECTION value is parsed as a JSON array of objects
                    // holding ITEM_NO. Otherwise the FAVORITE_SELECTION_NEW value is split on "|",
                    // the form saveFavoriteSelection writes, and a value with no separator is
                    // taken as a single itemNo.
                    String loadedString = PreferenceDelegator.a(application.getApplicationContext()).c("FAVORITE_SELECTION");
                    if(loadedString.isEmpty()) {
                            loadedString = PreferenceDelegator.a(application.getApplicationContext()).c("FAVORITE_SELECTION_NEW");
                        if(loadedString.isEmpty()) {
                        } else if(loadedString.lastIndexOf("|") > -1) {
                            favoriteRecordsSaved.addAll(Arrays.asList(loadedString.split("\\|")));
                        } else {
                            favoriteRecordsSaved.add(loadedString);
                        }
                    } else {
                        JSONArray jsonArray = new JSONArray(loadedString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            favoriteRecordsSaved.add(jsonObject.getString("ITEM_NO"));
                        }
                    }
                } catch(Exception e) { e.printStackTrace(); }
                /* 저장된 itemNo와 일치하는 항목으로 즐겨찾기 목록 구성 */
                for(String favoriteItemNo : favoriteRecordsSaved) {
                    for(L004_TRAN_KIND_REC tranKindRec : allRecords) {
                        if(tranKindRec.itemNo.equals(favoriteItemNo)) {
                            // Favorites are new objects, so toggling bookKindGb on a listed record
                            // does not change its favorite entry.
                            L004_TRAN_KIND_REC favoriteItem = new L004_TRAN_KIND_REC();
                            favoriteItem.groupIndex = 0;
                            favoriteItem.kindIndex = favoriteList.size();
                            favoriteItem.bookKindGb = tranKindRec.bookKindGb;
                            favoriteItem.groupCode = tranKindRec.groupCode;
                            favoriteItem.groupName = tranKindRec.groupName;
                            favoriteItem.memo = tranKindRec.memo;
                            favoriteItem.deductYn = tranKindRec.deductYn;
                            favoriteItem.itemSeq = 0;
                            favoriteItem.itemNo = tranKindRec.itemNo;
                            favoriteItem.itemName = tranKindRec.getItemName();
                            favoriteList.add(favoriteItem);
                            break;
                        }
                    }
                }

                // Group List
                this.resultItems = resultItems = buildSectionedList(allRecords, true);
                break;
            case "BPCD_MBL_P006": //즐거찾기 추가삭제 후
                // Flips the pending record between the selected state "0" and "1" to match the
                // request that just succeeded, and updates selectedList to agree.
                if(pendingRecord.bookKindGb.equals("0")) {
                    pendingRecord.bookKindGb = "1";
                    selectedList.remove(pendingRecord);
                } else {
                    pendingRecord.bookKindGb = "0";
                    selectedList.add(pendingRecord);
                }
                // During a search the filtered records are regrouped so the shown results reflect
                // the change.
                if(!keyword.isEmpty()) {
                    resultItems = buildSectionedList(filteredRecords, false);
                } else {
                    resultItems = buildSectionedList(allRecords, true);
                }
                this.resultItems = resultItems;
                break;
        }

        // Success is reported on the error LiveData too, with an empty title and the request id as
        // subtitle; an id matched by no case still gets this event.
        mHandleLoading.setValue(false);
        mHandleError.subtitle = apiID;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    /**
     * 즐겨찾기 토글
     */
    public void toggleFavorite(L004_TRAN_KIND_REC clickedRecord) {
        try {
            // Only one toggle can be pending: a second call before the first response overwrites
            // pendingRecord, and onSuccess flips whichever record is stored.
            pendingRecord = clickedRecord;
            mHandleLoading.setValue(true);
            JSONObject param = new ReceiptSubmit();
            // TX_GB is "2" for a record now in the selected list ("0"), which onSuccess then
            // removes, and "1" otherwise, which onSuccess then adds.
            param.put("TX_GB", clickedRecord.bookKindGb.equals("0") ? "2" : "1");
            param.put("USE_INTT_ID", "");
            param.put("USER_NO", "");
            param.put("ITEM_CD", "00");
            param.put("ENTR_CD", clickedRecord.itemNo);
            param.put("ADDN_CD", "");
            transactionClient.requestWithSession("BPCD_MBL_P006", param, true);
        } catch(JSONException e) { e.printStackTrace(); }
    }

    public MutableLiveData<ArrayList<ReceiptItemGroup>> getResultLiveData() {
        return resultLiveData;
    }

    public L004_TRAN_KIND_REC getSelectedRecord() {
        return selectedRecord;
    }

    public ArrayList<ReceiptItemGroup> getResultItems() {
        return resultItems;
    }

    /** The grouped records as last built (the list to show again when a search is cleared). */
    public ArrayList<ReceiptItemGroup> getGroupList() {
        return resultItems;
    }

    /** Errors and notices of the requests, as title/subtitle pairs. */
    public androidx.lifecycle.MutableLiveData<TextPair> getEventLiveData() {
        return mErrorLiveData;
    }

    /**
     * Set through setSelectedRecord; buildSectionedList writes its indexes, and
     * saveFavoriteSelection puts it first among the favorites.
     */
    public L004_TRAN_KIND_REC selectedRecord;

    /**
     * Only filterRecords pushes values here.
     */
    public MutableLiveData<ArrayList<ReceiptItemGroup>> resultLiveData;

    public UsageSelectViewModel(Application application) {
        super(application);
        this.application = application;
        // Passing this makes onSuccess and onError the receivers of every response.
        transactionClient = new TranClient(getApplication(), this);

        // Every collection starts empty, so filtering and grouping do not meet null lists before
        // the first response.
        favoriteList = new ArrayList<>();
        allRecords = new ArrayList<>();
        selectedList = new ArrayList<>();
        filteredRecords = new ArrayList<>();
        resultItems = new ArrayList<>();
        filteredResults = new ArrayList<>();
        pendingRecord = new L004_TRAN_KIND_REC();
        resultLiveData = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }
}
