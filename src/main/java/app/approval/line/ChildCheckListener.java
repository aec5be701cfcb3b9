package app.approval.line;

import android.widget.CompoundButton;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

/**
 * Listener for child item check event in the approval line adapter.
 */
public class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Reference to the ApprovalLineAdapter instance.
     */
    public final ApprovalLineAdapter adapter;

    /**
     * The approval line item that is checked or unchecked.
     */
    public final ApprovalLineItem item;

    /**
     * The position of the item in the approval line.
     */
    public final int position;

    /**
     * Constructor for the ChildCheckListener.
     *
     * @param adapter  The ApprovalLineAdapter instance.
     * @param item     The approval line item that is checked or unchecked.
     * @param position The position of the item in the approval line.
     */
    public ChildCheckListener(ApprovalLineAdapter adapter, ApprovalLineItem item, int position) {
        // The position is fixed when bound and must still index the matching view model list.
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the item flag in line with the box before the selection is updated.
        item.checked = isChecked;
        ((ApprovalItemCheckHandler) adapter.listener).onItemChecked(position, isChecked);
    }
}
