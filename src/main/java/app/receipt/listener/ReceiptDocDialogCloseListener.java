/*
 * Closes the resolution screen when the dialog's hint is tapped, with no other effect.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

/**
 * Tap on the "create a document" hint of the empty-selection dialog: leaves the resolution
 * screen, back to where the document was started.
 */
public class ReceiptDocDialogCloseListener implements View.OnClickListener {
    public final ReceiptResolutionActivity activity;

    public ReceiptDocDialogCloseListener(ReceiptResolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes the activity. If the screen was started for a result, the caller gets
        // RESULT_CANCELED, since none is set here.
        activity.finish();
    }
}
