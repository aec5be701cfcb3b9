/*
 * Observer for a Boolean loading flag that shows or hides the loading dialog kept in a
 * BaseDialog's timer field, building it from the dialog's context on first use.
 */
package app.card.base;

import androidx.lifecycle.Observer;

import app.loading.LoadingDialog;

public class LoadingObserver implements Observer {
    public final BaseDialog dialog;

    public LoadingObserver(BaseDialog holder) {
        this.dialog = holder;
    }

    @Override
    public void onChanged(Object value) {
        Boolean isLoading = (Boolean) value;
        if (isLoading) {
            if (dialog.timer == null) {
                dialog.timer = new LoadingDialog(dialog.context);
            }
            dialog.timer.show();
        } else {
            // Hides only an existing, showing dialog, so a false before any true does nothing.
            if (dialog.timer != null && dialog.timer.isDialogShowing()) {
                dialog.timer.hide();
            }
        }
    }
}
