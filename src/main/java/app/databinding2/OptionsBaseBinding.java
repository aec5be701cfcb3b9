/*
 * Holds the views of an option row (two check boxes, an icon, a layout, a radio button and three
 * labels) for a subclass to bind. The constructor stores each view once under its numbered name
 * and again under an alias. Both names in a pair refer to one view object.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionsBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final ImageView iconImage;
    public final LinearLayout layout;
    public final RadioButton radioButton;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    // Names other screens read the same views by.
    public final CheckBox checkBox;
    public final CheckBox usageCheckBox;
    public final TextView nameText;
    public final TextView subtitleText;
    public OptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox1
        , CheckBox checkBox2
        , ImageView iconImage
        , LinearLayout layout
        , RadioButton radioButton
        , TextView label1
        , TextView label2
        , TextView label3) {
        super(_bindingComponent, _root, _localFieldCount);
        // Pairs: checkBox is checkBox2, usageCheckBox is checkBox1, nameText is label3 and
        // subtitleText is label2. A change made through either name shows on the same view.
        this.checkBox = checkBox2;
        this.usageCheckBox = checkBox1;
        this.nameText = label3;
        this.subtitleText = label2;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.iconImage = iconImage;
        this.layout = layout;
        this.radioButton = radioButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
