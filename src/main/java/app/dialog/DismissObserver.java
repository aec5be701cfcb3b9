package app.dialog;

import b.o.o;

/**
 * Closes the currency dialog on success and resets the flag so a later observer does not dismiss
 * it again.
 */
public class DismissObserver implements o {

    public final OtherCurrencyDialog dialog;

    public DismissObserver(OtherCurrencyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Object o) {
        boolean success = (Boolean) o;
        if (success) {
            OtherCurrencyDialog.dismissDialog(dialog);
            CurrencyViewModel viewModel = OtherCurrencyDialog.getViewModel(dialog);
            viewModel.successLiveData.a(false);
        }
    }
}
