/*
 * Handles edits to the inputB field of the new-customer form: only afterTextChanged acts, passing
 * the edited text, that field and this watcher to CreateNewCustomerActivity.applyPhoneFormat,
 * while the two other callbacks do nothing.
 */
package app.shared.core.ui.receipt.detail.expenseacct;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;

/**
 * Formats the new customer's mobile phone field (inputB) as a dashed number while it is typed.
 */
public class InputBWatcher implements TextWatcher {
    public final CreateNewCustomerActivity activity;

    public InputBWatcher(CreateNewCustomerActivity activity) {
        // Only the activity is kept; no formatting state lives in the watcher.
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // formBinding is read on every edit, so it must already be set when the watcher is
        // attached.
        CreateNewCustomerActivity.applyPhoneFormat(activity, s, activity.formBinding.inputB, this);
    }
}
