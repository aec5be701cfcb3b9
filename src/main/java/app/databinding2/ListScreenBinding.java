/*
 * Abstract base for a list screen binding that holds its views as final fields. The two variables,
 * a list adapter as handler and an expense account view model, are left to subclasses through
 * abstract setters. The constructor hands the root and local field count to ViewDataBinding and
 * links the included search layout as a contained binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.receipt.detail.expenseacct.ExpenseAcctListAdapter;
import app.receipt.detail.expenseacct.ExpenseAcctSelectViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * Stored by subclasses through setHandler.
     */
    public ExpenseAcctListAdapter mHandler;

    /**
     * Stored by subclasses through setViewModel.
     */
    public ExpenseAcctSelectViewModel mViewModel;

    public final View editText;

    public final android.widget.Button mActionButton;
    public final com.brilalin.sws.ui.FlexibleToolBar mToolbar;
    public final android.widget.HorizontalScrollView mScrollView;
    public final android.widget.ExpandableListView mListView;
    public final app.databinding2.SearchBaseBinding mInclude;
    public final android.widget.LinearLayout mFooter;
    public final android.widget.LinearLayout mHeader;

    public final android.widget.LinearLayout mContainer;

    // secondLayout and thirdLayout are accepted but not kept
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount
        , View editText
        , android.widget.Button mActionButton
        , android.widget.ExpandableListView mListView
        , android.widget.HorizontalScrollView mScrollView
        , app.databinding2.SearchBaseBinding mInclude
        , android.widget.LinearLayout mContainer
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.LinearLayout mFooter
        , android.widget.LinearLayout mHeader
        , com.brilalin.sws.ui.FlexibleToolBar mToolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.mActionButton = mActionButton;
        this.mListView = mListView;
        this.mScrollView = mScrollView;
        this.mInclude = mInclude;
        // Links the included SearchBaseBinding to this binding as its container before the
        // remaining fields are set.
        setContainedBinding(this.mInclude);
        this.mContainer = mContainer;
        this.mFooter = mFooter;
        this.mHeader = mHeader;
        this.mToolbar = mToolbar;
    }
    /**
     * Subclasses store the adapter in mHandler and decide what to rebind.
     */
    public abstract void setHandler(ExpenseAcctListAdapter Handler);

    public abstract void setViewModel(ExpenseAcctSelectViewModel viewModel);
}
