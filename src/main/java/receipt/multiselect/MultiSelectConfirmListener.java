/*
 * Copies the attachments chosen on the multi-select screen back to the receipt detail screen, then
 * closes with RESULT_OK. It reaches that screen through the static
 * MultiSelectActivity.selectListener, cast to MultiSelectClickHandler, and its
 * outer.owner.activity chain. When no listener is set it only finishes. Otherwise it replaces the
 * detail view model's attachedReceipts with the adapter's selected records, sets the summary text
 * (count string or empty), and asks the view model to refresh.
 */
package receipt.multiselect;

import android.app.Activity;
import android.view.View;

import app.receipt.detail.ui.MultiSelectClickHandler;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.multi.MultiSelectActivity;

import java.util.List;

public class MultiSelectConfirmListener implements View.OnClickListener {
    public final MultiSelectActivity activity;

    @Override
    public void onClick(View view) {
        MultiSelectClickHandler multiSelectHolder = (MultiSelectClickHandler) MultiSelectActivity.selectListener;
        if (multiSelectHolder != null) {
            List<ATT_RCPT_REC> records = MultiSelectActivity.adapter.getSelectedRecords();
            // The list is cleared first, so confirming always replaces the earlier attachments and
            // never merges with them.
            multiSelectHolder.outer.owner.activity.viewModel.attachedReceipts.clear();
            if(records.size()>0)
            {
                for (int counter = 0; counter<records.size(); counter++) {
                    // Each record is a fresh object from getSelectedRecords, so the detail screen
                    // does not share objects with the adapter's selection.
                    ATT_RCPT_REC receipt = records.get(counter);
                    receipt.itemNo = records.get(counter).itemNo;
                    receipt.itemName = records.get(counter).getItemName();
                    receipt.attSeq = records.get(counter).attSeq;
                    multiSelectHolder.outer.owner.activity.viewModel.attachedReceipts.add(receipt);
                }


                ReceiptDetailActivity activity2 = multiSelectHolder.outer.owner.activity;
                // The selected count is formatted into the receipt_search_026 string, for example
                // 3 records gives that string with 3.
                activity2.setAttachedReceiptText(activity2.getResources().getString(R.string.receipt_search_026, records.size()));
            }
            else
                multiSelectHolder.outer.owner.activity.setAttachedReceiptText("");

            multiSelectHolder.outer.owner.activity.viewModel.refreshAttachedReceipts();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public MultiSelectConfirmListener(MultiSelectActivity multiSelectActivity) {
        this.activity = multiSelectActivity;
    }
}
