/*
 * Holds an option row's checkbox, radio button, two layouts, name text and price text, plus an
 * AttachmentItem slot and an abstract setItem for subclasses. Every view is stored under two
 * names: checkBox and cbOption, radioButton and rbOption, rootLayout and layout, contentLayout and
 * optionWrapper, titleText and tvOptionName, subtitleText and tvPrice.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.attachment.AttachmentItem;

public abstract class RadioOptionBinding2 extends ViewDataBinding {

    public final CheckBox cbOption;
    public final LinearLayout layout;
    public final LinearLayout optionWrapper;
    public final RadioButton rbOption;
    public final TextView tvOptionName;
    public final TextView tvPrice;
    public AttachmentItem item;

    // Names other screens read the same views by.
    public final CheckBox checkBox;
    public final RadioButton radioButton;
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public RadioOptionBinding2(Object bindingComponent, View view, int intValue, CheckBox cb
    , LinearLayout layout, LinearLayout optionWrapper, RadioButton rb
    , TextView tvOptionName, TextView tvPrice) {
        super(bindingComponent, view, intValue);
        this.checkBox = cb;
        this.radioButton = rb;
        // contentLayout is the optionWrapper argument and rootLayout the layout argument, so the
        // alias order differs from the parameter order.
        this.contentLayout = optionWrapper;
        this.rootLayout = layout;
        this.titleText = tvOptionName;
        this.subtitleText = tvPrice;
        this.cbOption = cb;
        this.layout = layout;
        this.optionWrapper = optionWrapper;
        this.rbOption = rb;
        this.tvOptionName = tvOptionName;
        this.tvPrice = tvPrice;
    }

    /**
     * Left to subclasses; item stays null until something assigns it.
     */
    public abstract void setItem(AttachmentItem attachmentItem);
}
