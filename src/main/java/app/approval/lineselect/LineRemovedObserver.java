/*
 * Runs when a removal result arrives, whatever its value. It drops approvalLine from the view
 * model list, stores that list as the docs of getSelectedLine and republishes it through
 * getLineListData for its observers. It then sets removed, which LineListObserver reads to fall
 * back to savedIndex.
 */
package app.approval.lineselect;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class LineRemovedObserver implements Observer {
    public final SelectApprovalLineActivity activity;

    public LineRemovedObserver(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onChanged(Object o) {
        Boolean result = (Boolean) o;
        activity.approvalViewModel.getLineList().remove(activity.approvalLine);
        SelectApprovalLineActivity.getSelectedLine(activity).docs = activity.approvalViewModel.getLineList();
        activity.approvalViewModel.getLineListData().setValue(SelectApprovalLineActivity.getSelectedLine(activity));
        activity.removed = true;
    }
}
