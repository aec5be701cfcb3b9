/*
 * Observes the currency dialog's success value: on true it dismisses the dialog and posts false
 * back, resetting the value for the next request; false is ignored.
 */
package app.dialog;

import androidx.lifecycle.Observer;

public class DismissObserver implements Observer {

    public final OtherCurrencyDialog dialog;

    public DismissObserver(OtherCurrencyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        boolean success = (Boolean) o;
        if (success) {
            OtherCurrencyDialog.dismissDialog(dialog);
            CurrencyViewModel viewModel = OtherCurrencyDialog.getViewModel(dialog);
            viewModel.successLiveData.postValue(false);
        }
    }
}
