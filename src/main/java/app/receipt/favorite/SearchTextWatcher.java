/*
 * Sends each change of the search field text to the view model's record filter as the full current
 * string; the before and after callbacks do nothing.
 */
package app.receipt.favorite;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

public class SearchTextWatcher implements TextWatcher {
    public final UsageSelectListActivity activity;

    public SearchTextWatcher(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This runs on every keystroke, including when the field is cleared to an empty string.
        activity.viewModel.filterRecords(charSequence.toString());
    }
}
