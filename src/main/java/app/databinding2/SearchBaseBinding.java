/*
 * Declares the base binding for a search bar: one EditText and one LinearLayout, each exposed
 * under three field names for different callers. Subclasses supply setSearch.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.card.base.BaseViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding {

    /**
     * searchInput, searchEdit and searchEditText all hold etSearch; searchBar, tabLayout and
     * emptyLayout all hold the searchBar layout.
     */
    public final EditText searchInput;
    public final LinearLayout searchBar;
    // Names the list screens read the same views by.
    public final EditText searchEdit;
    public final LinearLayout tabLayout;
    // Names other screens read the same views by.
    public final EditText searchEditText;
    public final LinearLayout emptyLayout;
    /**
     * Stores each argument three times, so every alias is non-null only if the argument is
     * non-null.
     */
    public SearchBaseBinding(Object bindingComponent, View root, int localFieldCount
        , EditText etSearch, LinearLayout searchBar) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = etSearch;
        this.emptyLayout = searchBar;
        this.searchInput = etSearch;
        this.searchBar = searchBar;
        this.searchEdit = etSearch;
        this.tabLayout = searchBar;
    }
    /**
     * Left to subclasses to decide how a new view model is applied.
     */
    public abstract void setSearch(BaseViewModel search);
}
