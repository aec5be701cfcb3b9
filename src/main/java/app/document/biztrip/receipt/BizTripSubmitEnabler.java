/*
 * Enables the activity's mButtonC only while every item marked essential has a non-empty
 * inputTypeValue in the item adapter.
 */
package app.document.biztrip.receipt;

import app.approval.ApprovalItem;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

import java.util.ArrayList;

public class BizTripSubmitEnabler implements DocumentInputAdapter.InputListener {

    public final CreateBizTripDocumentActivity activity;

    public BizTripSubmitEnabler(CreateBizTripDocumentActivity activity) {
        this.activity = activity;
    }

    // Submit stays disabled while any required item has no value.
    public void checkSubmitEnabled(int position) {
        ArrayList<ApprovalItem> errorItems = new ArrayList<>();
        for (ApprovalItem item : activity.itemAdapter.items) {
            // Only the exact value "Y" counts as required, so "y" or null is treated as optional.
            // inputTypeValue must not be null.
            if ("Y".equals(item.essentialYn) && item.inputTypeValue.isEmpty()) {
                errorItems.add(item);
            }
        }
        activity.binding.mButtonC.setEnabled(errorItems.isEmpty());
    }
}
