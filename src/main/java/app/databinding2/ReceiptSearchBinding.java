/*
 * Binds a search screen with a toolbar, a strip of selected items with its own recycler, a radio
 * group of three choices, and a collapsing app bar with a search field. It also holds a result
 * list, a not-found text and a confirm button. The fifteen id-mapped views and the root fill
 * sixteen slots, and all but the root go to AppBarRecyclerBinding. An approval line view model can
 * be supplied as id 5, but it is only cast, so nothing is filled from data and executeBindings
 * just clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.line.ApprovalLineViewModel;

import com.telvavia.bizplay.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ReceiptSearchBinding extends AppBarRecyclerBinding  {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids take slots 1 to 15 in the order listed; slot 0 is the root, so the size 16 passed to
     * mapBindings must grow if an id is added.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.ln_selected_item, 2);
        viewIdMap.put(R.id.rcv_selected, 3);
        viewIdMap.put(R.id.radio_receipt_group, 4);
        viewIdMap.put(R.id.rd_employee, 5);
        viewIdMap.put(R.id.rd_department, 6);
        viewIdMap.put(R.id.rd_inside, 7);
        viewIdMap.put(R.id.coordinator_search_bar, 8);
        viewIdMap.put(R.id.app_bar_layout, 9);
        viewIdMap.put(R.id.collapsing_toolbar_layout, 10);
        viewIdMap.put(R.id.et_search, 11);
        viewIdMap.put(R.id.container_list, 12);
        viewIdMap.put(R.id.rcv_employee, 13);
        viewIdMap.put(R.id.tv_search_result_not_found, 14);
        viewIdMap.put(R.id.btn_confirm_create, 15);
    }
    
    
    // views
    public final RelativeLayout rootLayout;


    public long dirtyFlags = -1L;

    
    public ReceiptSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    private ReceiptSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments share a type: two RecyclerViews (the employee list in slot 13 before
        // the selected list in slot 3) and three RadioButtons (department 6, employee 5, inside
        // 7). Their order follows AppBarRecyclerBinding, so swapping them compiles but binds the
        // wrong views.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[9]
            , (Button) bindings[15]
            , (CollapsingToolbarLayout) bindings[10]
            , (FrameLayout) bindings[12]
            , (CoordinatorLayout) bindings[8]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[2]
            , (RadioGroup) bindings[4]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[3]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (FlexibleToolBar) bindings[1]
            , (TextView) bindings[14]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a non-zero value matters here; executeBindings does not look at which bit is
            // set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 returns true for null or an ApprovalLineViewModel and throws ClassCastException for
        // any other type; other ids return false.
        if (5 == variableId) {
            // the value is only type-checked, not stored
            ApprovalLineViewModel viewModel = (ApprovalLineViewModel) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
}
