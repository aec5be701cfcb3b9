/*
 * Opens the line editor for the row position captured at bind time by casting the adapter's
 * listener to EditLineListener. Any other listener type fails the cast.
 */
package app.approval.lineselect;

import android.view.View;

public class EditButtonClickListener implements View.OnClickListener {
    public final ApprovalLineAdapter adapter;
    public final int position;

    public EditButtonClickListener(ApprovalLineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((EditLineListener) adapter.listener).openEditor(position);
    }
}
