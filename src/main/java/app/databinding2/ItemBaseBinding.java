/*
 * Keeps a layout and a label from an item layout in final fields after passing the component, root
 * and field count to ViewDataBinding; binding logic belongs to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView label;

    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout layout
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.label = label;
    }
}
