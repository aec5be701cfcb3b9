/*
 * Turns each page of card approval results into AttachmentItem rows and appends them to the
 * multi-select list. It stores the response's next-page keys on the activity for the following
 * request. It formats the display texts and re-marks items whose apvSeq matches an already
 * selected record. It then points the static adapter at the activity's item list and shows or
 * hides the list. Rows accumulate across pages because the activity's list is never cleared here.
 */
package receipt.multiselect;

import android.view.View;

import b.h.l.f_2;
import androidx.lifecycle.Observer;

import app.model.attachment.AttachmentItem;
import app.receipt.card.CardApprovalRecord;
import app.receipt.card.CardInquiryResponse;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;
import com.telvavia.bizplay.ui.receipt.detail.multi.MultiSelectActivity;

import java.util.List;

public class MultiSelectDataObserver implements Observer<CardInquiryResponse> {
    public final MultiSelectActivity activity;

    @Override
    public void onChanged(CardInquiryResponse response) {
        List<CardApprovalRecord> results;
        if (response != null) {
            // These five values are the cursor for the next page request. They are overwritten
            // with each response, even when it has no items.
            this.activity.requestKey = response.nextCardNo;
            this.activity.pageToken = response.nextApvDt;
            this.activity.cursorKey = response.nextApvSeq;
            this.activity.filterKey = response.nextApvNo;
            this.activity.filterValue = response.nextApvTm;
            results = response.subItems;
            if (results != null) {
                AttachmentItem subItem = null;
                for (int i = 0; i < results.size(); i++) {

                    subItem = new AttachmentItem();

                    subItem.title = results.get(i).mestNm;
                    // Approval date and time are joined as one string before formatting.
                    subItem.dateText = f_2.g(((CardApprovalRecord) results.get(i)).apvDt + results.get(i).apvTm);
                    subItem.typeText = activity.getResources().getString(R.string.receipt_search_023, new Object[]{activity.getResources().getString(R.string.receipt_search_024)});
                    subItem.amountText = activity.getResources().getString(R.string.receipt_search_025) + " : " + f_2.l(((CardApprovalRecord) results.get(i)).apvAmt) + activity.getResources().getString(R.string.my_card_08);
                    subItem.memoText = "";
                    subItem.statusText = "";
                    subItem.noteText = "";
                    subItem.apvSeq = results.get(i).apvSeq;
                    subItem.cardNo = results.get(i).cardNo;
                    subItem.apvDt = results.get(i).apvDt;

                    // A match replaces the selection entry at the same index with this new item,
                    // so later taps find it with remove(item). getSelectedRecords builds a fresh
                    // list on every call in this loop.
                    for (int j = 0; j<MultiSelectActivity.adapter.getSelectedRecords().size(); j++) {
                        ATT_RCPT_REC receipt = (ATT_RCPT_REC) MultiSelectActivity.adapter.getSelectedRecords().get(j);
                        if (subItem.apvSeq.equals(receipt.attSeq)) {
                            subItem.checked = true;
                            MultiSelectAdapter.selectedAttachments.set(j,subItem);
                        }
                    }
                    this.activity.items.add(subItem);
                }
                for (int i = 0; i<MultiSelectActivity.adapter.getSelectedRecords().size(); i++) {
                    ATT_RCPT_REC receipt = (ATT_RCPT_REC) MultiSelectActivity.adapter.getSelectedRecords().get(i);
                    String msg = "Size: " + MultiSelectActivity.adapter.getSelectedRecords().size() + "\tItem:" + i + "=" + receipt.attSeq;

                }
               // Add items to list view
                if (this.activity.items.size() > 0) {
                    MultiSelectActivity.adapter.items = this.activity.items;
                    MultiSelectActivity.adapter.notifyDataSetChanged();
                    this.activity.listView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.listView.setVisibility(View.GONE);
                }
                // The scroll listener is attached again after each page, which presumably lets
                // further scrolling request the next page.
                this.activity.listView.setOnScrollListener(this.activity.scrollListener);


            }
        }
    }

    public MultiSelectDataObserver(MultiSelectActivity multiSelectActivity) {
        this.activity = multiSelectActivity;
    }
}
