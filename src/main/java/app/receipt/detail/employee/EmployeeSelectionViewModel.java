/*
 * Holds the state of the employee or item selection screen: all loaded records, the selected ones,
 * the ones flagged as used, and the groups the adapter shows. Requests go through TranClient.
 * onSuccess and onFailure update the lists, then publish mHandleError with its subtitle set to the
 * transaction code or a UI action name such as CREATE_SELECTED_ITEM_VIEW. Each record's itemSeq is
 * its index in allItems, and toggleChild writes back through it. buildGroups must run again after
 * the lists or search state change.
 */
package app.receipt.detail.employee;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.cache.StateStore;
import app.ui.HangulMatcher;
import app.receipt.detail.ApiItemList;
import app.receipt.detail.BpEmployeeList;
import app.receipt.detail.ItemJson;
import app.receipt.detail.ReceiptListJson;
import app.receipt.detail.ReceiptSubmit;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.API_ITEM_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class EmployeeSelectionViewModel extends BaseViewModel implements TranClient.TranCallback {
    public String cardCorpCode;
    public String cardNo;
    public String itemCode;
    public boolean isSingleSelect;

    /**
     * Filtering applies only when searchEnabled is true and searchWord is non-empty.
     */
    public boolean searchEnabled;
    public String searchWord;

    public TranClient requester;

    /**
     * buildGroups returns this same list object, so the adapter shares it. Changes made here in
     * the usage-success handler show up in the adapter directly.
     */
    public ArrayList<ReceiptItemGroup> displayGroups;
    public ArrayList<BP_EMPL_REC> allItems;
    public ArrayList<BP_EMPL_REC> searchResults;
    /**
     * Each selected record's itemSeq points at its equal record in allItems, or is -1 until a load
     * finds the match.
     */
    public ArrayList<BP_EMPL_REC> selectedItems;
    /**
     * Records with usageFlag "0"; outside a search they form the first group.
     */
    public ArrayList<BP_EMPL_REC> usedItems;

    /**
     * Position of the row whose usage flag was last toggled, kept so onFailure can revert it; both
     * are set to -1 after a failed request.
     */
    public int selectedGroup;
    public int selectedChild;
    public BP_EMPL_REC selectedItem;

    /**
     * Index in selectedItems of the last record unchecked in multi-select mode, read back through
     * getLastRemovedIndex.
     */
    public int lastRemovedIndex;

    public EmployeeSelectionViewModel(Application application) {
        super(application);

        mHandleError = new TextPair();
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();

        requester = new TranClient(getApplication(), this);

        displayGroups = new ArrayList<>();
        allItems = new ArrayList<>();
        searchResults = new ArrayList<>();
        selectedItems = new ArrayList<>();
        usedItems = new ArrayList<>();
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cardCorpCode = savedInstanceState.getString("CARD_CORP_CD", "");
            cardNo = savedInstanceState.getString("CARD_NO", "");
            savedInstanceState.getString("ENTR_SEL_GB", "");
            itemCode = savedInstanceState.getString("ITEM_CD", "");
            isSingleSelect = savedInstanceState.getBoolean("IS_SINGLE_SELECT", false);

            // savedInstanceState 안에 선택된 아이템 리스트가 있다면 selectedItems 에 추가
            ArrayList<BP_EMPL_REC> selected = savedInstanceState.getParcelableArrayList("SELECTED_LIST");
            if (selected != null && selected.size() > 0) {
                selectedItems.addAll(selected);
                // Restored selections point nowhere until they are matched against allItems, here
                // or in onSuccess.
                for (int i = 0; i < selectedItems.size(); i++) selectedItems.get(i).itemSeq = -1;
            }

            // savedInstanceState 안에 CREATE_DOCUMENT 목록이 있다면 allItems 에 추가
            if (savedInstanceState.getString("CREATE_DOCUMENT", "") != null && !savedInstanceState.getString("CREATE_DOCUMENT", "").isEmpty()) {
                Type type = new c.e.c.a0.a_2<ArrayList<BP_EMPL_REC>>() {
                }.b;
                ArrayList<BP_EMPL_REC> allEmployees = (ArrayList<BP_EMPL_REC>) GsonUtil.fromJson(savedInstanceState.getString("CREATE_DOCUMENT", ""), type);
                allItems.addAll(allEmployees);
                for (int i = 0; i < allItems.size(); i++) {
                    allItems.get(i).itemSeq = i;
                    for (int j = 0; j < selectedItems.size(); j++) {
                        if (selectedItems.get(j).equals(allItems.get(i))) {
                            selectedItems.get(j).itemSeq = allItems.get(i).itemSeq;
                            allItems.get(i).checked = true;
                        }
                    }
                }
            }
        }
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setLastRemovedIndex(int index) {
        lastRemovedIndex = index;
    }

    public int getLastRemovedIndex() {
        return lastRemovedIndex;
    }

    public final void addGroup(ArrayList<BP_EMPL_REC> list) {
        // A null or empty list adds no group, so a search with no matches leaves displayGroups
        // empty.
        if (list == null || list.size() == 0) return;

        ReceiptItemGroup group = new ReceiptItemGroup();
        group.title = mContext.getString(R.string.receipt_search_002);
        group.childItems = list;
        displayGroups.add(group);
    }

    public final void addUsageGroup() {
        // The used group is inserted at index 0 only outside a search and only when it has
        // records. The usage-success handler relies on that position when it removes the group.
        if (TextUtils.isEmpty(searchWord) && usedItems.size() > 0) {
            ReceiptItemGroup group = new ReceiptItemGroup();
            group.title = mContext.getString(R.string.usage_select_003);
            group.childItems = usedItems;
            displayGroups.add(0, group);
        }
    }

    /**
     * For example, with no search and two used records the result is a used group followed by the
     * all-records group. With a search word only the matching records are returned, in one group.
     */
    public ArrayList<ReceiptItemGroup> buildGroups() {
        displayGroups.clear();
        if (!searchEnabled || TextUtils.isEmpty(searchWord)) {
            addUsageGroup();
            addGroup(allItems);
        } else {
            searchResults.clear();
            for (int i = 0; i < allItems.size(); i++) {
                // Both sides are lowercased before matching; every record needs a non-null name
                // and subtitle here.
                if (HangulMatcher.matchesChosung(allItems.get(i).getItemName().toLowerCase(), searchWord.toLowerCase()) ||
                    HangulMatcher.matchesChosung(allItems.get(i).subtitle.toLowerCase(), searchWord.toLowerCase()))
                    searchResults.add(allItems.get(i));
            }
            addGroup(searchResults);
        }

        return displayGroups;
    }

    public void toggleChild(int groupPosition, int childPosition) {
        BP_EMPL_REC item = (BP_EMPL_REC) displayGroups.get(groupPosition).childItems.get(childPosition);
        // In single-select mode the previous selection is unchecked in allItems and dropped first,
        // so selectedItems never holds more than one record.
        if (isSingleSelect && selectedItems.size() > 0) {
            for (BP_EMPL_REC rec : allItems) {
                if (rec.equals(selectedItems.get(0))) {
                    rec.checked = false;
                    break;
                }
            }
            selectedItems.remove(0);
        }
        if (isSingleSelect) {
            item.checked = true;
        } else {
            item.checked = !item.checked;
        }
        // Mirrors the new state onto allItems by itemSeq, so the tapped record's itemSeq must be a
        // valid index.
        allItems.get(item.itemSeq).checked = item.checked;

        if (isSingleSelect) {
            selectedItems.add(item);
            mHandleError.subtitle = "SELECTED_ITEM";
        } else {
            if (!item.checked) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (selectedItems.get(i).equals(item)) {
                        // For example, with selections A and B, unchecking B stores index 1 before
                        // removal so the screen can drop the matching view.
                        setLastRemovedIndex(i);
                        selectedItems.remove(i);
                        break;
                    }
                }
                mHandleError.subtitle = "REMOVE_SELECTED_ITEM_VIEW";
            } else {
                selectedItems.add(item);
                mHandleError.subtitle = "CREATE_SELECTED_ITEM_VIEW";
            }
        }
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    public void toggleUsage(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;

        selectedItem = (BP_EMPL_REC) displayGroups.get(groupPosition).childItems.get(childPosition);
        // The flag is flipped locally before the request so the row updates at once; onFailure
        // flips it back. A "0" becomes "1", and the request then sends TX_GB "2".
        selectedItem.usageFlag = selectedItem.usageFlag.equals("0") ? "1" : "0";

        requestToggleUsage();
    }

    public void removeSelected(int index) {
        // Every equal record in allItems is unchecked; the index must be within selectedItems.
        BP_EMPL_REC item = selectedItems.get(index);
        for (BP_EMPL_REC rec : allItems) {
            if (rec.equals(item)) rec.checked = false;
        }
        selectedItems.remove(index);
    }

    public ArrayList<BP_EMPL_REC> getSelectedItems() {
        return selectedItems;
    }

    // 서버데이터 요청
    public void requestAllCards() {
        try {
            JSONObject model = new ReceiptListJson();
            model.put("CARD_CORP_CD", "");
            model.put("CARD_NO", "");

            // Loading is switched on only once the model is built, and onSuccess or onFailure
            // switches it off. An exception while building skips both the request and the loading
            // state.
            mHandleLoading.setValue(true);
            requester.requestWithSession("BPCD_MBL_L007", model, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same transaction as requestAllCards, but filtered by the stored card company and card
     * number.
     */
    public void requestCardItems() {
        try {
            JSONObject model = new ReceiptListJson();
            model.put("CARD_CORP_CD", cardCorpCode);
            model.put("CARD_NO", cardNo);

            mHandleLoading.setValue(true);
            requester.requestWithSession("BPCD_MBL_L007", model, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestItemList() {
        try {
            JSONObject model = new ItemJson();
            model.put("CARD_CORP_CD", cardCorpCode);
            model.put("CARD_NO", cardNo);
            model.put("API_ITEM_GB", "3");
            model.put("INQ_GB", "2");
            model.put("INQ_WORD", "");

            mHandleLoading.setValue(true);
            // The reply reaches the BPCD_MBL_L013 branch of onSuccess, which converts each item
            // record into a BP_EMPL_REC.
            requester.requestWithSession("BPCD_MBL_L013", model, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestToggleUsage() {
        try {
            JSONObject model = new ReceiptSubmit();
            // TX_GB is "1" when the flipped flag is now "0" (used) and "2" otherwise.
            model.put("TX_GB", selectedItem.usageFlag.equals("0") ? "1" : "2");
            model.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));
            model.put("USER_NO", StateStore.getInstance().getString("USER_ID"));
            model.put("ITEM_CD", itemCode);
            model.put("ENTR_CD", selectedItem.itemNo);
            model.put("ADDN_CD", "");

            mHandleLoading.setValue(true);
            requester.requestWithSession("BPCD_MBL_P006", model, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String trCode, Object dataSet) {
        try {
            mHandleLoading.setValue(false);
            switch (trCode) {
                case "BPCD_MBL_L007": {
                    BpEmployeeList list = GsonUtil.fromJson(dataSet, BpEmployeeList.class);
                    // New records are appended to what allItems already holds, then every record
                    // is renumbered and matched against the selections again.
                    allItems.addAll(list.bpEmplRecs);
                    usedItems.clear();
                    for (int i = 0; i < allItems.size(); i++) {
                        allItems.get(i).itemSeq = i;
                        for (int j = 0; j < selectedItems.size(); j++) {
                            if (selectedItems.get(j).equals(allItems.get(i))) {
                                selectedItems.get(j).itemSeq = allItems.get(i).itemSeq;
                                allItems.get(i).checked = true;
                            }
                        }
                        // Earlier entries are looked at again too, so usedItems is rebuilt from
                        // scratch on each load.
                        if (allItems.get(i).usageFlag.equals("0")) {
                            usedItems.add(allItems.get(i));
                        }
                    }

                    mHandleError.subtitle = "BPCD_MBL_L007";
                    mHandleError.title = "";
                    mErrorLiveData.setValue(mHandleError);
                    break;
                }

                case "BPCD_MBL_L013": {
                    ApiItemList list = GsonUtil.fromJson(dataSet, ApiItemList.class);

                    ArrayList<BP_EMPL_REC> apiItems = new ArrayList<>();
                    for (API_ITEM_REC rec : list.apiItemRecs) {
                        BP_EMPL_REC item = new BP_EMPL_REC();
                        // API records get an empty subtitle so the search in buildGroups can
                        // lowercase it; apiItemBkGb serves as their usage flag.
                        item.subtitle = "";
                        item.itemName = rec.getItemName();
                        item.usageFlag = rec.apiItemBkGb;
                        item.itemNo = rec.itemNo;
                        apiItems.add(item);
                    }
                    allItems.addAll(apiItems);
                    usedItems.clear();
                    for (int i = 0; i < allItems.size(); i++) {
                        allItems.get(i).itemSeq = i;
                        for (int j = 0; j < selectedItems.size(); j++) {
                            if (selectedItems.get(j).equals(allItems.get(i))) {
                                selectedItems.get(j).itemSeq = allItems.get(i).itemSeq;
                                allItems.get(i).checked = true;
                            }
                        }
                        if (allItems.get(i).usageFlag.equals("0")) {
                            usedItems.add(allItems.get(i));
                        }
                    }

                    mHandleError.subtitle = "BPCD_MBL_L013";
                    mHandleError.title = "";
                    mErrorLiveData.setValue(mHandleError);
                    break;
                }

                case "BPCD_MBL_P006": {
                    // The local flag already holds the new value. Adding the first used record
                    // inserts the used group at the top of the shared displayGroups.
                    if (selectedItem.usageFlag.equals("0")) {
                        usedItems.add(selectedItem);
                        if (usedItems.size() == 1) addUsageGroup();
                    } else {
                        if (usedItems.contains(selectedItem)) {
                            usedItems.remove(selectedItem);
                            if (isSingleSelect) allItems.get(selectedItem.itemSeq).usageFlag = "1";
                        }

                        // Outside a search, group 0 is the used group, so removing the last used
                        // record removes that group.
                        if (!searchEnabled && usedItems.size() == 0) displayGroups.remove(0);
                    }

                    mHandleError.subtitle = "BPCD_MBL_P006";
                    mHandleError.title = "";
                    mErrorLiveData.setValue(mHandleError);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String trCode, Object trErrorDataSet) {
        mHandleLoading.setValue(false);
        switch (trCode) {
            case "BPCD_MBL_P006":
                // A failed usage change flips the flag at the saved positions back, undoing
                // toggleUsage, then clears those positions.
                BP_EMPL_REC rec = (BP_EMPL_REC) displayGroups.get(selectedGroup).childItems.get(selectedChild);
                rec.usageFlag = rec.usageFlag.equals("0") ? "1" : "0";

                selectedGroup = -1;
                selectedChild = -1;
                selectedItem = null;
                break;
        }

        mHandleError.subtitle = trCode;
        // Every failure is published with its transaction code as subtitle and the error data's
        // text as title.
        mHandleError.title = trErrorDataSet.toString();
        mErrorLiveData.setValue(mHandleError);
    }
}
