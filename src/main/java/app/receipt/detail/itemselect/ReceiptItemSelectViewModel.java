/*
 * Backs the item selection list. Items arrive from the BPCD_MBL_L012 transaction, from saved
 * Bundle extras or from setItems, and are sorted into allItems, displayItems and pendingItems;
 * buildGroups then turns these into the ReceiptItemGroup list the screen shows. Selection is kept
 * both in each item's checked flag and in selectedItems, linked through itemSeq, which indexes
 * allItems. A status toggle flips itemNoBkGb locally, sends BPCD_MBL_P006, and on the reply moves
 * the item into or out of the pending group, or flips it back on failure. Every outcome is posted
 * through the shared mHandleError pair, whose subtitle tells the observer what changed.
 */
package app.receipt.detail.itemselect;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.cache.StateStore;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.detail.AcctJson;
import app.receipt.detail.ItemRecList;
import app.receipt.detail.ReceiptSubmit;
import receipt.detail.group.ReceiptItemGroup;
import app.ui.HangulMatcher;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;

import java.util.ArrayList;

public class ReceiptItemSelectViewModel extends BaseViewModel implements TranClient.TranCallback {
    public ArrayList<ReceiptItemGroup> groups;
    /**
     * After a BPCD_MBL_L012 load each item's itemSeq equals its index in allItems;
     * toggleItemSelection and the P006 reply rely on this to index allItems.
     */
    public ArrayList<ITEM_REC> allItems, displayItems;
    /**
     * pendingItems holds items whose itemNoBkGb is "0"; selectedItems entries are matched to
     * allItems by equals, not by identity.
     */
    public ArrayList<ITEM_REC> searchResults, selectedItems, pendingItems;
    public TranClient apiRequester;
    public ITEM_REC selectedItem;
    /**
     * A non-null highItemNo limits the list to children of that parent and turns off the pending
     * group.
     */
    public String cardCorpCode, cardNo, itemCode, searchWord, highItemNo;
    public boolean searching, singleSelect;
    /**
     * Group and child positions of the item whose status toggle is in flight, or -1 when none is.
     */
    public int selectedGroupIndex = -1, selectedChildIndex = -1;
    public int selectedIndex = -1;

    public ReceiptItemSelectViewModel(@NonNull Application application) {
        super(application);

        mHandleError = new TextPair();
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();

        searchWord = "";
        apiRequester = new TranClient(getApplication(), this);
        groups = new ArrayList<>();
        allItems = new ArrayList<>();
        displayItems = new ArrayList<>();
        searchResults = new ArrayList<>();
        selectedItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
    }

    public void setSearching(boolean isSearching) {
        searching = isSearching;
    }
    public void setSearchWord(String word) {
        searchWord = word;
    }
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public ArrayList<ITEM_REC> getAllItems() {
        return allItems;
    }
    public String getItemCode() {
        return itemCode;
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }
    public ArrayList<ITEM_REC> getSelectedItems() {
        return selectedItems;
    }

    public final void addPendingGroup() {
        // 지점조회의 경우, 미처리 비목 그룹 표시 요소 없음
        // 조회된 비목 중 미처리된 것이 있으면 최상단에 미처리된 비목 리스트로 표시
        if (highItemNo == null && TextUtils.isEmpty(searchWord) && pendingItems.size() > 0) {
            // Index 0 keeps the pending group above the main group that addGroup appends.
            ReceiptItemGroup group = new ReceiptItemGroup();

            group.setTitle(mContext.getString(R.string.usage_select_003));
            group.setChildItems(pendingItems);
            groups.add(0, group);
        }
    }
    public final void addGroup(ArrayList<ITEM_REC> items) {
        // A null or empty list adds no group, so groups can end up empty.
        if (items != null && items.size() != 0) {
            ReceiptItemGroup group = new ReceiptItemGroup();

            group.setTitle(mContext.getString(R.string.receipt_search_002));

            group.setChildItems(items);
            groups.add(group);
        }
    }
    public ArrayList<ReceiptItemGroup> buildGroups() {
        // groups is rebuilt from scratch on each call. With searching on and a non-empty word it
        // gets one group of matches; otherwise the pending group, if any, followed by
        // displayItems.
        groups.clear();

        // 조회 여부에 따라 리스트 구성 수정
        if (searching && !TextUtils.isEmpty(searchWord)) {
            // 비목 조회중
            searchResults.clear();

            // An item matches when its name, ERP code or memo, lowercased, matches the lowercased,
            // trimmed word under HangulMatcher.matchesChosung; a null code or memo is skipped.
            for (int i = 0; i < allItems.size(); i++) {
                // 검색어와 일치하는 비목인지 검색
                if (
                    HangulMatcher.matchesChosung(allItems.get(i).getItemName().toLowerCase(), searchWord.toLowerCase().trim()) ||
                    (allItems.get(i).erpCd != null && HangulMatcher.matchesChosung(allItems.get(i).erpCd.toLowerCase(), searchWord.toLowerCase().trim())) ||
                    (allItems.get(i).memo != null && HangulMatcher.matchesChosung(allItems.get(i).memo.toLowerCase(), searchWord.toLowerCase().trim()))
                ) {
                    searchResults.add(allItems.get(i));
                }
            }

            addGroup(searchResults);
        } else {
            addPendingGroup();
            addGroup(displayItems);
        }

        return groups;
    }

