/*
 * Binds the approval setup dialog layout to an L015_RES_APPRL_REC record. setApprovalInfo stores
 * the record in approvalDetail, marks it dirty and schedules a rebind. executeBindings later
 * copies the record's apprLineName into titleView. The constructor maps the view tree once, passes
 * the id-mapped buttons and layouts up to ApprovalDialogBinding, and starts with a full rebind
 * pending. mDirtyFlags is the state the methods share: setters OR bits into it under the object
 * lock, and executeBindings snapshots and clears it under the same lock before it touches any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.L015_RES_APPRL_REC;

import app.ui.approval.ApprovalDocViewModel;

public class ApprovalSetupBinding extends ApprovalDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the array that mapBindings returns. Slots 0
        // and 1 are missing because root and titleView are not id-mapped; mapBindings fills them
        // from the tree's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_setup_organization, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.ll_wrap_content, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.btn_right, 6);
    }
    /**
     * -1L sets every bit, but the constructor's call to invalidateAll replaces it with 0x4 before
     * construction ends.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout root;
    public final android.widget.TextView titleView;

    /**
     * The 7 passed to mapBindings is the size of the slot array and must exceed the highest slot
     * used, which is 6 for btn_right.
     */
    public ApprovalSetupBinding(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ApprovalSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]  // btnLeft
                , (Button) bindings[6]  // btnRight
                , (ImageView) bindings[3]  // ivEdit
                , (LinearLayout) bindings[2]  // llSetupOrganization
                , (LinearLayout) bindings[4]  // llWrapContent
        );
        this.root = (FrameLayout) bindings[0];
        // Clears the tags mapBindings used to find root and titleView once the references are
        // held.
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x6 mask that executeBindings checks, so the next pass sets the
            // title even if setApprovalInfo was never called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        if (4 == variableId) {
            // the presenter is only type-checked; this layout does not bind it
            ApprovalDocViewModel dialogPresenter = (ApprovalDocViewModel) variable;
        }
        else {
            // Any id other than 4 or 73 returns false, which tells the caller the variable does
            // not belong to this layout. 73 is also the id setApprovalInfo reports through
            // notifyPropertyChanged.
            if (73 != variableId) {
                return false;
            }
            setApprovalInfo((L015_RES_APPRL_REC) variable);
        }
            return true;
    }

    @Override
    public void setDialogPresenter(ApprovalDocViewModel DialogPresenter) {
    }

    @Override
    public void setApprovalInfo(L015_RES_APPRL_REC ApprovalInfo) {
        this.approvalDetail = ApprovalInfo;
        synchronized(this) {
            // 0x2 marks the record as changed; ORed with a pending 0x4 it still falls inside the
            // 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs after this
        // point sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String approvalInfoName = null;
        L015_RES_APPRL_REC ApprovalInfo = approvalDetail;

        // Worked example: after construction dirtyFlags is 0x4, and after setApprovalInfo alone it
        // is 0x2. Both 0x4 & 0x6 and 0x2 & 0x6 are nonzero, so either case reads the record. A
        // pass with no pending bits does nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no record set, approvalInfoName stays null, and null is what the title's
                // setText receives.
                if (ApprovalInfo != null) {
                    // read approvalInfo.name
                    approvalInfoName = ApprovalInfo.apprLineName;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, approvalInfoName);
        }
    }
}
