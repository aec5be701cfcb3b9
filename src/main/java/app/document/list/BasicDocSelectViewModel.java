/*
 * Keeps the basic document list for a selection screen, filters it by a text query and lets the
 * user toggle documents. The selection is kept as ExtraAPPR_DOCU_REC copies that can be restored
 * from a Bundle. search sends the BPCD_MBL_L017 request. onSuccess replaces allDocs with the
 * reply, records each document's position and checks those whose basicDocuNo is in selectedItems,
 * then posts mHandleError to mErrorLiveData with the transaction code as subtitle. getDocs returns
 * the whole list, or a freshly filtered one when a query is set. toggleSelection indexes into that
 * same view, so the query must match the list the index came from.
 */
package app.document.list;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.approval.ApprovalUpdateJson;
import app.approval.BasicDocumentList;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.ui.HangulMatcher;

import com.telvavia.bizplay.model.document.L017_RES_BASIC_DOCU_REC;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;

import java.util.ArrayList;

import org.json.JSONObject;

public class BasicDocSelectViewModel extends BaseViewModel implements TranClient.TranCallback {

    // Raw documents which come from the server
    public ArrayList<L017_RES_BASIC_DOCU_REC> allDocs;

    // Documents matching the search query
    public ArrayList<L017_RES_BASIC_DOCU_REC> filteredDocs;

    // Selected items
    public ArrayList<ExtraAPPR_DOCU_REC> selectedItems;

    // Request client
    public TranClient requestManager;

    // Search query if any
    public String query;

    public BasicDocSelectViewModel(Application application) {
        super(application);

        // Creates the lists and LiveData but sends no request, so callers start loading with
        // search.
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        requestManager = new TranClient(getApplication(), this);
        allDocs = new ArrayList<>();
        selectedItems = new ArrayList<>();
        filteredDocs = new ArrayList<>();
    }

    @Override
    public void onSuccess(String tranCode, Object object) {

        try {
            // Loading is turned off before parsing, so it clears even if the parse below throws.
            mHandleLoading.setValue(false);
            switch (tranCode) {
                case "BPCD_MBL_L017":
                    ///////////////////////////////////////////////////////////////////////////////////////////////////
                    //  Update the list of documents
                    ///////////////////////////////////////////////////////////////////////////////////////////////////
                    allDocs.clear();
                    BasicDocumentList basicDocumentList = GsonUtil.fromJson(object, BasicDocumentList.class);
                    // The reply's own list replaces allDocs, so a filtered list returned earlier
                    // shows old items until getDocs runs again.
                    allDocs = basicDocumentList.basicDocuments;

                    for (int i = 0; i < allDocs.size(); i++) {
                        L017_RES_BASIC_DOCU_REC dr = allDocs.get(i);
                        // position is the index in the full list. It stays valid for filtered
                        // items, because filterDocs keeps references to these same objects.
                        dr.position = i;
                        for (int j = 0; j < getSelectedItems().size(); j++) {
                            ExtraAPPR_DOCU_REC edr = selectedItems.get(j);
                            // Matching is by basicDocuNo only, and break stops at the first
                            // selected item with that number.
                            if (dr.basicDocuNo.equals(edr.basicDocuNo)) {
                                dr.checked = true;
                                break;
                            }
                        }
                    }

                    // The shared mHandleError is reused and posted again. Its subtitle carries
                    // BPCD_MBL_L017, so an observer can tell this post from the ITEM_CLICKED post
                    // made by toggleSelection.
                    mHandleError.title = "";
                    mHandleError.subtitle = tranCode;
                    mErrorLiveData.setValue(mHandleError);
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(String key, Object object) {

    }

    public ArrayList<L017_RES_BASIC_DOCU_REC> getDocs() {

        // A null or empty query returns the full list, creating it if it is null. A
        // whitespace-only query is not empty here, so it goes through filterDocs, where trim
        // leaves an empty string to match against.
        if (query == null || query.isEmpty()) {
            if (allDocs == null) {
                allDocs = new ArrayList<>();
            }
            return allDocs;
        }

        // Rebuilt on every call with a query, so each call is a full pass over allDocs;
        // toggleSelection calls getDocs five times per click.
        filterDocs();
        return filteredDocs;
    }

    public void filterDocs() {

        // The same filteredDocs instance is cleared and refilled, so any list returned earlier
        // changes along with it.
        filteredDocs.clear();

        for (int i = 0; i < allDocs.size(); i++) {
            L017_RES_BASIC_DOCU_REC dr = allDocs.get(i);
            // Name and query are both lowercased, but only the query is trimmed, before
            // HangulMatcher.matchesChosung decides the match.
            if (HangulMatcher.matchesChosung(dr.basicDocuName.toLowerCase(), query.toLowerCase().trim())) {
                filteredDocs.add(dr);
            }
        }
    }

    public ArrayList<ExtraAPPR_DOCU_REC> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        return selectedItems;
    }

    public void restoreState(Bundle stateBundle) {

        // A null bundle leaves the current selection as it is.
        if (stateBundle != null) {
            // A missing key yields null; getSelectedItems then recreates an empty list, since
            // toggleSelection uses the field directly.
            selectedItems = stateBundle.getParcelableArrayList("L017_RES_BASIC_SELECTED");
            getSelectedItems();
        }
    }

    /**
     * Requests the basic document list for the given inquiry type and word.
     */
    public void search(String INQ_GB, String INQ_WORD) {

        try {
            mHandleLoading.setValue(true);
            JSONObject jObj = new ApprovalUpdateJson();
            jObj.put("INQ_GB", INQ_GB);
            jObj.put("INQ_WORD", INQ_WORD);
            jObj.put("START_DT", "");
            jObj.put("END_DT", "");
            requestManager.requestWithSession("BPCD_MBL_L017", jObj, true);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * index refers to the list getDocs returns now, which is the filtered list when a query is
     * set.
     */
    public void toggleSelection(int index) {

        L017_RES_BASIC_DOCU_REC dr = getDocs().get(index);

        // selectedItems holds new copies, not the documents themselves, so the remove below finds
        // its entry through ExtraAPPR_DOCU_REC's equals.
        ExtraAPPR_DOCU_REC edr = new ExtraAPPR_DOCU_REC();
        edr.basicDocuNo = getDocs().get(index).basicDocuNo;
        edr.basicDocuName = getDocs().get(index).basicDocuName;
        edr.checked = getDocs().get(index).checked;
        edr.apprSeqNo = getDocs().get(index).apprSeqNo;

        // The branch follows the flag before the toggle. A checked document is unchecked and its
        // copy removed; an unchecked one is checked and its copy appended.
        if (edr.checked) {
            selectedItems.remove(edr);
            dr.checked = false;
            edr.checked = false;
        }
        else {
            dr.checked = true;
            edr.checked = true;
            selectedItems.add(edr);
        }

        // Posts the shared mHandleError again with subtitle ITEM_CLICKED so observers can react
        // after the toggle.
        mHandleError.title = "";
        mHandleError.subtitle = "ITEM_CLICKED";

        mErrorLiveData.setValue(mHandleError);
    }
}
