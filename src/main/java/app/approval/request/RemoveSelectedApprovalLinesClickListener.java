/*
 * Removes every deletable approver from the adapter list in one pass. It then refreshes the
 * buttons and disables delete, whether or not the list was present.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import java.util.ListIterator;

public class RemoveSelectedApprovalLinesClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public RemoveSelectedApprovalLinesClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.items != null) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removal inside a for-each loop would raise.
            ListIterator<BPAP_L004_REC> iterator = activity.adapter.items.listIterator();
            try {
                while (iterator.hasNext()) {
                    if (iterator.next().deletable) {
                        iterator.remove();
                    }
                }
                activity.adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        activity.updateButtons();
        activity.deleteButton.setEnabled(false);
    }
}
