/*
 * Loads, filters and tracks the selection for the item-picker screen. Items come either from the
 * Bundle's LIST_ITEM parcelables or, when API_KEY is given, from one of four session requests sent
 * through TranClient, whose replies land in onSuccess or onFailure. Each outcome is reported by
 * filling the shared mHandleError pair and posting it to mErrorLiveData. The subtitle names the
 * event (LIST_ITEM, SELECTED_ITEM or an API id), and the title carries error text or is empty.
 * getFilteredGroups rebuilds the display group from items and searchKeyword, while selectItem and
 * toggleChild keep the selection and its number and name.
 */
package app.receipt.detail.content;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.detail.ApiItemList;
import app.receipt.detail.ApiJson;
import app.receipt.detail.BpAddnList;
import app.receipt.detail.BpDivisionList;
import app.receipt.detail.CarManagementList;
import app.receipt.detail.DivisionJson;
import app.receipt.detail.EmployeeJson;
import app.receipt.detail.ItemJson;
import receipt.detail.group.ReceiptItemGroup;
import app.ui.HangulMatcher;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.CAR_MAGR_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;

import java.util.ArrayList;

public class ContentSelectionViewModel extends BaseViewModel implements TranClient.TranCallback {
    /**
     * Reused by getFilteredGroups and cleared on each keyword search. The group built from it
     * holds this same list, so clearing it changes that group too.
     */
    public ArrayList<ChildItem> filteredItems;
    /**
     * An empty keyword means no filter.
     */
    public String searchKeyword = "";
    /**
     * Created with this object as its callback, so replies come back to onSuccess or onFailure.
     */
    public TranClient apiClient;
    /**
     * getFilteredGroups clears this list and adds at most one group. The positions given to
     * selectItem and toggleChild index into it.
     */
    public ArrayList<ReceiptItemGroup> groups;
    /**
     * Full unfiltered list. loadArguments replaces it with the Bundle list, and each successful
     * reply refills it in place.
     */
    public ArrayList<ChildItem> items;
    public ChildItem selectedItem;
    /**
     * Number and name of the selection. They are seeded from the Bundle and compared with incoming
     * items to restore the check mark, and set to empty strings when the selection is toggled off.
     */
    public String itemNo;
    public String itemName;

    /**
     * Inquiry mode sent to the server. In mode "1", requestData sends searchKeyword as INQ_WORD;
     * onSuccess then switches to "2" with an empty word.
     */
    public String inqGb;
    public String inqWord;
    public String apiKey;

    public String cardCorpCode;
    public String cardNo;
    public String apiItemGb;

    /**
     * The error pair and live data are created here, so they exist before loadArguments or a reply
     * posts to them.
     */
    public ContentSelectionViewModel(Application application) {
        super(application);
        mHandleError = new TextPair();
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();
        apiClient = new TranClient(getApplication(), this);
        this.groups = new ArrayList<>();
        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
    }

    public void setInqGb(String inqGb) {
        this.inqGb = inqGb;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public ChildItem getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * A null or empty list adds nothing, so a search with no hits leaves groups empty and no
     * header shows. The group holds the given list reference itself.
     */
    public final void addGroup(ArrayList<? extends ChildItem> items) {
        if (items != null && items.size() != 0) {
            ReceiptItemGroup group = new ReceiptItemGroup();
            group.title = this.mContext.getString(R.string.receipt_search_002);
            group.childItems = items;
            this.groups.add(group);
        }
    }

    /**
     * Returns the same groups object every time, after clearing and refilling it.
     */
    public ArrayList<ReceiptItemGroup> getFilteredGroups() {
        this.groups.clear();
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            this.filteredItems.clear();
            for (int idx = 0; idx < this.items.size(); idx++) {
                ChildItem listItem = this.items.get(idx);
                // An item matches when HangulMatcher.matchesChosung accepts the lower-cased,
                // trimmed keyword against its lower-cased name; car records may also match on item
                // number or car name. Only the matching uses the trimmed keyword, so a keyword of
                // spaces still takes this branch.
                if (HangulMatcher.matchesChosung(this.items.get(idx).getItemName().toLowerCase(), this.searchKeyword.toLowerCase().trim())
                        || (listItem instanceof CAR_MAGR_REC
                        && (HangulMatcher.matchesChosung(listItem.itemNo.toLowerCase(), this.searchKeyword.toLowerCase().trim())
                        || HangulMatcher.matchesChosung(((CAR_MAGR_REC) listItem).getCarName().toLowerCase(), this.searchKeyword.toLowerCase().trim())))) {
                    this.filteredItems.add(listItem);
                }
            }
            addGroup(this.filteredItems);
        } else {
            addGroup(this.items);
        }
        return this.groups;
    }

