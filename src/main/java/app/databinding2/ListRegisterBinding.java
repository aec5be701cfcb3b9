/*
 * Declares a list screen with a register button, an included search layout, an expandable list and
 * a toolbar, plus the setters for the list view model and adapter that subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import receipt.payacct.select.AcctListAdapter;
import receipt.payacct.select.AcctSelectViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ListRegisterBinding extends ViewDataBinding {

    // views

    public final Button registerButton;

    public final SearchBaseBinding searchLayout;

    public final ExpandableListView listView;

    public final FlexibleToolBar toolbar;

    // variables

    public AcctSelectViewModel viewModelItems;

    public AcctListAdapter viewModelHandler;

    public ListRegisterBinding(Object bindingComponent, View root, int localFieldCount
        , Button registerButton
        , SearchBaseBinding searchLayout
        , ExpandableListView listView
        , FlexibleToolBar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.searchLayout = searchLayout;
        // Registers the included search binding as contained in this one, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.searchLayout);
        this.listView = listView;
        this.toolbar = toolbar;
    }
    public abstract void setItems(AcctSelectViewModel Items);

    public abstract void setAdapterHandler(AcctListAdapter AdapterHandler);

}
