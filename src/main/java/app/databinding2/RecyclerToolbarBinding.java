/*
 * Declares the abstract data-binding base for a list layout with a toolbar. It exposes the
 * container, list and toolbar views and holds a header model and a list model.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    // fields
    public app.notice.list.HeaderModel headerModel;
    public app.notice.list.ListModel listModel;
    // views
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.brilalin.sws.ui.FlexibleToolBar toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.LinearLayout container,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.brilalin.sws.ui.FlexibleToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    /**
     * Concrete bindings implement both setters. Nothing in this class assigns headerModel or
     * listModel, so they keep their null default until a subclass sets them.
     */
    public abstract void setHeaderModel(app.notice.list.HeaderModel HeaderModel);
    public abstract void setListModel(app.notice.list.ListModel ListModel);
}
