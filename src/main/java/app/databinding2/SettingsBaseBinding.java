/*
 * Holds the views of a settings row (a check box, two edit fields, three layouts, an icon, a
 * SwitchCompat and text labels) together with an ItemOption, for a subclass to bind. The
 * constructor forwards the component, root and field count to ViewDataBinding and keeps the views
 * in final fields. Subclasses decide how setSettings pushes an ItemOption into those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.receipt.request.setting.ItemOption;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final EditText nameEdit;
    public final EditText amountEdit;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final ImageView iconImage;
    public final LinearLayout layoutThird;
    public final SwitchCompat switchToggle;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;

    /**
     * Public and never assigned in this class, so it is null until a subclass or caller stores a
     * value.
     */
    public ItemOption mSettings;

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , EditText nameEdit
        , EditText amountEdit
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , ImageView iconImage
        , LinearLayout layoutThird
        , SwitchCompat switchToggle
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView dayText
        , TextView label5) {
        // The TextView parameters follow one another with the same type, so their order is the
        // only thing tying each view to its label field.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.nameEdit = nameEdit;
        this.amountEdit = amountEdit;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.iconImage = iconImage;
        this.layoutThird = layoutThird;
        this.switchToggle = switchToggle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    public abstract void setSettings(ItemOption settings);
}
