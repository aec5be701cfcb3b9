/*
 * Declares the abstract data-binding base for an information row with an icon and several text
 * fields. Five of those texts are exposed as public final fields, set once from the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class InfoTextBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView amountText;

    /**
     * The container, icon, two value layouts and the two fixed-label texts are accepted but not
     * kept. Only titleText, subtitleText, valueText, dateText and amountText are reachable through
     * the binding.
     */
    public InfoTextBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.RelativeLayout container,
        android.widget.ImageView icon,
        android.widget.LinearLayout item1Value,
        android.widget.LinearLayout item4Value,
        android.widget.TextView titleText,
        android.widget.TextView item1FixedText,
        android.widget.TextView subtitleText,
        android.widget.TextView valueText,
        android.widget.TextView dateText,
        android.widget.TextView item4FixedText,
        android.widget.TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

}
