package app.approval.line;

import android.widget.CompoundButton;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

/**
 * Listener for parent item check event in the approval line adapter.
 */
public class ParentCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Reference to the ApprovalLineAdapter instance.
     */
    public final ApprovalLineAdapter adapter;

    /**
     * The current item in the approval line.
     */
    public final ApprovalLineItem item;

    /**
     * The position of the current item in the approval line.
     */
    public final int position;

    /**
     * Constructor for the ParentCheckListener.
     *
     * @param adapter  The ApprovalLineAdapter instance.
     * @param item     The current item in the approval line.
     * @param position The position of the current item in the approval line.
     */
    public ParentCheckListener(ApprovalLineAdapter adapter, ApprovalLineItem item, int position) {
        // The position is fixed when bound, so it is valid only while the list is unchanged.
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Callback method for when the checked state of a compound button changes.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set the checked state of the current item
        item.checked = isChecked;
        // Notify the listener of the item check event
        ((ApprovalItemCheckHandler) adapter.listener).onItemChecked(position, isChecked);
    }
}
