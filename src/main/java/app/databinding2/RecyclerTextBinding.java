/*
 * Declares the abstract data-binding base that exposes a container, a title text and one
 * RecyclerView under two field names.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    // views
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    /** The list, under the name the receipt-detail screen reads it by. */
    public final androidx.recyclerview.widget.RecyclerView userList;

    /**
     * recyclerView and userList hold the same instance, so an adapter or layout manager set
     * through either name applies to the one list. The start icon is not stored.
     */
    public RecyclerTextBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.LinearLayout container,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.ImageView startIcon,
        android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.userList = recyclerView;
        this.titleText = titleText;
    }

}
