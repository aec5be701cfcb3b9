/*
 * Forwards the type captured at bind to the holder's current listener; the null check makes a tap
 * do nothing if no listener has been set.
 */
package app.approval.typepicker;

import android.view.View;

public class ApprovalTypeClickListener implements View.OnClickListener {
    public final ApprovalTypeViewHolder holder;
    public final ApprovalType type;

    public ApprovalTypeClickListener(ApprovalTypeViewHolder holder, ApprovalType type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if(holder.listener != null) {
            holder.listener.onTypeSelected(type.typeId, type.typeName);
        }
    }
}
