/*
 * Exposes a container layout and two RecyclerViews, listView and secondListView, as public final
 * fields set once from the constructor. The binding component, root and local field count go to
 * ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class TwoRecyclerBinding extends ViewDataBinding {
    // views
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.recyclerview.widget.RecyclerView secondListView;

    public TwoRecyclerBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.LinearLayout container,
        androidx.recyclerview.widget.RecyclerView listView,
        androidx.recyclerview.widget.RecyclerView secondListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listView = listView;
        this.secondListView = secondListView;
    }

}
