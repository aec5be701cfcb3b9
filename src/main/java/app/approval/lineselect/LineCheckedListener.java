/*
 * Keeps exactly one line checked when a radio changes. Every line's j flag in the view model list
 * is cleared, the line at the captured position takes isChecked, and the adapter redraws. That
 * position also becomes approvalLine, currentIndex and savedIndex, which LineListObserver uses to
 * restore the selection after a removal; for example, checking row 2 sets both indices to 2.
 */
package app.approval.lineselect;

import android.widget.CompoundButton;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;

public class LineCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ApprovalLineAdapter adapter;
    public final BPAP_L003_REC line;
    public final int position;

    public LineCheckedListener(ApprovalLineAdapter adapter, BPAP_L003_REC line, int position) {
        this.adapter = adapter;
        this.line = line;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        line.j = isChecked;

        int pos = position;
        EditLineListener listener = (EditLineListener)adapter.listener;
        for(BPAP_L003_REC l : listener.activity.approvalViewModel.getLineList()) l.j = false;
        ((BPAP_L003_REC) listener.activity.approvalViewModel.getLineList().get(pos)).j = isChecked;
        listener.activity.adapter.notifyDataSetChanged();

        listener.activity.approvalLine = (BPAP_L003_REC) listener.activity.approvalViewModel.getLineList().get(pos);
        // From here on, the chosen line carries the activity's paperSeqNo.
        listener.activity.approvalLine.paperSeqNo = listener.activity.paperSeqNo;
        listener.activity.currentIndex = pos;
        listener.activity.savedIndex = pos;
        listener.activity.approvalBinding.createButton.setEnabled(true);
    }
}
