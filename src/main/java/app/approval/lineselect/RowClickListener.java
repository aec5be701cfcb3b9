/*
 * A tap anywhere on the row clicks its radio button. A RadioButton click only ever checks, so
 * tapping an already checked row changes nothing.
 */
package app.approval.lineselect;

import android.view.View;

public class RowClickListener implements View.OnClickListener {
    public final ApprovalLineAdapter.LineViewHolder holder;

    public RowClickListener(ApprovalLineAdapter adapter, ApprovalLineAdapter.LineViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.binding.radioButton.performClick();
    }
}
