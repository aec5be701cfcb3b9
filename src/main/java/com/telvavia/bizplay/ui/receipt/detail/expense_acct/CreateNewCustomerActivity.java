/*
 * Shows a form for creating a new customer, with CreateCustomerViewModel bound to the layout and
 * the toolbar's back and save buttons handled by CreateCustomerToolbarListener. Results come back
 * through the error LiveData to CreateCustomerResultObserver. Card details from the launch intent
 * go to the viewModel last, after every listener is attached. applyPhoneFormat rewrites the phone
 * field as digits grouped three, four and the rest, joined by dashes.
 */
package com.telvavia.bizplay.ui.receipt.detail.expense_acct;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.form.state.ApprovalData;
import app.databinding2.EditFormBinding2;
import app.receipt.detail.expenseacct.CreateCustomerBackspaceListener;
import app.receipt.detail.expenseacct.CreateCustomerKeyListener;
import app.receipt.detail.expenseacct.CreateCustomerResultObserver;
import app.receipt.detail.expenseacct.CreateCustomerToolbarListener;
import app.receipt.detail.expenseacct.CreateCustomerViewModel;
import app.shared.core.ui.receipt.detail.expenseacct.InputBWatcher;
import app.shared.core.ui.receipt.detail.expenseacct.PhoneFormatWatcher;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class CreateNewCustomerActivity extends BaseActivity {
    public EditFormBinding2 formBinding;
    public CreateCustomerViewModel viewModel;
    /**
     * When true, the next applyPhoneFormat call only clears this flag, so one edit passes through
     * unformatted.
     */
    public boolean skipNextFormat;

    public EditFormBinding2 getBinding() {
        return formBinding;
    }

    public CreateCustomerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyStatusBarColor(this.getResources().getColor(R.color.color_ffffff));
        this.viewModel = new CreateCustomerViewModel(this.getApplication());
        this.initBinding(R.layout.activity_create_new_customer, this.viewModel, 52);
        this.formBinding = (EditFormBinding2)this.binding;
        this.formBinding.setFormModel(this.viewModel);
        this.observeLoading();

        FlexibleToolBar toolBar = this.formBinding.toolbar;
        toolBar.setToolBarTitleMaxLength(this.getResources().getString(R.string.create_new_cust_title).length());
        toolBar.setToolBarTitleWithColor(this.getResources().getString(R.string.create_new_cust_title), R.color.color_747474);
        toolBar.setToolBarButtonImage(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setToolBarButtonText(1, this.getResources().getString(R.string.create_new_cust_save), 0, 20);
        toolBar.setToolBarButtonTextStyle(1, 1, 15, R.color.color_747474);
        toolBar.setOnToolBarClickListener(new CreateCustomerToolbarListener(this));
        this.viewModel.getErrorLiveData().observe(this, new CreateCustomerResultObserver(this));
        this.hideKeyboardOnTouch(this.binding.getRoot());
        // inputG gets a key listener and PhoneFormatWatcher, and inputB gets its own key and text
        // listeners.
        this.formBinding.inputG.setOnKeyListener(new CreateCustomerKeyListener(this));
        this.formBinding.inputB.setOnKeyListener(new CreateCustomerBackspaceListener(this));
        this.formBinding.inputG.addTextChangedListener(new PhoneFormatWatcher(this));
        this.formBinding.inputB.addTextChangedListener(new InputBWatcher(this));
        this.viewModel.setCardInfo(new ApprovalData(this, this.getIntent()));
    }

    /**
     * Strips dashes, then groups what remains as three, four and the remainder, adding a dash
     * after a group only when that group is full. So "0101234" becomes "010-1234-", "01012345678"
     * becomes "010-1234-5678" and "0101" becomes "010-1". Only '-' is removed; any other character
     * stays in place.
     */
    public static void applyPhoneFormat(final CreateNewCustomerActivity activity, final Editable editable, final EditText editText, final TextWatcher textWatcher) {
        if (activity.skipNextFormat) {
            activity.skipNextFormat = false;
            return;
        }
        final String string = editable.toString();
        if (string.length() > 0) {
            final String replace = string.replace("-", "");
            String string2;
            // Fewer than three characters stay as the whole first group with no dash, so "01"
            // stays "01".
            if (replace.length() >= 3) {
                string2 = replace.substring(0, 3);
            }
            else {
                string2 = replace;
            }
            String substring = "";
            String substring2;
            if (replace.length() >= 7) {
                substring = replace.substring(3, 7);
                substring2 = replace.substring(7, replace.length());
            }
            else if (replace.length() > 3) {
                substring = replace.substring(3, replace.length());
                substring2 = "";
            }
            else {
                substring2 = "";
            }
            final StringBuilder sb = new StringBuilder();
            if (string2.length() > 0) {
                sb.append(string2);
                if (string2.length() == 3) {
                    sb.append("-");
                }
            }
            if (substring.length() > 0) {
                sb.append(substring);
                if (substring.length() == 4) {
                    sb.append("-");
                }
            }
            if (substring2.length() > 0) {
                sb.append(substring2);
            }
            // The watcher is taken off before setText so the rewrite does not trigger it again,
            // and it is added back at the end on both branches.
            editText.removeTextChangedListener(textWatcher);
            editText.setText(sb.toString());
            // Keeps the cursor after the last character of the rewritten text.
            editText.setSelection(editText.getText().toString().length());
        }
        else {
            // Empty input is reset to "" while the watcher is off.
            editText.removeTextChangedListener(textWatcher);
            editText.setText("");
        }
        editText.addTextChangedListener(textWatcher);
    }
}
