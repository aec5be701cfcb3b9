/*
 * Exposes a check box and its text label as public final fields for a concrete binding. The
 * binding component, root and local field count go to ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxTextBinding extends ViewDataBinding {
    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView labelText;

    public CheckBoxTextBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.CheckBox checkBox,
        android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }
}
