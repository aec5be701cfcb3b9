/*
 * Holds the state of a searchable item picker: the full item list from the launch bundle, the
 * subset whose BkGb flag is "0", and the groups built from them for display. readArguments fills
 * the lists and posts ALL_LIST, and getFilteredGroups rebuilds groups either from search matches
 * or from the selected group followed by all items. toggleItem flips an item's flag at once and
 * sends BPCD_MBL_P006. onSuccess then updates the lists and onFailure rolls the flag back, and
 * both report events through mErrorLiveData using the TextPair subtitle as the event name.
 */
package app.receipt.selection;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.cache.StateStore;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.receipt.detail.ReceiptSubmit;
import app.ui.HangulMatcher;
import androidx.lifecycle.MutableLiveData;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BGT_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BSNS_DSNC_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;

import java.util.ArrayList;

import org.json.JSONObject;

public class UsageSelectViewModel extends BaseViewModel implements TranClient.TranCallback {
    /**
     * Read from the launch bundle; itemCode is sent as ITEM_CD, and itemNo and itemName pick the
     * item that starts checked.
     */
    public String itemCode, itemName, itemNo;
    public String searchKeyword;
    /**
     * searching switches getFilteredGroups to match mode. selecting tells onSuccess whether the
     * pending toggle adds the item to selectedItems or removes it.
     */
    public boolean searching, selecting;
    /**
     * Positions of the item being toggled, kept so onFailure can find it again; -1 means no
     * pending toggle.
     */
    public int groupPos = -1, childPos = -1;
    public ChildItem pendingItem, selectedItem;
    public TranClient transactionRequester;
    public ArrayList<ReceiptItemGroup> groups;
    /**
     * selectedItems holds the same objects as allItems, so a flag change on one shows in the
     * other.
     */
    public ArrayList<ChildItem> allItems, searchResults, selectedItems;

    public UsageSelectViewModel(Application application) {
        super(application);
        // mHandleError is reused as the event payload: subtitle names the event and title holds an
        // error message or is empty.
        mHandleError = new TextPair();
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();
        transactionRequester = new TranClient(getApplication(), this);
        groups = new ArrayList<>();
        allItems = new ArrayList<>();
        searchResults = new ArrayList<>();
        selectedItems = new ArrayList<>();
    }

    public String getItemCode() {
        return itemCode;
    }

    public ArrayList<ChildItem> getAllItems() {
        return allItems;
    }

