/*
 * Loads the customer's accounts from the server, filters them locally by a search string and
 * toggles their checked state. It keeps three lists: all accounts, checked accounts and the
 * current search results. refreshGroups rebuilds displayGroups from these lists. Each finished
 * request or search ends by posting one reused TextPair to mErrorLiveData, with an empty title on
 * success, and the screen observes it to redraw. setCardInfo must be called before
 * requestAccounts, which reads the card accessor; server replies arrive through onSuccess and
 * onFailure as TranClient's callback.
 */
package receipt.payacct.select;

import android.app.Application;

import b.h.l.f_2;
import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.form.state.ApprovalData;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.net.service.TranClient.TranCallback;
import app.network.api.GsonUtil;
import app.receipt.detail.CustAcctList;
import app.receipt.detail.CustomerJson;
import app.receipt.detail.ReceiptSubmit;
import app.ui.HangulMatcher;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcctSelectViewModel extends BaseViewModel implements TranCallback {

    /**
     * The adapter holds this same list, and refreshGroups clears and refills it in place.
     */
    public ArrayList<ReceiptItemGroup> displayGroups;
    public ArrayList<L011_RES_CUST_ACCT_REC> accounts;
    /**
     * Holds the records with checkState "0". It is rebuilt on each account load and updated after
     * each successful toggle.
     */
    public ArrayList<L011_RES_CUST_ACCT_REC> checkedAccts;
    public L011_RES_CUST_ACCT_REC selectedAcct;
    /**
     * The record whose toggle request is in flight; onSuccess flips its state.
     */
    public L011_RES_CUST_ACCT_REC pendingAcct;
    public ArrayList<L011_RES_CUST_ACCT_REC> searchResults;
    public ApprovalData approvalData;
    public String itemCode;
    public String procUserNo;
    /**
     * Raw, untrimmed text of the last search. An empty value means no filter and lets the checked
     * group show.
     */
    public String searchQuery = "";
    public String[] custNos;

    public TranClient tranClient = new TranClient(getApplication(), this);

    public AcctSelectViewModel(Application application) {
        super(application);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        displayGroups = new ArrayList<>();
        accounts = new ArrayList<>();
        checkedAccts = new ArrayList<>();
        searchResults = new ArrayList<>();
    }

    public void setCardInfo(ApprovalData approvalData) {
        this.approvalData = approvalData;
    }

    public void setCustNos(String[] custNos) {
        this.custNos = custNos;
    }

    public void setSelectedAcct(L011_RES_CUST_ACCT_REC acct) {
        this.selectedAcct = acct;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setProcUserNo(String text) {
        this.procUserNo = text;
    }

    public ArrayList<ReceiptItemGroup> getDisplayGroups() {
        return displayGroups;
    }

    /** Results of the account requests: TextPair, empty title = success, subtitle = transaction id. */
    public MutableLiveData<TextPair> getAcctListLiveData() {
        return (MutableLiveData<TextPair>) mErrorLiveData;
    }

    public L011_RES_CUST_ACCT_REC getSelectedAcct() {
        return selectedAcct;
    }

    // BPCD_MBL_L011 : 고객 계좌 정보 조회
    public void requestAccounts() {
        try {
            mHandleLoading.setValue(true);

            JSONObject payLoad = new CustomerJson();

            payLoad.put("CARD_CORP_CD", approvalData.accessor.getCardCorpCd());
            payLoad.put("CARD_NO", approvalData.accessor.getCardNo());
            // A null procUserNo is sent as an empty string, and a null custNos sends an empty
            // BP_CUST_REC array.
            payLoad.put("PROC_USER_NO", procUserNo == null ? "" : procUserNo);

            JSONArray customerArray = new JSONArray();
            if (custNos != null) {
                for (String custNo : custNos) {
                    JSONObject customerJSONObject = new JSONObject();
                    customerJSONObject.put("BP_CUST_NO", custNo);
                    customerArray.put(customerJSONObject);
                }
            }
            payLoad.put("BP_CUST_REC", customerArray);

            tranClient.requestWithSession("BPCD_MBL_L011", payLoad, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 조회된 계좌 목록에서 검색어로 로컬 검색
    public void searchAccounts(String query) {
        searchResults.clear();
        searchQuery = query;
        ArrayList<L011_RES_CUST_ACCT_REC> sourceList;
        // Emptiness is tested before trimming. A query of only spaces therefore runs the matcher
        // with an empty query, while searchQuery keeps the spaces.
        if (query.isEmpty()) {
            sourceList = accounts;
        } else {
            query = query.toLowerCase().trim();
            for (int i = 0; i < accounts.size(); i++) {
                L011_RES_CUST_ACCT_REC account = accounts.get(i);
                // Accounts are matched against the same label the adapter shows, so code "1" is
                // found by its localized text rather than by "1".
                String temp = account.payAcctType;
                if(account.payAcctType.equals("1")){
                    temp = mContext.getResources().getString(R.string.pay_acct_01);
                }else if(account.payAcctType.equals("2")){
                    temp = mContext.getResources().getString(R.string.pay_acct_02);
                }else if(account.payAcctType.equals("3")){
                    temp = mContext.getResources().getString(R.string.pay_acct_03);
                }
                // Only the from-text clause needs a non-empty getEntrFrText(); the other fields
                // are matched regardless.
                if ((!account.getEntrFrText().isEmpty() && HangulMatcher.matchesChosung(account.getEntrFrText().toLowerCase(), query))
                        || HangulMatcher.matchesChosung(temp.toLowerCase(), query)
                        || HangulMatcher.matchesChosung(account.entrText.toLowerCase(), query)
                        || HangulMatcher.matchesChosung(f_2.i(account.entrCd).toLowerCase(), query)) {
                    searchResults.add(account);
                }
            }

            query = query.trim();
            sourceList = searchResults;
        }

        // refreshGroups gets the trimmed query, which only decides whether the checked group is
        // shown.
        refreshGroups(sourceList, query);
        // A subtitle of "SEARCH_LOCAL" with an empty title makes the observer treat the search
        // like a successful load and redraw.
        mHandleError.subtitle = "SEARCH_LOCAL";
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    public final void refreshGroups(ArrayList<L011_RES_CUST_ACCT_REC> sourceList, String query) {

        displayGroups.clear();

        // contains and indexOf use equals. The matching list element is flagged and becomes
        // selectedAcct, so the selection points at the instance the list displays.
        if (selectedAcct != null && sourceList.contains(selectedAcct)) {
            sourceList.get(sourceList.indexOf(selectedAcct)).selected = true;
            selectedAcct = sourceList.get(sourceList.indexOf(selectedAcct));
        }

        // The checked group comes first, and only when checkedAccts is non-empty and no query is
        // active. It uses the checkedAccts list itself, so later adds and removes show up in it.
        if(!(checkedAccts.size() <= 0)){
            if(query == null || query.isEmpty()){
                ReceiptItemGroup acctGroup = new ReceiptItemGroup();

                String selectResNm = mContext.getResources().getString(R.string.usage_select_003);
                acctGroup.title = selectResNm;
                acctGroup.childItems = checkedAccts;
                displayGroups.add(acctGroup);
            }
        }

        // Example: 2 checked accounts, an empty query and 5 accounts give [checked(2),
        // results(5)]. A query matching 1 record gives only [results(1)], and no match gives no
        // groups.
        if (!sourceList.isEmpty()) {
            ReceiptItemGroup acctGroup = new ReceiptItemGroup();

            String resultsResNm = mContext.getResources().getString(R.string.receipt_search_002);
            acctGroup.title = resultsResNm;
            acctGroup.childItems = sourceList;
            displayGroups.add(acctGroup);
        }
    }

    // BPCD_MBL_P006 : 계좌 체크 상태 변경 요청
    public void toggleAccount(L011_RES_CUST_ACCT_REC account) {
        try {
            pendingAcct = account;
            mHandleLoading.setValue(true);

            JSONObject payLoad = new ReceiptSubmit();

            // TX_GB is "2" when the record is currently checked ("0") and "1" otherwise. The local
            // state changes only after the server succeeds.
            payLoad.put("TX_GB", account.checkState.equals("0")? "2" : "1");
            payLoad.put("USE_INTT_ID", "");
            payLoad.put("USER_NO", "");
            payLoad.put("ITEM_CD", itemCode);
            payLoad.put("ENTR_CD", account.entrCd);
            payLoad.put("ENTR_TEXT", account.entrText);
            payLoad.put("ENTR_FR_TEXT", account.getEntrFrText());
            payLoad.put("RSV_FLD1", account.payAcctType);
            payLoad.put("ADDN_CD", account.addnCd);
            payLoad.put("RSV_FLD2", "");

            tranClient.requestWithSession("BPCD_MBL_P006", payLoad, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String txId, Object result) {
        mHandleLoading.setValue(false);

        if(txId.equals("BPCD_MBL_L011")){
            CustAcctList custAcctList = GsonUtil.fromJson(result, CustAcctList.class);
            // The list is replaced and checkedAccts is rebuilt from the new records.
            accounts = custAcctList.custAcctRecs;
            checkedAccts.clear();

            for (L011_RES_CUST_ACCT_REC record : accounts) {
                if(record.checkState.equals("0")){
                    checkedAccts.add(record);
                }
            }

            // The groups are built from the full list even while a search is active; searchQuery
            // here only hides the checked group.
            refreshGroups(accounts, searchQuery);
        }else if(txId.equals("BPCD_MBL_P006")){
            // Flips the pending record: "0" becomes "1" and leaves checkedAccts, while any other
            // value becomes "0" and joins it.
            if(pendingAcct.checkState.equals("0")){
                pendingAcct.checkState = "1";
                checkedAccts.remove(pendingAcct);
            }else{
                pendingAcct.checkState = "0";
                checkedAccts.add(pendingAcct);
            }

            // Redraws from the list that matches the current query, so the results group keeps the
            // filtered records.
            refreshGroups(searchQuery.isEmpty() ? accounts : searchResults, searchQuery);
        }

        // The same TextPair object is posted each time, and LiveData's setValue still notifies
        // observers.
        mHandleError.subtitle = txId;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    @Override
    public void onFailure(String shortMessage, Object errorMessage) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = shortMessage;
        // A non-empty title marks a failure, and the observer then skips its redraw.
        mHandleError.title = errorMessage.toString();
        mErrorLiveData.setValue(mHandleError);
    }

}