    public void removeSelectedAt(int index) {
        // index must be within selectedItems; every allItems entry equal to the removed pick is
        // unchecked before the pick is dropped.
        ITEM_REC item = selectedItems.get(index);

        for (ITEM_REC match : allItems) {
            if (match.equals(item)) {
                match.setChecked(false);
            }
        }

        selectedItems.remove(index);
    }
    public void requestItemList() {
        try {
            AcctJson body = new AcctJson();

            body.put("CARD_CORP_CD", cardCorpCode);
            body.put("CARD_NO", cardNo);
            body.put("ITEM_CD", itemCode);
            // INQ_GB is "2" when the trimmed word is empty and "1" otherwise; for example, a word
            // of two spaces sends "2" with INQ_WORD still holding the spaces.
            body.put("INQ_GB", searchWord.trim().equals("") ? "2" : "1");
            body.put("INQ_WORD", searchWord);

            // Loading is raised only after the body is built, so a failure while building leaves
            // it off and nothing is sent.
            mHandleLoading.setValue(true);

            apiRequester.requestWithSession("BPCD_MBL_L012", body, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getParcelableArrayList("SELECTED_LIST") != null) {
                selectedItems = bundle.getParcelableArrayList("SELECTED_LIST");
            }

            // Picks start at -1, and only those that match an ALL_LIST item below get a real
            // index.
            for (ITEM_REC selectedItem : selectedItems) {
                selectedItem.setItemSeq(-1);
            }

            cardCorpCode = bundle.getString("CARD_CORP_CD");
            cardNo = bundle.getString("CARD_NO");
            itemCode = bundle.getString("ITEM_CD");
            highItemNo = bundle.getString("HIGH_ITEM_NO");
            singleSelect = bundle.getBoolean("IS_SINGLE_SELECT", false);

            ArrayList<ITEM_REC> items = bundle.getParcelableArrayList("ALL_LIST");

            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    // With highItemNo null, the display check below compares against "", so only
                    // items whose highItemNo is "" are displayed.
                    ITEM_REC item = items.get(i);

                    for (int j = 0; j < selectedItems.size(); j++) {
                        // Picks are matched by item number and name, ignoring case; a match takes
                        // the item's itemSeq and checks the item.
                        if (
                            selectedItems.get(j).getItemNo().equalsIgnoreCase(item.getItemNo()) &&
                            selectedItems.get(j).getItemName().equalsIgnoreCase(item.getItemName())
                        ) {
                            selectedItems.get(j).setItemSeq(item.getItemSeq());
                            item.setChecked(true);
                        }
                    }

                    // 현재 선택한 항목에 해당 되는 항목인지 검색
                    if ((highItemNo == null ? "" : highItemNo).equals(item.highItemNo)) {
                        // 검색된 결과에 포함되도록 처리
                        displayItems.add(item);
                    }

                    // Every saved item goes into allItems in saved order, whether displayed or
                    // not.
                    allItems.add(item);
                }

                // NOTIFY_SUB_LIST is posted only when ALL_LIST had at least one item.
                mHandleError.setTitle("");
                mHandleError.setSubtitle("NOTIFY_SUB_LIST");
                mErrorLiveData.setValue(mHandleError);
            }
        }
    }
    public void setItems(ArrayList<ITEM_REC> items, ArrayList<ITEM_REC> foundItems) {
        allItems.clear();
        pendingItems.clear();
        displayItems.clear();
        selectedItems.clear();

        // After the old lists are cleared, allItems and selectedItems refer to the caller's lists,
        // so later changes here act on those lists.
        allItems = items;
        selectedItems = foundItems;

        for (ITEM_REC item : allItems) {
            // Each item is first unchecked, then checked again if it equals a pick, which also
            // takes the item's itemSeq.
            item.setChecked(false);

            for (ITEM_REC found : selectedItems) {
                if (found.equals(item)) {
                    item.setChecked(true);
                    found.setItemSeq(item.getItemSeq());
                    break;
                }
            }

            // 지점조회, 하위분류가 있으면 목록에 추가하지않고 스킵
            if (highItemNo != null || !item.highItemNo.equals("")) {
                // 현재 선택한 항목에 해당 되는 항목인지 검색
                if (highItemNo != null && highItemNo.equals(item.highItemNo)) {
                    // 검색된 결과에 포함되도록 처리
                    displayItems.add(item);
                }
            } else {
                // Reached only with no parent filter and an item whose highItemNo is "".
                displayItems.add(item);
            }

            // Pending items are collected only when there is no parent filter.
            if (highItemNo == null && item.itemNoBkGb.equals("0")) {
                pendingItems.add(item);
            }
        }

        mHandleError.setTitle("");
        mHandleError.setSubtitle("BPCD_MBL_L012");
        mErrorLiveData.setValue(mHandleError);
    }

    public void requestStatusToggle() {
        try {
            ReceiptSubmit payload = new ReceiptSubmit();

            // beginStatusToggle has already flipped the status, so this sends the new state: "1"
            // when it is now "0", "2" otherwise.
            payload.put("TX_GB", selectedItem.getItemNoBkGb().equals("0") ? "1" : "2");
            payload.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));
            payload.put("USER_NO", StateStore.getInstance().getString("USER_ID"));

            payload.put("ITEM_CD", itemCode);
            payload.put("ENTR_CD", selectedItem.getItemNo());
            payload.put("ADDN_CD", "");

            mHandleLoading.setValue(true);

            apiRequester.requestWithSession("BPCD_MBL_P006", payload, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the positions so onFailure can find and revert the item, flips itemNoBkGb between
     * "0" and "1" before the server replies, then sends the request.
     */
    public void beginStatusToggle(int groupIndex, int childIndex) {
        selectedGroupIndex = groupIndex;
        selectedChildIndex = childIndex;

        selectedItem = (ITEM_REC)groups.get(groupIndex).getChildItems().get(childIndex);

        selectedItem.setItemNoBkGb(selectedItem.getItemNoBkGb().equals("0") ? "1" : "0");

        requestStatusToggle();
    }
    public void toggleItemSelection(int groupIndex, int childIndex) {
        ITEM_REC target = (ITEM_REC)groups.get(groupIndex).getChildItems().get(childIndex);

        // 단일 선택항목일 경우 기존 선택 항목 해제
        if (singleSelect && selectedItems.size() > 0) {
            // In single-select mode the previous pick is unchecked in allItems and dropped before
            // the new target is checked.
            for (ITEM_REC match : allItems) {
                if (match.equals(selectedItems.get(0))) {
                    match.setChecked(false);
                    break;
                }
            }

            selectedItems.remove(0);
        }

        // Single-select always checks the target, so tapping the current pick keeps it selected;
        // multi-select flips it.
        if (singleSelect) {
            target.setChecked(true);
        } else {
            target.setChecked(!target.isChecked());
        }

        // 기존 그룹 리스트 갱신
        allItems.get(target.getItemSeq()).setChecked(target.isChecked());

        // The allItems update just above needs the target's itemSeq to be a valid index into
        // allItems.
        TextPair pair = mHandleError;

        // Without a parent filter, a multi-select pick posts CREATE_SELECTED_ITEM_VIEW and an
        // unpick posts REMOVE_SELECTED_ITEM_VIEW; every other case posts SELECTED_ITEM.
        if (singleSelect) {
            selectedItems.add(target);
            pair.setSubtitle("SELECTED_ITEM");
        } else {
            if (target.isChecked()) {
                selectedItems.add(target);

                if (highItemNo == null) {
                    pair.setSubtitle("CREATE_SELECTED_ITEM_VIEW");
                } else {
                    pair.setSubtitle("SELECTED_ITEM");
                }
            } else {
                // 지점 목록 선택 해제 시 listview 삭제 처리
                if (highItemNo == null) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (selectedItems.get(i).equals(target)) {
                            // selectedIndex tells the observer which entry was removed; if no pick
                            // equals the target, it keeps its old value.
                            selectedIndex = i;
                            selectedItems.remove(i);
                            break;
                        }
                    }

                    pair.setSubtitle("REMOVE_SELECTED_ITEM_VIEW");
                } else {
                    // 선택한 비목 리스트 rebind
                    selectedItems.remove(target);

                    pair.setSubtitle("SELECTED_ITEM");
                }
            }
        }

        pair.setTitle("");
        mErrorLiveData.setValue(pair);
    }

    @Override
    public void onSuccess(String tran, Object result) {
        try {
            mHandleLoading.setValue(false);

            if (tran.equals("BPCD_MBL_L012")) {
                // A list load resets every list and groups, then numbers items in server order
                // through itemSeq.
                allItems.clear();
                displayItems.clear();
                pendingItems.clear();
                groups.clear();

                ItemRecList list = GsonUtil.fromJson(result, ItemRecList.class);

                for (int i = 0; i < list.itemRecs.size(); i++) {
                    ITEM_REC item = list.itemRecs.get(i);

                    item.setItemSeq(i);

                    // Each pick equal to a loaded item takes its itemSeq and checks the item.
                    for (ChildItem selectedItem : selectedItems) {
                        if (item.equals(selectedItem)) {
                            selectedItem.setItemSeq(item.getItemSeq());
                            item.setChecked(true);
                        }
                    }

                    // 지점조회이면서 하위분류가 있는 항목이면 목록에 추가하지않고 스킵
                    // 조회 상태면 지점조회 통과
                    // 지점조회가 아니면 그대로 통과
                    if (item.highItemNo.equals("") || !searchWord.equals("")) {
                        // Added when the item is top-level, or whenever a search word is set,
                        // whatever its parent.
                        displayItems.add(item);
                    }

                    // Unlike setItems, this collects pending items whatever the parent filter.
                    if (item.itemNoBkGb.equals("0")) {
                        pendingItems.add(item);
                    }

                    allItems.add(item);
                }
            } else if (tran.equals("BPCD_MBL_P006")) {
                // The status was already flipped in beginStatusToggle, so "0" here means the item
                // now joins pendingItems.
                if (selectedItem.getItemNoBkGb().equals("0")) {
                    pendingItems.add(selectedItem);

                    // The group is created only when the pending list goes from empty to one
                    // entry. It is inserted ahead of the existing groups.
                    if (pendingItems.size() == 1) {
                        addPendingGroup();
                    }
                } else if (pendingItems.contains(selectedItem)) {
                    // The loop only locates the entry, removes it and breaks at once, so the list
                    // is not walked again after the removal.
                    for (ITEM_REC pending : pendingItems) {
                        if (pending.equals(selectedItem)) {
                            pendingItems.remove(selectedItem);

                            if (singleSelect) {
                                // In single-select mode the allItems entry at the item's itemSeq
                                // is also set to "1".
                                allItems.get(selectedItem.getItemSeq()).itemNoBkGb = "1";
                            }

                            break;
                        }
                    }
                }

                // When pendingItems becomes empty and the pending group would have been shown, the
                // first group is removed, where addPendingGroup inserted it.
                if (highItemNo == null && TextUtils.isEmpty(searchWord) && pendingItems.size() == 0) {
                    groups.remove(0);
                }

                // Clearing the positions marks the toggle as finished.
                selectedGroupIndex = -1;
                selectedChildIndex = -1;
                selectedItem = null;
            }

            // Both transactions post the subtitle BPCD_MBL_P006 with an empty title.
            mHandleError.setSubtitle("BPCD_MBL_P006");
            mHandleError.setTitle("");

            mErrorLiveData.setValue(mHandleError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(String tran, Object result) {
        mHandleLoading.setValue(false);

        if (tran.equals("BPCD_MBL_P006")) {
            // A failed toggle is undone by flipping the item at the recorded positions back; for
            // example, an item flipped to "0" returns to "1".
            ITEM_REC item = (ITEM_REC)groups.get(selectedGroupIndex).getChildItems().get(selectedChildIndex);

            item.setItemNoBkGb(item.getItemNoBkGb().equals("0") ? "1" : "0");

            selectedGroupIndex = -1;
            selectedChildIndex = -1;
            selectedItem = null;
        }

        mHandleError.setSubtitle(tran);
        // The title carries the error text, which lets observers tell a failure from a success.
        mHandleError.setTitle(result.toString());

        mErrorLiveData.setValue(mHandleError);
    }
}
