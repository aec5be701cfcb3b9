package app.approval.line;

import android.view.View;

/**
 * An OnClickListener for a row in a list in the approval line.
 */
public class ItemRowClickListener implements View.OnClickListener {
    /**
     * The holder is kept so a row tap can toggle its own checkbox.
     */
    public final ApprovalLineAdapter.ItemViewHolder holder;

    /**
     * Constructor for the ItemRowClickListener.
     *
     * @param adapter The adapter that this listener is for.
     * @param holder  The ItemViewHolder this listener is for.
     */
    public ItemRowClickListener(ApprovalLineAdapter adapter, ApprovalLineAdapter.ItemViewHolder holder) {
        // The adapter argument is not stored.
        this.holder = holder;
    }

    /**
     * Callback method when a row is clicked.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(View view) {
        // performClick toggles the box and fires its change listener, so row taps and box taps
        // take the same path.
        holder.binding.checkBox.performClick();
    }
}
