/*
 * Declares the abstract data-binding base for a layout with a collapsing app bar, a search field,
 * a radio group, a toolbar and two recycler lists, and keeps public references to the views
 * callers use. A concrete binding passes every view into the constructor, and the binding
 * component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarRecyclerBinding extends ViewDataBinding {
    // views
    public final android.widget.Button confirmButton;
    public final android.widget.EditText searchInput;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    public final com.brilalin.sws.ui.FlexibleToolBar toolbar;
    public final android.widget.TextView titleText;

    /**
     * Fifteen views are passed in but only seven are stored. The app bar, collapsing layout,
     * frame, coordinator, linear layout and the three radio buttons are not kept, so this class
     * offers no handle to them.
     */
    public AppBarRecyclerBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        android.widget.Button confirmButton,
        com.google.android.material.appbar.CollapsingToolbarLayout collapsing,
        android.widget.FrameLayout frameLayout,
        androidx.coordinatorlayout.widget.CoordinatorLayout main,
        android.widget.EditText searchInput,
        android.widget.LinearLayout linearLayout,
        android.widget.RadioGroup radioGroup,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.recyclerview.widget.RecyclerView secondRecyclerView,
        android.widget.RadioButton typePosIcSub,
        android.widget.RadioButton typePosicSubTotal,
        android.widget.RadioButton typePosicTotal,
        com.brilalin.sws.ui.FlexibleToolBar toolbar,
        android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.searchInput = searchInput;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
