/*
 * Binds the approval-line editing layout. mapBindings walks the inflated view tree once and fills
 * an array of 28 slots: slot 0 holds the root and slots 1 to 27 hold the views keyed in
 * viewsWithIds. The private constructor hands those views to ListBindingBase. No expression is
 * bound, so the binding's whole state is dirtyFlags: invalidateAll marks it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. All
 * three touch dirtyFlags under the binding's own lock, so a rebind requested on one thread and run
 * on another sees a consistent value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.request.ApprovalRequestViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FloatingButton;

public class ApprovalLineEditBinding extends ListBindingBase {

    /**
     * Included layouts
     */
    public static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. The slot numbers must match
     * the indexes the private constructor reads; for example, btn_add_more is put at 16 and read
     * back as bindings[16].
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.ln_toolbar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.ln_title, 4);
        viewsWithIds.put(R.id.ln_req_approval, 5);
        viewsWithIds.put(R.id.ln_recent_approval, 6);
        viewsWithIds.put(R.id.tv_recent_approval, 7);
        viewsWithIds.put(R.id.tv_remove_all_item, 8);
        viewsWithIds.put(R.id.ln_edit_line, 9);
        viewsWithIds.put(R.id.tv_confirm_register_line, 10);
        viewsWithIds.put(R.id.fr_main, 11);
        viewsWithIds.put(R.id.rcv_approval, 12);
        viewsWithIds.put(R.id.ln_select_approval_line, 13);
        viewsWithIds.put(R.id.ln_add_new_payment, 14);
        viewsWithIds.put(R.id.btn_confirm_create, 15);
        viewsWithIds.put(R.id.btn_add_more, 16);
        viewsWithIds.put(R.id.fr_snackbar_delete, 17);
        viewsWithIds.put(R.id.tv_confirm_delete, 18);
        viewsWithIds.put(R.id.btn_cancel_delete, 19);
        viewsWithIds.put(R.id.btn_confirm_delete, 20);
        viewsWithIds.put(R.id.fr_snackbar_request, 21);
        viewsWithIds.put(R.id.ln_input_payment_snb, 22);
        viewsWithIds.put(R.id.tv_input_payment, 23);
        viewsWithIds.put(R.id.btn_confirm_input_payment, 24);
        viewsWithIds.put(R.id.chk_register_approval, 25);
        viewsWithIds.put(R.id.tv_chk, 26);
        viewsWithIds.put(R.id.et_update_approval, 27);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2, so
     * hasPendingBindings is already true before the first rebind is requested.
     */
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public ApprovalLineEditBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {

        // The count 28 is the array length: the highest slot in viewsWithIds is 27, plus slot 0
        // for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    private ApprovalLineEditBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange returns false for
        // every call. Views reach the base in its parameter order rather than slot order, so each
        // cast picks its slot by index.
        super(bindingComponent, root, 0
                , (FloatingButton) bindings[16] //btn_add_more
                , (Button) bindings[19] //btn_cancel_delete
                , (Button) bindings[15] //btn_confirm_create
                , (Button) bindings[20] //btn_confirm_delete
                , (Button) bindings[24] //btn_confirm_input_payment
                , (CheckBox) bindings[25] //chk_register_approval
                , (EditText) bindings[27] //et_update_approval
                , (FrameLayout) bindings[11] //fr_main
                , (FrameLayout) bindings[17] //fr_snackbar_delete
                , (FrameLayout) bindings[21] //fr_snackbar_request
                , (ImageView) bindings[2] //iv_back
                , (LinearLayout) bindings[14] //ln_add_new_payment
                , (LinearLayout) bindings[9] //ln_edit_line
                , (LinearLayout) bindings[22] //ln_input_payment_snb
                , (LinearLayout) bindings[6] //ln_recent_approval
                , (LinearLayout) bindings[5] //ln_req_approval
                , (LinearLayout) bindings[13] //ln_select_approval_line
                , (LinearLayout) bindings[4] //ln_title
                , (LinearLayout) bindings[1] //ln_toolbar
                , (RecyclerView) bindings[12] //rcv_approval
                , (TextView) bindings[3] //toolbar
                , (TextView) bindings[26] //tv_chk
                , (TextView) bindings[18] //tv_confirm_delete
                , (TextView) bindings[10] //tv_confirm_register_line
                , (TextView) bindings[23] //tv_input_payment
                , (TextView) bindings[7] //tv_recent_approval
                , (TextView) bindings[8] //tv_remove_all_item
        );
        this.rootLayout = (RelativeLayout) bindings[0] ;
        // Removes the layout tag from the root once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);

            // Stores this binding on the root view so it can be looked up from the view later.
            setRootTag(root);
        // Sets the initial dirty state and schedules the first rebind; it comes after every view
        // field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 makes this true; any other id returns false, telling the caller the
        // variable is not part of this layout. A value that is not an ApprovalRequestViewModel
        // makes the cast throw ClassCastException, while null passes the cast.
        boolean _flag = false;
        switch (variableId) {
            case 6 :
                // the variable is only type-checked, nothing is bound
                ApprovalRequestViewModel viewModel = (ApprovalRequestViewModel) variable;
                _flag = true;
        }
        return _flag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a rebind only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings tests only for zero, so 2 counts as pending just as any other set
            // bit would.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
