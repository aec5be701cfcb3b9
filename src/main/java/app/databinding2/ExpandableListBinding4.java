/*
 * Holds the views of a layout with a toolbar, an expandable list, a container and a button, plus
 * the binding of an included search layout. A concrete subclass binds them through setViewModel.
 * Several views are also kept under a second field name that refers to the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.receipt.favorite.UsageExpandableAdapter;
import app.receipt.favorite.UsageSelectViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ExpandableListBinding4 extends ViewDataBinding {

    public final Button button;
    public final SearchBaseBinding searchBinding;
    public final LinearLayout container;
    public final FlexibleToolBar toolbar;
    public final ExpandableListView mExpandableList;
    public UsageExpandableAdapter mViewModel;
    public UsageSelectViewModel mItem;

    // Names other screens read the same views by.
    public final Button confirmButton;
    public final LinearLayout scrollView;
    public final FlexibleToolBar toolBar;
    public ExpandableListBinding4(Object bindingComponent, View root, int localFieldCount, Button button, SearchBaseBinding searchBinding, LinearLayout container, FlexibleToolBar toolbar, ExpandableListView expandableList) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = button;
        this.scrollView = container;
        this.toolBar = toolbar;
        this.button = button;
        this.searchBinding = searchBinding;
        // Marks the search binding as contained in this one, so its rebind requests go through
        // this binding. It reads this.searchBinding, so it must come after that assignment.
        this.setContainedBinding(this.searchBinding);
        this.container = container;
        this.toolbar = toolbar;
        this.mExpandableList = expandableList;
    }

    public abstract void setViewModel(UsageExpandableAdapter viewModel);
}
