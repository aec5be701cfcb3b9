/*
 * Holds the state for choosing expense customers and runs the two server actions behind it. A
 * search fills the bookmarked list and a grouped customer list, and a bookmark toggle flips the
 * flag on the record saved as pendingRecord. Both paths end in buildSections, which turns those
 * lists into at most two titled groups for the adapter. Every callback publishes a TextPair on
 * mErrorLiveData, with the action code in subtitle and an empty or error title, and the activity's
 * observer reacts to it.
 */
package app.receipt.detail.expenseacct;

import android.app.Application;

import app.card.base.BaseViewModel;
import app.form.state.ApprovalData;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.detail.AddnJson;
import app.receipt.detail.CustomerRegistration;
import app.receipt.detail.ReceiptSubmit;
import app.model.receipt.TextPair;
import androidx.lifecycle.MutableLiveData;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseAcctSelectViewModel extends BaseViewModel implements TranClient.TranCallback
{
    public TranClient requester = new TranClient(getApplication(), this);
    public ApprovalData cardInfo;
    public ArrayList<ReceiptItemGroup> sections = new ArrayList<>();
    public ArrayList<BP_CUST_REC> customerList = new ArrayList<>();
    /**
     * Set from the search response and read by the observer, which shows the new-customer footer
     * only when this equals "1".
     */
    public String resultMessage;
    public ArrayList<BP_CUST_REC> selectedList = new ArrayList<>();

    public ArrayList<BP_CUST_REC> bookmarkedList = new ArrayList<>();
    /**
     * Holds the record passed to requestItemUpdate, and the P006 success branch flips its bookmark
     * flag. It must be set before that response arrives.
     */
    public BP_CUST_REC pendingRecord;
    public ExpenseAcctSelectViewModel(Application application) {
        super(application);
        // These base-class fields are created here, so the loading and error LiveData exist before
        // any request is sent.
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }

    public void setCardInfo(ApprovalData dataset)
    {
        cardInfo = dataset;
    }
    public void setSelectedList(ArrayList<BP_CUST_REC> itemList)
    {
        selectedList = itemList;
    }
    public String getResultMessage(){return resultMessage;}
    public ArrayList<ReceiptItemGroup> getSections(){return sections;}
    public ArrayList<BP_CUST_REC> getCustomerList()
    {
        return customerList;
    }
    public ArrayList<BP_CUST_REC> getSelectedList(){return selectedList;}
    public ApprovalData getCardInfo()
    {
        return cardInfo;
    }

    @Override
    public void onSuccess(String actionID, Object result) {
        mHandleLoading.setValue(false);
        switch (actionID)
        {
            case "BPCD_MBL_L010":
                bookmarkedList.clear();
                sections.clear();
                if(customerList != null)
                    customerList.clear();

                // The parsed list replaces customerList outright, so the clear above only matters
                // when parsing yields a null list.
                CustomerRegistration registration = GsonUtil.fromJson(result, CustomerRegistration.class);
                customerList = registration.bpCustRecs;
                resultMessage = registration.custRegGb;
                if(customerList != null) {
                    // The records are copied and customerList is emptied so it can be refilled in
                    // head-then-children order.
                    ArrayList<BP_CUST_REC> customers = new ArrayList<>(customerList);
                    customerList.clear();
                    int counter = 0;

                    Map<String,BP_CUST_REC> head = new LinkedHashMap<>();
                    for(BP_CUST_REC rec : customers) {
                        customers.get(counter).index = counter;
                        counter++;
                        // A returned record that equals an already chosen one is flagged selected
                        // and replaces that entry, so the selected list holds the objects the
                        // adapter now shows.
                        if (selectedList!=null && selectedList.contains(rec)) {
                            rec.selected = true;
                            selectedList.set(selectedList.indexOf(rec),rec);
                        }
                        String mainCd = rec.bpCustCd;
                        // Records with bpMagrNo "0" are heads keyed by bpCustCd. The LinkedHashMap
                        // keeps first-seen order, and a later head with the same code replaces the
                        // value without moving the key.
                        if("0".equals(rec.bpMagrNo))
                            head.put(mainCd,rec);

                        if(rec.bpCustBkGb.equals("0"))
                        { // Search Bookmarked
                            bookmarkedList.add(rec);
                        }
                    }

                    // Each head is followed by the non-head records that share its code, in server
                    // order. For example, A(10,"0"), B(10,"5"), C(20,"0"), D(10,"7") becomes A, B,
                    // D, C. While any head exists, records whose code has no head are not added.
                    for(String key : head.keySet()) {
                        BP_CUST_REC record = head.get(key);
                        customerList.add(record);
                        for(BP_CUST_REC child : customers)
                        {
                            if(key.equals(child.bpCustCd) && !"0".equals(child.bpMagrNo)) // find first sub ones
                                customerList.add(child);
                        }
                    }
                    // With no heads at all, the server order is kept as a flat list.
                    if(head.size()==0)
                    {
                        customerList.addAll(customers);
                    }
                }

                buildSections();
                break;

            case "BPCD_MBL_P006":
                // Toggle bookmark: "0" means bookmarked
                if("0".equals(pendingRecord.bpCustBkGb)) {
                    pendingRecord.bpCustBkGb = "1";
                    bookmarkedList.remove(pendingRecord);
                }
                else {
                    pendingRecord.bpCustBkGb = "0";
                    bookmarkedList.add(pendingRecord);
                }

                buildSections();
                break;
        }

        // An empty title marks success for the observer, and the subtitle tells it which action
        // finished.
        mHandleError.subtitle=actionID;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    public final void buildSections()
    {
        // Sections are rebuilt from scratch. The groups share the bookmarked and customer list
        // objects rather than copying them.
        sections.clear();

        // Empty groups are skipped, so sections holds zero, one or two entries, with bookmarks
        // always first.
        if(bookmarkedList.size() > 0) {
            ReceiptItemGroup group = new ReceiptItemGroup();
            group.title = mContext.getResources().getString(R.string.usage_select_003);
            group.childItems = bookmarkedList;
            sections.add(group);
        }

        if(customerList == null)
            customerList = new ArrayList<>();

        if(!customerList.isEmpty())
        {
            ReceiptItemGroup group = new ReceiptItemGroup();
            group.title = mContext.getResources().getString(R.string.receipt_search_002);
            group.childItems = customerList;
            sections.add(group);
        }
    }
    public void requestSearch(String text)
    {
        try {
            mHandleLoading.setValue(true);
            JSONObject json = new AddnJson();
            json.put("CARD_CORP_CD",cardInfo.accessor.getCardCorpCd());
            json.put("CARD_NO",cardInfo.accessor.getCardNo());
            // INQ_GB is "0" for an empty search word and "1" otherwise.
            json.put("INQ_GB",text.isEmpty() ? "0" : "1");
            json.put("INQ_WORD",text);

            requester.requestWithSession("BPCD_MBL_L010",json,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void requestItemUpdate(BP_CUST_REC rec,String TX_GB)
    {
        try {
            // The record is stored before sending, because the success callback receives only the
            // action code and the raw result.
            pendingRecord=rec;
            mHandleLoading.setValue(true);
            JSONObject json = new ReceiptSubmit();
            json.put("TX_GB",TX_GB);
            json.put("USE_INTT_ID","");
            json.put("USER_NO","");
            json.put("ITEM_CD","12");
            json.put("ENTR_CD",rec.itemNo);
            // The record's bpMagrNo is sent as ADDN_CD, alongside itemNo as ENTR_CD.
            json.put("ADDN_CD",rec.bpMagrNo);
            requester.requestWithSession("BPCD_MBL_P006",json,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(String actionID, Object result) {
        switch (actionID)
        {
            // A failed search empties all lists but leaves sections' old groups unrebuilt beyond
            // the clear. A failed bookmark toggle leaves the flag unchanged.
            case "BPCD_MBL_L010":
                bookmarkedList.clear();
                sections.clear();
                customerList.clear();
                break;
        }

        mHandleLoading.setValue(false);
        mHandleError.subtitle=actionID;
        // The failure result's text becomes the title, so the observer takes the error path.
        mHandleError.title = result.toString();
        mErrorLiveData.setValue(mHandleError);
    }


}