    /**
     * Unchecks the previous selection first, so only one item is checked through this path. It
     * then stores the new item's number and name and posts SELECTED_ITEM.
     */
    public void selectItem(int groupPosition, int childPosition) {
        if (this.selectedItem != null) {
            this.selectedItem.checked = false;
        }
        // Positions must come from the list built by the latest getFilteredGroups call.
        ChildItem selectedItem = this.groups.get(groupPosition).childItems.get(childPosition);
        selectedItem.checked = true;
        this.selectedItem = selectedItem;
        this.itemNo = this.selectedItem.itemNo;
        this.itemName = this.selectedItem.getItemName();
        this.mHandleError.subtitle = "SELECTED_ITEM";
        this.mHandleError.title = "";
        this.mErrorLiveData.setValue(this.mHandleError);
    }

    /** Selects the tapped item, or clears the selection when the selected item is tapped again. */
    public void toggleChild(int groupPosition, int childPosition) {
        ChildItem item = this.groups.get(groupPosition).childItems.get(childPosition);
        // Identity comparison: tapping the selected object again clears the selection, empties the
        // stored number and name, and posts SELECTED_ITEM.
        if (item == this.selectedItem) {
            item.checked = false;
            this.selectedItem = null;
            this.itemNo = "";
            this.itemName = "";
            this.mHandleError.subtitle = "SELECTED_ITEM";
            this.mHandleError.title = "";
            this.mErrorLiveData.setValue(this.mHandleError);
        } else {
            selectItem(groupPosition, childPosition);
        }
    }

