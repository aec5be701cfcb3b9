/*
 * Rebuilds the selection screen each time the line list is published. An empty or null list stops
 * loading and disables the create and delete controls. Otherwise the default line moves to the
 * front, approvers are requested per row, one row is checked and the adapter is refreshed. The row
 * to check is the one matching the previous approvalLine, or row 0 when none matches, or
 * savedIndex after a removal.
 */
package app.approval.lineselect;

import androidx.lifecycle.Observer;

import app.approval.ApprovalDocList;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class LineListObserver implements Observer {
    public final SelectApprovalLineActivity activity;

    public LineListObserver(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ApprovalDocList docs = (ApprovalDocList) o;
        if (docs == null || docs.docs.isEmpty()) {
            activity.approvalViewModel.setLoading(false);
            activity.approvalBinding.createButton.setEnabled(false);
            activity.approvalBinding.deleteApprovalText.setEnabled(false);

        } else {
            activity.approvalBinding.deleteApprovalText.setEnabled(true);

            BPAP_L003_REC defItem = null;
            int i;
            // Only the first line whose defaultYn is "Y", in any letter case, is marked k;
            // ToggleLinePanelClickListener uses this flag to refuse deleting that line.
            for (i = 0; i < docs.docs.size(); i++) {
                BPAP_L003_REC item = docs.docs.get(i);
                if ("Y".equalsIgnoreCase(activity.emptyIfNull(item.defaultYn))) {
                    defItem = item;
                    item.k = true;
                    break;
                }
            }

            if (defItem != null) {
                // Example: with the default at index 2 of [A, B, D, C], the list becomes [D, A, B,
                // C].
                docs.docs.remove(i);
                docs.docs.add(0, defItem);
            }

            // Approver lists are reset and requested after the reorder, so index i of
            // approverLists matches row i as displayed.
            activity.adapter.resetApproverLists(docs.docs.size());

            for (i = 0; i < docs.docs.size(); i++) {
                BPAP_L003_REC item = docs.docs.get(i);
                item.j = false;
                activity.requestApprovers(i, item);
            }

            for (i = 0; i < docs.docs.size(); i++) {
                BPAP_L003_REC item = docs.docs.get(i);
                // changed stays true only when the loop breaks on a match. The approvalLine check
                // runs only while removed is false, and then approvalLine must be non-null.
                activity.changed = false;
                // 이미 선택됐던 항목 기억함
                if (!activity.removed && activity.emptyIfNull(activity.approvalLine.apprlineSeqNo).equalsIgnoreCase(activity.emptyIfNull(item.apprlineSeqNo))) {
                    item.j = true;
                    activity.approvalLine = item;
                    activity.approvalBinding.createButton.setEnabled(true);
                    activity.currentIndex = i;
                    activity.pendingIndex = i;
                    activity.changed = true;
                    break;
                }
            }

            if (!activity.removed && !activity.changed) {
                docs.docs.get(0).j = true;
                activity.approvalLine = docs.docs.get(0);
                activity.currentIndex = 0;
                activity.pendingIndex = 0;
                activity.approvalBinding.createButton.setEnabled(true);
            }

            if (activity.removed) {
                // After a removal the list is one entry shorter, so savedIndex must still point
                // inside it.
                activity.currentIndex = activity.savedIndex;
                docs.docs.get(activity.currentIndex).j = true;
                activity.approvalLine = docs.docs.get(activity.currentIndex);
                activity.approvalBinding.createButton.setEnabled(true);
            }

            activity.adapter.setLines(docs.docs);
            activity.recyclerView.scrollToPosition(activity.currentIndex);
        }
        // In the empty branch this is the only call that hands the list to the adapter, so the old
        // rows are cleared.
        if (docs != null && docs.docs != null) {
            activity.adapter.setLines(docs.docs);
        }

    }
}
