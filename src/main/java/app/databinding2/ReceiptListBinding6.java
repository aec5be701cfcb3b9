/*
 * Wires the receipt list screen's two buttons to a ReceiptListViewModel. The constructor maps 33
 * view slots and passes most of them to the ReceiptListBinding5 superclass. It also creates two
 * PositionClickListener objects, tagged 1 and 2, that call back into this class. executeBindings
 * attaches them to leftButton and rightButton after invalidateAll. onItemClicked turns the tag
 * back into a left or right call on whatever view model is set at click time. setViewModel, or
 * variable id 75, only stores the model and marks bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;

public class ReceiptListBinding6 extends ReceiptListBinding5 implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 32 are looked up by id; slots 1 and 2, cast to Button, are not listed and
        // come from their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rl_more_view, 4);
        sViewsWithIds.put(R.id.ll_duration, 5);
        sViewsWithIds.put(R.id.line_horizontal1, 6);
        sViewsWithIds.put(R.id.txt_duration, 7);
        sViewsWithIds.put(R.id.tv_appr_sum_amt, 8);
        sViewsWithIds.put(R.id.ll_remain_amt, 9);
        sViewsWithIds.put(R.id.line_horizontal2, 10);
        sViewsWithIds.put(R.id.txt_remaining, 11);
        sViewsWithIds.put(R.id.card_restlmt_atm, 12);
        sViewsWithIds.put(R.id.coordinator_search_bar, 13);
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 15);
        sViewsWithIds.put(R.id.tv_search, 16);
        sViewsWithIds.put(R.id.container_list, 17);
        sViewsWithIds.put(R.id.pull_refresh, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.radio_receipt_group, 20);
        sViewsWithIds.put(R.id.radio_document, 21);
        sViewsWithIds.put(R.id.radio_document1, 22);
        sViewsWithIds.put(R.id.content, 23);
        sViewsWithIds.put(R.id.receipt_no_item, 24);
        sViewsWithIds.put(R.id.btn_refresh, 25);
        sViewsWithIds.put(R.id.receipts_list, 26);
        sViewsWithIds.put(R.id.ln_retrieve, 27);
        sViewsWithIds.put(R.id.view_temp, 28);
        sViewsWithIds.put(R.id.btn_add_more, 29);
        sViewsWithIds.put(R.id.target_view, 30);
        sViewsWithIds.put(R.id.ll_confirm_create_document, 31);
        sViewsWithIds.put(R.id.tv_confirm, 32);
    }
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mClickListener2;
    public final android.view.View.OnClickListener mClickListener1;

    public ReceiptListBinding6(DataBindingComponent bindingComponent, View root) {
        // 33 covers slots 0 through 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ReceiptListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Many arguments share a type, so each cast pairs a slot with its superclass position;
        // swapping two TextView slots would still compile but hand over the wrong views.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.brilalin.sws.ui.FloatingButton) bindings[29]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.view.View) bindings[30]
            , (com.brilalin.sws.ui.FlexibleToolBar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[28]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new PositionClickListener(this, 2);
        mClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll attaches the listeners; setting a view model sets 0x1,
        // which skips this, because the listeners read the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(mClickListener1);
            this.rightButton.setOnClickListener(mClickListener2);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int view_ID, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A null view model makes the click do nothing, and an id other than 1 or 2 falls through
        // without any action.
        switch(view_ID) {
            case 1: {
                ReceiptListViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // leftButton holds mClickListener1, so its click arrives as id 1 and ends
                    // here; id 2 from rightButton reaches onRightButtonClick.
                    viewModel.onLeftButtonClick();
                }
                break;
            }
            case 2: {
                ReceiptListViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRightButtonClick();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((ReceiptListViewModel) variable);
        }
        else {
            // Other ids return false and leave the view model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReceiptListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with 75, the same id that setVariable uses for the view model.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing, which drops a pending 0x1; 0x1 triggers no view
                // update, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
