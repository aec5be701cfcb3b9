/*
 * Abstract data-binding base whose constructor takes title, summary and instructions TextViews and
 * forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBindingBase extends ViewDataBinding {

    public TripleTextBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 android.widget.TextView titleText,
                                 android.widget.TextView summaryText,
                                 android.widget.TextView instructionsText) {
        super(bindingComponent, root, localFieldCount);
    }
}
