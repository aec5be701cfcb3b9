package app.approval.line;

import android.widget.CompoundButton;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

/**
 * A listener for handling the check state changes of items in the approval line.
 */
public class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The adapter's listener must be an ApprovalItemCheckHandler, or the cast in the callback
     * fails.
     */
    public final ApprovalLineAdapter adapter;
    public final ApprovalLineItem item;
    public final int position;

    /**
     * Constructor for the ItemCheckListener.
     *
     * @param adapter  The adapter that this listener is for.
     * @param item     The item that this listener is for.
     * @param position The position of the item in the adapter.
     */
    public ItemCheckListener(ApprovalLineAdapter adapter, ApprovalLineItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * The item flag is updated first so rebinding shows the new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.checked = isChecked;
        ((ApprovalItemCheckHandler) adapter.listener).onItemChecked(position, isChecked);
    }
}
