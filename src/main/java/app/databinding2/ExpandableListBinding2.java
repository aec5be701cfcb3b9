/*
 * Holds an expandable list screen's list, complete button, search field and toolbar. It also has a
 * mutable MultiSelectAdapter slot and an abstract setItem for subclasses. actionButton and
 * searchInput are aliases assigned from the same arguments as complete and etSearch.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.ui.AnimatedExpandableListView;
import com.brilalin.sws.ui.FlexibleToolBar;
import receipt.multiselect.MultiSelectAdapter;

public abstract class ExpandableListBinding2 extends ViewDataBinding {

    public final AnimatedExpandableListView expandableList;
    public final Button complete;
    public final EditText etSearch;
    public final FlexibleToolBar toolbar;
    /**
     * The constructor does not set this; it stays null until something assigns it.
     */
    public MultiSelectAdapter item;

    // Names other screens read the same views by.
    public final Button actionButton;
    public final EditText searchInput;
    public ExpandableListBinding2(Object bindingComponent, View view, int intValue,
            AnimatedExpandableListView expandableList, Button complete, EditText etSearch,
            HorizontalScrollView hsView, LinearLayout llSelected,
            LinearLayout llSelectedItems, LinearLayout searchLayout, FlexibleToolBar toolbar) {
        super(bindingComponent, view, intValue);
        this.actionButton = complete;
        this.searchInput = etSearch;
        this.expandableList = expandableList;
        this.complete = complete;
        this.etSearch = etSearch;
        this.toolbar = toolbar;
    }

    /**
     * Concrete subclasses must implement this; the abstract class never calls it itself.
     */
    public abstract void setItem(MultiSelectAdapter multiSelectAdapter);
}
