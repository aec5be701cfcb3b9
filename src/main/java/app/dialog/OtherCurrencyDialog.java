/*
 * Shows a dialog where the user types a currency code and asks the view model for its rate. The
 * constructor fills the view-model and owner fields of both this class and BaseDialog, inflates
 * the layout, sets input rules and listeners, registers DismissObserver and ProgressObserver, then
 * shows the alert last. Confirm passes the typed text to requestRate; the observers close the
 * dialog on success and show the progress view while loading, reaching back through dismissDialog
 * and getViewModel.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.card.base.BaseDialog;
import app.card.base.LoadingObserver;
import app.comm.alert.CommAlertDialog;
import app.databinding2.FormBindingBase;

import com.telvavia.bizplay.R;

public class OtherCurrencyDialog extends BaseDialog {

    /**
     * Same object as the base viewModel field, kept under the concrete type for the observers.
     */
    public CurrencyViewModel viewModel2;
    public LifecycleOwner lifecycleOwner2;
    public FormBindingBase binding2;

    public OtherCurrencyDialog(Context context, CurrencyViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(context);

        this.viewModel2 = viewModel;
        this.lifecycleOwner2 = lifecycleOwner;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.other_currency, null, false);
        this.binding.setVariable(97, this.viewModel);
        View view = binding.getRoot();
        // The CommAlertDialog wrapping the inflated view is what appears and is dismissed; it is
        // shown only after every observer is registered.
        this.callback = new CommAlertDialog(context, view);
        this.callback.setCanceledOnTouchOutside(false);
        if (this.getWindow() != null) {
            // Together with the focus request below, this opens the soft keyboard when the dialog
            // appears.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding2 = (FormBindingBase) this.binding;

        this.viewModel.getHandleLoading().observe(lifecycleOwner, new LoadingObserver(this));
        binding2.inputEdit.requestFocus();
        // at most three letters, upper-cased; anything else is rejected
        InputFilter[] filterArray = new InputFilter[2];
        // The length cap runs before the letter filter, since filters apply in array order.
        filterArray[0] = new InputFilter.LengthFilter(3);
        filterArray[1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted run must be letters: typing usd becomes USD, a paste of u1
                // inserts nothing. A deletion has an empty source, so it returns an empty
                // replacement and goes through.
                if (source.toString().matches("[a-zA-Z]+")) {
                    return source.toString().toUpperCase();
                } else {
                    return "";
                }
            }
        };
        binding2.inputEdit.setFilters(filterArray);
        b.h.l.f_2.a(context, binding2.footerLayout);
        binding2.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is centred; clearing the field puts the alignment back to start
                // in afterTextChanged.
                if (!s.toString().equals("")) {
                    binding2.inputEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    binding2.inputEdit.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }
            }
        });
        binding2.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No length check here, so an empty or short code is sent as typed.
                viewModel.requestRate(binding2.inputEdit.getText().toString());
            }
        });
        // Registered per dialog on lifecycleOwner2, so these observers stay attached until that
        // owner is destroyed.
        this.viewModel2.getSuccess().observe(lifecycleOwner2, new DismissObserver(this));
        this.viewModel2.getLoading().observe(lifecycleOwner2, new ProgressObserver(this));


        this.callback.show();
    }

    /**
     * Used by DismissObserver; closes the callback alert that the constructor showed.
     */
    public static void dismissDialog(OtherCurrencyDialog dialog) {
        dialog.callback.dismiss();
    }

    /**
     * Lets both observers reach the typed view model to reset its LiveData.
     */
    public static CurrencyViewModel getViewModel(OtherCurrencyDialog dialog) {
        return dialog.viewModel2;
    }
}
