/*
 * Abstract data-binding base that holds a form layout's views (two buttons, a text input, a footer
 * layout and a title) and a CurrencyViewModel reference. A subclass passes the views found in the
 * inflated layout to the constructor. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {

    // views
    public final android.widget.Button cancelButton;

    public final android.widget.Button confirmButton;

    public final android.widget.EditText inputEdit;

    public final android.widget.LinearLayout footerLayout;

    public final android.widget.TextView titleText;

    // variables
    public app.dialog.CurrencyViewModel viewModel;

    // Names other screens read the same views by.
    public final android.widget.LinearLayout progressView;
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount,
                           android.widget.Button cancelButton,
                           android.widget.Button confirmButton,
                           android.widget.EditText inputEdit,
                           android.widget.LinearLayout headerLayout,
                           android.widget.LinearLayout footerLayout,
                           android.widget.TextView titleText,
                           android.widget.TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        // progressView holds the headerLayout argument, so code that reads progressView gets that
        // header LinearLayout.
        this.progressView = headerLayout;

        // views
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputEdit = inputEdit;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
