/*
 * Declares a binding that wraps one ListView and keeps it in a public field for callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final ListView listView;
    public ListBinding(Object bindingComponent, View root, int localFieldCount
        , ListView lvList) {
        super(bindingComponent, root, localFieldCount);
        this.listView = lvList;
    }
}