    public ChildItem getSelectedItem() {
        return selectedItem;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * The group wraps the given list object itself, not a copy; a null or empty list adds no
     * group.
     */
    public final void addGroup(ArrayList<ChildItem> childs) {
        if(childs != null && childs.size() != 0) {
            ReceiptItemGroup group = new ReceiptItemGroup();
            group.title = mContext.getString(R.string.receipt_search_002);
            group.childItems = childs;
            groups.add(group);
        }
    }

    /**
     * Match mode needs searching to be true and a non-empty keyword. Both sides are lowercased and
     * checked with HangulMatcher.matchesChosung against the name, and also against
     * getBsnsDsncErpCd for BSNS_DSNC_REC or getBgtDvsnCd for BGT_DVSN_REC items. An item that
     * matches any of these is kept.
     */
    public ArrayList<ReceiptItemGroup> getFilteredGroups() {
        groups.clear();
        if(searching && !TextUtils.isEmpty(searchKeyword)) {
            // searchResults is the list handed to the result group, so it is cleared and refilled
            // rather than replaced.
            searchResults.clear();
            for(int i = 0; i < allItems.size(); i++) {
                ChildItem item = allItems.get(i);
                if(!HangulMatcher.matchesChosung(item.getItemName().toLowerCase(), searchKeyword.toLowerCase())
                    && !(item instanceof BSNS_DSNC_REC && HangulMatcher.matchesChosung(((BSNS_DSNC_REC) item).getBsnsDsncErpCd().toLowerCase(), searchKeyword.toLowerCase()))
                    && !(item instanceof BGT_DVSN_REC && HangulMatcher.matchesChosung(((BGT_DVSN_REC) item).getBgtDvsnCd().toLowerCase(), searchKeyword.toLowerCase()))) continue;
                searchResults.add(item);
            }
            addGroup(searchResults);
        } else {
            addSelectedGroup();
            addGroup(allItems);
        }
        return groups;
    }

    public final void addSelectedGroup() {
        // The group appears only with no keyword and at least one selected item. It is inserted at
        // index 0, which onSuccess relies on when it calls groups.remove(0).
        if(TextUtils.isEmpty(searchKeyword) && selectedItems.size() > 0) {
            ReceiptItemGroup group = new ReceiptItemGroup();
            group.title = mContext.getString(R.string.usage_select_003);
            group.childItems = selectedItems;
            groups.add(0, group);
        }
    }

    /**
     * Unchecks the previous choice before checking the new one, then posts SELECTED_ITEM.
     */
    public void selectItem(int groupPos, int childPos) {
        ArrayList<ChildItem> childs;
        if(selectedItem != null) selectedItem.checked = false;
        childs = (ArrayList<ChildItem>) groups.get(groupPos).childItems;
        selectedItem = childs.get(childPos);
        selectedItem.checked = true;
        mHandleError.subtitle = "SELECTED_ITEM";
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    /**
     * The positions index the current groups, so they must match the list the user tapped;
     * onFailure uses them again for rollback.
     */
    public void toggleItem(int groupPos, int childPos) {
        this.groupPos = groupPos;
        this.childPos = childPos;
        pendingItem = groups.get(groupPos).childItems.get(childPos);
        requestToggle();
    }

    public void requestToggle() {
        try {
            /*
                TX_GB : 거래구분 (1: 등록, 2: 삭제)
             */
            selecting = false;
            // The flag flips before the server answers. A flag of "0" becomes "1", so selecting
            // ends false and TX_GB 2 is sent; a flag of "1" becomes "0", so selecting ends true
            // and TX_GB 1 is sent. An item of neither type keeps its flag and sends TX_GB 1.
            if(pendingItem instanceof BSNS_DSNC_REC) {
                selecting = ((BSNS_DSNC_REC) pendingItem).bsnsDsncBkGb.equals("0");
                ((BSNS_DSNC_REC) pendingItem).bsnsDsncBkGb = selecting ? "1" : "0";
            } else if(pendingItem instanceof BGT_DVSN_REC) {
                selecting = ((BGT_DVSN_REC) pendingItem).bgtDvsnBkGb.equals("0");
                ((BGT_DVSN_REC) pendingItem).bgtDvsnBkGb = selecting ? "1" : "0";
            }
            selecting = !selecting;
            JSONObject object = new ReceiptSubmit();
            object.put("TX_GB", !selecting ? "2" : "1");
            object.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));
            object.put("USER_NO", StateStore.getInstance().getString("USER_ID"));
            object.put("ITEM_CD", itemCode);
            object.put("ENTR_CD", pendingItem.itemNo);
            object.put("ADDN_CD", "");
            // Loading stays shown until onSuccess or onFailure clears it.
            this.mHandleLoading.setValue(true);
            transactionRequester.requestWithSession("BPCD_MBL_P006", object, true);
        } catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onSuccess(String TID, Object object) {
        try {
            this.mHandleLoading.setValue(false);
            if(TID.equals("BPCD_MBL_P006")) {
                // The first addition creates the selected group and posts only ALL_LIST, returning
                // before the BPCD_MBL_P006 event; later additions fall through and post it.
                if(selecting) {
                    selectedItems.add(pendingItem);
                    if(selectedItems.size() == 1) {
                        addSelectedGroup();
                        mHandleError.subtitle = "ALL_LIST";
                        mHandleError.title = "";
                        mErrorLiveData.setValue(mHandleError);
                        return;
                    }
                } else {
                    if (selectedItems.contains(pendingItem)) {
                        selectedItems.remove(pendingItem);
                        // itemSeq is the index set in readArguments, so allItems must still be
                        // that same list for this lookup to reach the item.
                        if(pendingItem instanceof BSNS_DSNC_REC) ((BSNS_DSNC_REC) allItems.get(pendingItem.itemSeq)).bsnsDsncBkGb = "1";
                        else if(pendingItem instanceof BGT_DVSN_REC) ((BGT_DVSN_REC) allItems.get(pendingItem.itemSeq)).bgtDvsnBkGb = "1";
                    }
                    // Outside match mode, removing the last selected item drops the first group,
                    // which is the selected group. Both ALL_LIST and then BPCD_MBL_P006 are
                    // posted.
                    if(!searching && selectedItems.size() == 0) {
                        groups.remove(0);
                        mHandleError.subtitle = "ALL_LIST";
                        mHandleError.title = "";
                        mErrorLiveData.setValue(mHandleError);
                    }
                }
                mHandleError.subtitle = TID;
                mHandleError.title = "";
                mErrorLiveData.setValue(mHandleError);
            }
        } catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onFailure(String TID, Object object) {
        mHandleLoading.setValue(false);

        // The lookup runs before the TID check, so groupPos and childPos must point at an item
        // whenever a failure arrives.
        ChildItem item = groups.get(groupPos).childItems.get(childPos);
        if(TID.equals("BPCD_MBL_P006")) {
            // Flips the flag back to undo the change made in requestToggle, then clears the
            // pending state.
            if(item instanceof BSNS_DSNC_REC) ((BSNS_DSNC_REC) item).bsnsDsncBkGb = ((BSNS_DSNC_REC) item).bsnsDsncBkGb.equals("0") ? "1" : "0";
            else if(item instanceof BGT_DVSN_REC) ((BGT_DVSN_REC) item).bgtDvsnBkGb = ((BGT_DVSN_REC) item).bgtDvsnBkGb.equals("0") ? "1" : "0";
            groupPos = childPos = -1;
            pendingItem = null;
        }
        mHandleError.subtitle = TID;
        // The failure object's text becomes the message for the posted event.
        mHandleError.title = object.toString();
        mErrorLiveData.setValue(mHandleError);
    }

    public void readArguments(Bundle bundle) {
        // Missing strings default to empty.
        itemCode = bundle.getString("ITEM_CD", "");
        itemNo = bundle.getString("ITEM_NO", "");
        itemName = bundle.getString("ITEM_NM", "");
        // When the bundle holds no ALL_LIST entry this is null, so nothing is filled and no event
        // is posted.
        allItems = bundle.getParcelableArrayList("ALL_LIST");
        ChildItem item;
        if(allItems != null) {
            for (int i = 0; i < allItems.size(); i++) {
                item = allItems.get(i);
                // itemSeq records each item's index here, which lets onSuccess find it in allItems
                // later.
                item.itemSeq = i;
                item.checked = false;
                // If several items match, all of them stay checked, but only the last one becomes
                // selectedItem.
                if(item.itemNo.equals(itemNo) && item.getItemName().equals(itemName)) {
                    item.checked = true;
                    selectedItem = item;
                }
                if(item instanceof BSNS_DSNC_REC) {
                    if(((BSNS_DSNC_REC) item).bsnsDsncBkGb.equals("0")) selectedItems.add(item);
                } else if(item instanceof BGT_DVSN_REC) {
                    if(((BGT_DVSN_REC) item).bgtDvsnBkGb.equals("0")) selectedItems.add(item);
                }
            }
            // Posted once the lists are filled, so the screen can build its first list.
            mHandleError.subtitle = "ALL_LIST";
            mHandleError.title = "";
            mErrorLiveData.setValue(mHandleError);
        }
    }
}
