/*
 * On click, enables delete only if the adapter holds at least one deletable approver. It then
 * rebinds the binding's delete button to remove every deletable entry.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class RefreshApprovalStateListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public RefreshApprovalStateListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean submitEnabled = activity.adapter.items != null && !activity.adapter.items.isEmpty();
        if (submitEnabled) {
            // selectedCount counts non-deletable entries, and delete is enabled when that count is
            // below the total. With three items and two locked, 2 != 3, so delete is enabled.
            int selectedCount = 0;
            for (BPAP_L004_REC line : activity.adapter.items) {
                if (!line.deletable) {
                    selectedCount++;
                }
            }
            // enabled only when at least one line is deletable
            submitEnabled = activity.adapter.items.size() != selectedCount;
        }
        activity.deleteButton.setEnabled(submitEnabled);
        activity.binding.deleteButton.setOnClickListener(new RemoveSelectedApprovalLinesClickListener(activity));
    }
}
