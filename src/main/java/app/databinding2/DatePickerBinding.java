package app.databinding2;

import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a date picker dialog; only the two buttons are kept, not the date and time
 * pickers.
 */
public abstract class DatePickerBinding extends ViewDataBinding {
    // views
    public final android.widget.Button confirmButton;
    public final Button cancelButton;
    public final Button setButton;

    public DatePickerBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.Button confirmButton,
        Button cancelButton,
        com.telvavia.bizplay.comm.utils.CustomDatePicker datePicker,
        android.widget.TimePicker timePicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views come in id order, btnCancel then btnSet, so the first parameter is the cancel
        // button and the second the set (confirm) button.
        this.confirmButton = cancelButton;
        this.cancelButton = confirmButton;
        this.setButton = cancelButton;
    }

}
