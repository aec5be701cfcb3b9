/*
 * Holds the state of a contact picker for a receipt: the contact list from the server, the subset
 * now shown, and the contacts the user has checked. requestSearch and requestSubmit send requests
 * through TranClient. onSuccess turns the list response into records and restores the checks of
 * contacts already selected. Results and selection changes are announced by filling mHandleError
 * and posting it to mErrorLiveData, with the method name or an action name in subtitle.
 * loadArguments must run first so the card and approval fields are filled before any request.
 */
package app.receipt.contact.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.detail.BpEmployeeList;
import app.receipt.detail.ReceiptBase;
import app.receipt.detail.ReceiptEntry;
import app.receipt.detail.ReceiptListJson;
import app.ui.HangulMatcher;

import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 설명 : 사용자 선택(조회)
 */

public class ReceiptContactViewModel extends BaseViewModel implements TranClient.TranCallback {
    /**
     * Index in selectedContacts of the contact most recently removed by toggleSelection, or -1
     * until one is removed. onSuccess copies it into each selected contact's itemSeq before
     * remapping.
     */
    public int selectedIndex = -1;
    /**
     * The list now shown. filterContacts repoints it at either filteredContacts or searchResults,
     * so it is often the same object as one of them, and toggleSelection's position indexes into
     * it.
     */
    public ArrayList<BP_EMPL_REC> allContacts;
    /**
     * The full list from the last list response.
     */
    public ArrayList<BP_EMPL_REC> filteredContacts;
    public ArrayList<BP_EMPL_REC> selectedContacts;
    public ArrayList<BP_EMPL_REC> searchResults;

    public String corpCode = "", cardNo = "", approvalDate = "", approvalSeq = "", approvalTime = "", approvalNo = "", approvalType = "";
    public String searchWord = "";
    public TranClient apiClient;
    public boolean sending;

    public ReceiptContactViewModel(Application application) {
        super(application);
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        apiClient = new TranClient(getApplication(), this);
        mHandleLoading = new MutableLiveData<>();
        allContacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
        selectedContacts = new ArrayList<>();
        searchResults = new ArrayList<>();
    }

