/*
 * Observes the currency dialog's loading value: true shows the progress view and posts false back
 * to loadingLiveData; false changes nothing here.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.Observer;

public class ProgressObserver implements Observer {

    public final OtherCurrencyDialog dialog;

    public ProgressObserver(OtherCurrencyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxed directly, so the posted value must not be null.
        boolean loading = (Boolean) o;
        if (loading) {
            dialog.binding2.progressView.setVisibility(View.VISIBLE);
            CurrencyViewModel viewModel = OtherCurrencyDialog.getViewModel(dialog);
            viewModel.loadingLiveData.postValue(false);
        }
    }
}
