/*
 * Exposes a grid view and a FlexibleToolBar as public final fields for a concrete binding. The
 * container layout passed in is not stored.
 */
package app.databinding2;

import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class GridToolbarBinding extends ViewDataBinding {
    // views
    public final GridView gridView;
    public final com.brilalin.sws.ui.FlexibleToolBar toolbar;

    public GridToolbarBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.LinearLayout container,
        GridView gridView,
        com.brilalin.sws.ui.FlexibleToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.toolbar = toolbar;
    }

}
