/*
 * Abstract data-binding base for a layout with one TextView; the constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding and stores titleText.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    // views
    public final android.widget.TextView titleText;

    public SingleTextBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.titleText = titleText;
    }
}