    @Override
    public void onSuccess(final String method, Object obj) {
        try {
            // The loading flag is cleared for every successful method, before the switch runs.
            mHandleLoading.setValue(false);
            switch (method) {
                case "BPCD_MBL_L007":
                    // clear() empties the list objects themselves, which the adapter may still
                    // hold from an earlier filterContacts result, before the fields are repointed
                    // at the parsed list.
                    allContacts.clear();
                    filteredContacts.clear();
                    allContacts = GsonUtil.fromJson(obj, BpEmployeeList.class).bpEmplRecs;
                    for (int j = 0; j < selectedContacts.size(); j++) {
                        selectedContacts.get(j).itemSeq = selectedIndex;
                    }

                    // Each record's itemSeq becomes its index in the new list, and a selected
                    // contact that matches it gets the same index. Selected contacts with no match
                    // keep the selectedIndex value set in the loop above.
                    for (int i = 0; i < allContacts.size(); i++) {
                        allContacts.get(i).itemSeq = i;
                        // On each mismatch the else branch resets checked until a match breaks
                        // out. If the selection is empty, checked keeps whatever the parsed value
                        // was.
                        for (int j = 0; j < selectedContacts.size(); j++) {
                            if (allContacts.get(i).equals(selectedContacts.get(j))) {
                                allContacts.get(i).checked = true;
                                selectedContacts.get(j).itemSeq = allContacts.get(i).itemSeq;
                                break;
                            } else {
                                allContacts.get(i).checked = false;
                            }
                        }
                    }
                    // Both fields now point to the same object until filterContacts runs, so a
                    // change through one is seen through the other.
                    filteredContacts = allContacts;
                    break;
            }

            // Runs for every method, including the submit response, so observers receive the
            // method name in subtitle with an empty title.
            mHandleError.subtitle = method;
            mHandleError.title = "";
            mErrorLiveData.setValue(mHandleError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String method, Object obj) {
    }

    /**
     * position indexes allContacts, the list shown at that moment, and not the full list.
     */
    public void toggleSelection(final int position) {
        BP_EMPL_REC selectedContact = allContacts.get(position);
        selectedContact.checked = !selectedContact.checked;
        String type;
        // Unchecking removes the first equal entry from selectedContacts and records its index in
        // selectedIndex. Checking appends the record itself, so the selection shares objects with
        // the contact list.
        if (!selectedContact.checked) {
            for (int i = 0; i < selectedContacts.size(); i++) {
                if (selectedContacts.get(i).equals(selectedContact)) {
                    selectedIndex = i;
                    selectedContacts.remove(i);
                    break;
                }
            }
            type = "ACTION_REMOVE";
        } else {
            selectedContacts.add(selectedContact);
            type = "ACTION_CREATE";
        }

        mHandleError.title = "";
        mHandleError.subtitle = type;
        // Posts on every toggle; LiveData.setValue must be called on the main thread.
        mErrorLiveData.setValue(this.mHandleError);
    }

    /**
     * Unlike toggleSelection, this removes by position in selectedContacts and posts no event.
     * Every equal entry of allContacts is unchecked before the selected entry is removed.
     */
    public void removeSelectedAt(int position) {
        BP_EMPL_REC selectedContact = selectedContacts.get(position);
        for (BP_EMPL_REC contact : allContacts) {
            if (contact.equals(selectedContact)) {
                contact.checked = false;
            }
        }
        selectedContacts.remove(position);
    }

    public ArrayList<BP_EMPL_REC> filterContacts() {
        // When sending is true, or the word is empty, the full list is shown without local
        // filtering.
        if (searchWord.isEmpty() || sending) {
            allContacts = filteredContacts;
        } else {
            allContacts = filteredContacts;
            // searchResults is reused: each call clears and refills it, so a list returned by an
            // earlier call changes along with it.
            searchResults.clear();
            try {
                for (int i = 0; i < allContacts.size(); i++) {

                    // Each contact is added at most once, trying the name, then the subtitle, then
                    // the division, then the job name. Name and subtitle are lowercased together
                    // with the word, the division is compared as is, and for the job name only the
                    // word is lowercased.
                    if (HangulMatcher.matchesChosung(allContacts.get(i).getItemName().toLowerCase(), searchWord.toLowerCase())) {
                        searchResults.add(allContacts.get(i));
                    } else if (HangulMatcher.matchesChosung(allContacts.get(i).subtitle.toLowerCase(), searchWord.toLowerCase())) {
                        searchResults.add(allContacts.get(i));
                    } else if (allContacts.get(i).dvsnNm != null && !allContacts.get(i).dvsnNm.equals("")
                            && HangulMatcher.matchesChosung(allContacts.get(i).dvsnNm, searchWord)) {
                        searchResults.add(allContacts.get(i));
                    } else if (allContacts.get(i).jbclNm != null && !allContacts.get(i).jbclNm.equals("")) {
                        if (HangulMatcher.matchesChosung(allContacts.get(i).jbclNm, searchWord.toLowerCase())) {
                            searchResults.add(allContacts.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops the scan and keeps the matches gathered so far.
                e.printStackTrace();
            }

            allContacts = searchResults;
        }
        return allContacts;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayList<BP_EMPL_REC> getSelectedContacts() {
        return selectedContacts;
    }

    public void requestSearch() {
        try {
            mHandleLoading.setValue(true);
            JSONObject request = new ReceiptListJson();
            request.put("CARD_CORP_CD", corpCode);
            request.put("CARD_NO", cardNo);
            // INQ_GB is empty for an unfiltered request and "1" when a search word is sent in
            // INQ_WORD.
            request.put("INQ_GB", searchWord.isEmpty() ? "" : "1");
            request.put("INQ_WORD", searchWord);
            apiClient.requestWithSession("BPCD_MBL_L007", request, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestSubmit() {
        mHandleLoading.setValue(true);
        try {
            JSONObject entry = new ReceiptEntry();
            ArrayList<ReceiptBase> contacts = new ArrayList<>();
            entry.put("CARD_CORP_CD", corpCode);
            entry.put("CARD_NO", cardNo);
            // Each selected contact is mapped to a user number, name and phone. Serializing with
            // Gson and parsing the result as a JSONArray turns the list into the RCPT_USER_REC
            // array.
            for (int i = 0; i < selectedContacts.size(); i++) {
                ReceiptBase contact = new ReceiptBase();
                contact.userNo = selectedContacts.get(i).itemNo;
                contact.userName = selectedContacts.get(i).getItemName();
                contact.phoneNo = selectedContacts.get(i).clphNo;
                contacts.add(contact);
            }
            String json = GsonUtil.toJson(contacts);

            entry.put("RCPT_USER_REC", new JSONArray(json));
            entry.put("APV_DT", approvalDate);
            entry.put("APV_GB", approvalType);
            entry.put("APV_SEQ", approvalSeq);
            entry.put("APV_TM", approvalTime);
            entry.put("APV_NO", approvalNo);

            apiClient.requestWithSession("BPCD_MBL_C004", entry, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing keys default to empty strings; a null bundle throws NullPointerException.
     */
    public void loadArguments(Bundle extras) {
        corpCode = extras.getString("CARD_CORP_CD", "");
        cardNo = extras.getString("CARD_NO", "");
        approvalDate = extras.getString("APV_DT", "");
        approvalSeq = extras.getString("APV_SEQ", "");
        approvalTime = extras.getString("APV_TM", "");
        approvalNo = extras.getString("APV_NO", "");
        approvalType = extras.getString("APV_GB", "");
    }

    /**
     * An Enter-key search sets this to true, so filterContacts shows the server's list as
     * returned.
     */
    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
