/*
 * Exposes a row with four text views, a layout and a check box; the constructor stores each view
 * as a final field, so callers and subclasses read them directly without lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextCheckBinding extends ViewDataBinding {

    // views

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final LinearLayout layout;

    public final CheckBox checkBox;

    /**
     * The arguments are assigned in the order received, so subclasses must pass the four texts in
     * first-to-fourth order.
     */
    public TextCheckBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , LinearLayout layout
        , CheckBox checkBox
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.layout = layout;
        this.checkBox = checkBox;
    }

}
