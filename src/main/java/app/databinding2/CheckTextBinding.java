/*
 * Exposes the check box and text view of an inflated row to callers, along with a public
 * TripConfigDetail item field that callers fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import trip.config.TripConfigDetail;

public abstract class CheckTextBinding extends ViewDataBinding {

    // views

    public final CheckBox checkBox;

    public final TextView textView;

    // variables

    public TripConfigDetail item;

    public CheckTextBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , LinearLayout layout
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }

}