    /**
     * Builds the request for one of four API ids and sends it with the session. An unknown id
     * sends nothing and leaves loading untouched. Exceptions, such as from a null inqGb or apiKey,
     * are caught and printed, and nothing is posted to observers.
     */
    public void requestData(final String apiKey) {
        try {
            // Search mode: the typed keyword replaces inqWord for this request.
            if (inqGb.equals("1")) {
                inqWord = searchKeyword;
            }

            switch (apiKey) {
                case "BPCD_MBL_L008":
                    EmployeeJson jsonRequest = new EmployeeJson();
                    jsonRequest.put("CARD_CORP_CD", this.cardCorpCode);
                    jsonRequest.put("CARD_NO", this.cardNo);
                    jsonRequest.put("INQ_GB", this.inqGb);
                    jsonRequest.put("INQ_WORD", this.inqWord);
                    // Loading is shown just before the call, and onSuccess hides it.
                    mHandleLoading.setValue(true);
                    apiClient.requestWithSession("BPCD_MBL_L008", jsonRequest, true);
                    break;
                case "BPCD_MBL_L009":
                    DivisionJson dpJsonRequest = new DivisionJson();
                    dpJsonRequest.put("CARD_CORP_CD", this.cardCorpCode);
                    dpJsonRequest.put("CARD_NO", this.cardNo);
                    dpJsonRequest.put("INQ_GB", this.inqGb);
                    dpJsonRequest.put("INQ_WORD", this.inqWord);
                    mHandleLoading.setValue(true);
                    apiClient.requestWithSession("BPCD_MBL_L009", dpJsonRequest, true);
                    break;
                case "BPCD_MBL_L013":
                    ItemJson itemJson = new ItemJson();
                    itemJson.put("CARD_CORP_CD", this.cardCorpCode);
                    itemJson.put("CARD_NO", this.cardNo);
                    // Only this request also sends API_ITEM_GB.
                    itemJson.put("API_ITEM_GB", this.apiItemGb);
                    itemJson.put("INQ_GB", this.inqGb);
                    itemJson.put("INQ_WORD", this.inqWord);
                    mHandleLoading.setValue(true);
                    apiClient.requestWithSession("BPCD_MBL_L013", itemJson, true);
                    break;
                case "BPCD_MBL_L014":
                    ApiJson v1ApiAthApiRequestDataJson = new ApiJson();
                    v1ApiAthApiRequestDataJson.put("CARD_CORP_CD", this.cardCorpCode);
                    v1ApiAthApiRequestDataJson.put("CARD_NO", this.cardNo);
                    v1ApiAthApiRequestDataJson.put("INQ_GB", this.inqGb);
                    v1ApiAthApiRequestDataJson.put("INQ_WORD", this.inqWord);
                    mHandleLoading.setValue(true);
                    apiClient.requestWithSession("BPCD_MBL_L014", v1ApiAthApiRequestDataJson, true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces items with the reply's records for apiId and numbers them in itemSeq. It re-checks
     * any item whose number and name equal the stored selection, then posts apiId as the event.
     */
    @Override
    public void onSuccess(String apiId, Object response) {
        try {
            this.mHandleLoading.setValue(false);
            // Cleared before parsing, so a reply whose id is not in the switch leaves the list
            // empty.
            this.items.clear();
            // A search reply ends search mode, so later requests go back to mode "2" with an empty
            // word.
            if (inqGb.equals("1")) {
                inqGb = "2";
                inqWord = "";
            }

            CarManagementList v1ApiAthApiResponseData;
            ApiItemList apiItemList;
            BpDivisionList bpDivisionList;
            BpAddnList bpAddnList;
            switch (apiId) {
                case "BPCD_MBL_L008": {
                    // L008 replies are parsed as division lists. The loop below copies each
                    // record's bpDvsnNm into itemName.
                    bpDivisionList = GsonUtil.fromJson(response, BpDivisionList.class);
                    this.items.addAll(bpDivisionList.bpDvsnRecs);
                    break;
                }
                case "BPCD_MBL_L009": {
                    bpAddnList = GsonUtil.fromJson(response, BpAddnList.class);
                    this.items.addAll(bpAddnList.bpAddnRecs);
                    break;
                }
                case "BPCD_MBL_L013": {
                    apiItemList = GsonUtil.fromJson(response, ApiItemList.class);
                    this.items.addAll(apiItemList.apiItemRecs);
                    break;
                }
                case "BPCD_MBL_L014": {
                    v1ApiAthApiResponseData = GsonUtil.fromJson(response, CarManagementList.class);
                    this.items.addAll(v1ApiAthApiResponseData.carMagrRecs);
                    break;
                }
            }

            for (int idx = 0; idx < this.items.size(); idx++) {
                ChildItem item = this.items.get(idx);
                // itemSeq becomes the record's index in this reply; for example, the third record
                // gets 2.
                item.itemSeq = idx;

                if (apiId.equals("BPCD_MBL_L008")) {
                    item.itemName = ((BP_DVSN_REC) this.items.get(idx)).bpDvsnNm;
                }

                // The stored itemNo and itemName must be non-null, which loadArguments ensures
                // with empty defaults. Every matching item is checked, but selectedItem ends up as
                // the last match.
                if (this.itemNo.equals(item.itemNo) && this.itemName.equals(item.getItemName())) {
                    item.checked = true;
                    this.selectedItem = item;
                }
            }
            this.mHandleError.subtitle = apiId;
            this.mHandleError.title = "";
            this.mErrorLiveData.setValue(this.mHandleError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts apiId with the response's text as the title. response must be non-null, because
     * toString is called on it.
     */
    @Override
    public void onFailure(String apiId, Object response) {
        this.mHandleError.subtitle = apiId;
        this.mHandleError.title = response.toString();
        this.mErrorLiveData.setValue(this.mHandleError);
    }

    /**
     * A non-empty API_KEY means the list comes from the server; otherwise the Bundle's LIST_ITEM
     * is used directly. A null Bundle does nothing, and itemNo and itemName stay null.
     */
    public void loadArguments(Bundle bundle) {
        if (bundle != null) {
            this.itemNo = bundle.getString("ITEM_NO", "");
            this.itemName = bundle.getString("ITEM_NM", "");
            String CREATE_DOCUMENT = bundle.getString("CREATE_DOCUMENT");

            if (!bundle.getString("API_KEY", "").equals("")) {
                this.cardCorpCode = bundle.getString("CARD_CORP_CD", "");
                this.cardNo = bundle.getString("CARD_NO", "");
                this.apiItemGb = bundle.getString("API_ITEM_GB", "");
                // Mode defaults to "2" when INQ_GB is absent.
                this.inqGb = bundle.getString("INQ_GB", "2");
                this.inqWord = bundle.getString("INQ_WORD", "");
                this.apiKey = bundle.getString("API_KEY", "");

                requestData(this.apiKey);
            } else {
                // The Bundle list replaces items outright. LIST_ITEM must be present, because its
                // size is read next.
                this.items = bundle.getParcelableArrayList("LIST_ITEM");
                for (int i = 0; i < this.items.size(); i++) {
                    ChildItem item = this.items.get(i);
                    item.itemSeq = i;

                    // When CREATE_DOCUMENT is "Y", an item must match both number and name;
                    // otherwise the number alone decides. For example, two items numbered 10 with
                    // different names are both checked when it is not "Y", and the later one
                    // becomes selectedItem.
                    if (CREATE_DOCUMENT != null && CREATE_DOCUMENT.equals("Y")) {
                        if (item.itemNo.equals(this.itemNo) && item.getItemName().equals(this.itemName)) {
                            item.checked = true;
                            this.selectedItem = item;
                        }
                    } else {
                        if (item.itemNo.equals(this.itemNo)) {
                            item.checked = true;
                            this.selectedItem = item;
                        }
                    }
                }
                // LIST_ITEM tells observers that the local list is ready; no request is made on
                // this path.
                this.mHandleError.subtitle = "LIST_ITEM";
                this.mHandleError.title = "";
                this.mErrorLiveData.setValue(this.mHandleError);
            }
        }
    }
}
