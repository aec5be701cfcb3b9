/*
 * Attaches the document input screen layout to SearchFormBinding as a holder of 30 id-mapped views
 * plus a FrameLayout root, with no data expressions. The constructor maps the tree once, passes
 * the views up in the parent's parameter order, and keeps the root in its own field. setVariable
 * accepts only variable id 14, cast to CreateBizTripViewModel. The binding pass only clears
 * mDirtyFlags, so no view content changes through this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.document.biztrip.receipt.CreateBizTripViewModel;

public class DocumentInputBinding2 extends SearchFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 for the toolbar to 30 for btn_approval_confirm. Slot 0 is the root,
        // located by its binding tag, which is why it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_wrap, 2);
        sViewsWithIds.put(R.id.tv_selected_paper, 3);
        sViewsWithIds.put(R.id.ll_title_wrapper, 4);
        sViewsWithIds.put(R.id.tv_doc_title, 5);
        sViewsWithIds.put(R.id.v_title_dot, 6);
        sViewsWithIds.put(R.id.et_title_input, 7);
        sViewsWithIds.put(R.id.ll_content_input, 8);
        sViewsWithIds.put(R.id.tv_doc_long_title, 9);
        sViewsWithIds.put(R.id.et_content_input, 10);
        sViewsWithIds.put(R.id.v_title_hori, 11);
        sViewsWithIds.put(R.id.rv_list_doc_input, 12);
        sViewsWithIds.put(R.id.ll_show_receipt_attached, 13);
        sViewsWithIds.put(R.id.tv_doc_receipt_count, 14);
        sViewsWithIds.put(R.id.ll_total_receipt_price, 15);
        sViewsWithIds.put(R.id.tv_receipt_total_amount, 16);
        sViewsWithIds.put(R.id.iv_add_doc, 17);
        sViewsWithIds.put(R.id.ll_group_list, 18);
        sViewsWithIds.put(R.id.rv_attached_receipt, 19);
        sViewsWithIds.put(R.id.v_hori_attach, 20);
        sViewsWithIds.put(R.id.ll_group_file, 21);
        sViewsWithIds.put(R.id.tv_file_attach_count, 22);
        sViewsWithIds.put(R.id.ll_file_attach, 23);
        sViewsWithIds.put(R.id.ll_send, 24);
        sViewsWithIds.put(R.id.fl_clip, 25);
        sViewsWithIds.put(R.id.button_send, 26);
        sViewsWithIds.put(R.id.fr_snackbar_confirm, 27);
        sViewsWithIds.put(R.id.ln_approval_confirm, 28);
        sViewsWithIds.put(R.id.btn_approval_cancel, 29);
        sViewsWithIds.put(R.id.btn_approval_confirm, 30);
    }
    /**
     * -1L sets every bit; the constructor's invalidateAll then sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout root;

    /**
     * The 31 passed to mapBindings is the slot count: the root at 0 plus 30 ids. A new view needs
     * a new id entry, a larger count and a new argument to super.
     */
    public DocumentInputBinding2(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private DocumentInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at its slot. If a layout change put something other
        // than an ImageView at slot 17, for example, the constructor would fail with
        // ClassCastException at inflation.
        super(bindingComponent, root, 0
                , (Button) bindings[29]  // btnApprovalCancel
                , (Button) bindings[30]  // btnApprovalConfirm
                , (Button) bindings[26]  // buttonSend
                , (EditText) bindings[10]  // etContentInput
                , (EditText) bindings[7]  // etTitleInput
                , (FrameLayout) bindings[25]  // flClip
                , (FrameLayout) bindings[27]  // frSnackbarConfirm
                , (ImageView) bindings[17]  // ivAddDoc
                , (LinearLayout) bindings[8]  // llContentInput
                , (LinearLayout) bindings[23]  // llFileAttach
                , (LinearLayout) bindings[21]  // llGroupFile
                , (LinearLayout) bindings[18]  // llGroupList
                , (LinearLayout) bindings[24]  // llSend
                , (LinearLayout) bindings[13]  // llShowReceiptAttached
                , (LinearLayout) bindings[4]  // llTitleWrapper
                , (LinearLayout) bindings[15]  // llTotalReceiptPrice
                , (LinearLayout) bindings[2]  // llWrap
                , (LinearLayout) bindings[28]  // lnApprovalConfirm
                , (RecyclerView) bindings[19]  // rvAttachedReceipt
                , (RecyclerView) bindings[12]  // rvListDocInput
                , (FlexibleToolBar) bindings[1]  // toolbar
                , (TextView) bindings[9]  // tvDocLongTitle
                , (TextView) bindings[14]  // tvDocReceiptCount
                , (TextView) bindings[5]  // tvDocTitle
                , (TextView) bindings[22]  // tvFileAttachCount
                , (TextView) bindings[16]  // tvReceiptTotalAmount
                , (TextView) bindings[3]  // tvSelectedPaper
                , (View) bindings[20]  // vHoriAttach
                , (View) bindings[6]  // vTitleDot
                , (View) bindings[11]  // vTitleHori
        );
        // The root is kept as a FrameLayout, so the layout's root element must stay that type or
        // this cast fails.
        this.root = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only whether the value is nonzero matters; executeBindings reads no bit and just
            // clears it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false. A value that is not a CreateBizTripViewModel under id 14
        // throws ClassCastException at the cast.
        if (14 == variableId) {
            // the presenter is only type-checked; this layout does not bind it
            CreateBizTripViewModel presenter = (CreateBizTripViewModel) variable;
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
        // The lock pairs with the locked write in invalidateAll and the locked read in
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
