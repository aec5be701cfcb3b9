/*
 * Removes the approver at the position fixed when the listener was made, if that entry still
 * exists and is deletable. It then refreshes the buttons and disables delete.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class RemoveApprovalLineClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;
    private final int position;

    public RemoveApprovalLineClickListener(RequestApprovalActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The size check covers a list that has shrunk since the listener was created.
        if (position < activity.adapter.items.size()
                && activity.adapter.items.get(position).deletable) {
            activity.adapter.items.remove(position);
            activity.adapter.notifyDataSetChanged();
        }
        activity.updateButtons();
        activity.deleteButton.setEnabled(false);
    }
}
