/*
 * Handles toggles of the checkbox in a department row's grandchild slot by storing the new state
 * on the bound item and forwarding it to the adapter's listener.
 */
package app.approval.line;

import android.widget.CompoundButton;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

/**
 * A listener that handles the check events for grandchild items in the approval line.
 */
public class GrandchildCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ApprovalLineAdapter adapter;
    public final ApprovalLineItem item;
    public final int position;

    public GrandchildCheckListener(ApprovalLineAdapter adapter, ApprovalLineItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This is set before forwarding; the adapter's listener must be an
        // ApprovalItemCheckHandler, or the cast throws ClassCastException.
        item.checked = isChecked;
        ((ApprovalItemCheckHandler) adapter.listener).onItemChecked(position, isChecked);
    }
}
