/*
 * Declares a summary-section binding that takes a header layout, a container and four text views,
 * but keeps only the container in a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    public final LinearLayout container;
    public SummaryBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout headerLayout, LinearLayout container, TextView titleText, TextView subtitleText
        , TextView infoText, TextView memoText) {
        super(bindingComponent, root, localFieldCount);
        // Only container is reachable through this binding; the other five arguments are dropped
        // after the superclass call.
        this.container = container;
    }
}
