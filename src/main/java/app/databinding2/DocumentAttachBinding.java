/*
 * Binds a document-attach form to a CreateDocumentViewModel and watches the view model's record
 * list, a LiveData. On each binding pass it builds hint texts for the amount and memo fields, plus
 * a summary label, from the record count and the first record's merchant name. Dirty bits drive
 * the work: bit 1 is set when the list changes, bit 2 when a view model is set, and bit 4 by
 * invalidateAll. executeBindings adds bits 8 to 64 to choose between single-record and many-record
 * strings. A click on the submit button calls requestApprLines on the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.document.create.handlers.CreateDocumentViewModel;
import app.receipt.card.CardApprovalRecord;
import app.ui.listener.PositionClickListener;
import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

public class DocumentAttachBinding extends ReceiptFormBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mRootLayout;
    /**
     * One listener, created with source id 1, that is attached to the submit button only on a full
     * rebind.
     */
    public final android.view.View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ll_wrap, 6);
        sViewsWithIds.put(R.id.ll_show_receipt_attached, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.ll_file_attach, 12);
        sViewsWithIds.put(R.id.ll_send, 13);
        sViewsWithIds.put(R.id.fl_clip, 14);
    }

    public DocumentAttachBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the constructor that binds them.
    private DocumentAttachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that executeBindings uses for
        // the record list.
        super(bindingComponent, root, 1, ((Button)bindings[4]), ((EditText)bindings[3]), ((EditText)bindings[2]), ((FrameLayout)bindings[14]), ((LinearLayout)bindings[12]), ((LinearLayout)bindings[13]), ((RelativeLayout)bindings[7]), ((LinearLayout)bindings[6]), ((TextView)bindings[8]), ((TextView)bindings[9]), ((TextView)bindings[10]), ((FlexibleToolBar)bindings[5]), ((TextView)bindings[1]), ((View)bindings[11]));
        this.submitButton.setTag(null);
        this.amountEdit.setTag(null);
        this.memoEdit.setTag(null);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass, which sees bit 4, has a
        // listener to attach.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CreateDocumentViewModel viewModel = this.viewModel;
        // Bit 1: record list changed, bit 2: view model changed, bit 4: full rebind.
        long viewModelDirtyFlags = dirtyFlags & 7L;
        ArrayList records;
        int recordCount;
        String memoHint;
        boolean hasManyRecords;
        // Any of bits 1, 2 or 4 means the view model or its list may have changed, so every
        // derived value is recomputed. Otherwise they stay null or zero and nothing below writes
        // to the views.
        if(viewModelDirtyFlags != 0L) {
            String message;
            LiveData recLines;
            if(viewModel != null) {
                message = viewModel.getMessage();
                recLines = viewModel.getRecLines();
            } else {
                recLines = null;
                message = null;
            }

            // Puts recLines in observer slot 0, so later changes to the list come back through
            // onFieldChange with local field 0.
            this.updateLiveDataRegistration(0, recLines);
            if(recLines != null) {
                records = (ArrayList)recLines.getValue();
            } else {
                records = null;
            }

            if(records != null) {
                // A null list, whether from a missing view model or an unset LiveData, counts as
                // zero records.
                recordCount = records.size();
            } else {
                recordCount = 0;
            }

            memoHint = this.memoEdit.getResources().getString(R.string.document_14, Integer.valueOf(recordCount), message);
            // More than one record takes the many-record strings; zero and one records both take
            // the single-record path.
            if(recordCount > 1) {
                hasManyRecords = true;
            } else {
                hasManyRecords = false;
            }

            // Bits 16 and 64 request the many-record total and amount hint; bits 8 and 32 request
            // the single-record ones. For example, 3 records set 16 and 64, while 0 or 1 record
            // set 8 and 32.
            if(viewModelDirtyFlags != 0L) {
                if(hasManyRecords) {
                    dirtyFlags = dirtyFlags | 16L | 64L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                }
            }
        } else {
            records = null;
            hasManyRecords = false;
            recordCount = 0;
            memoHint = null;
        }

        int otherCount;
        // Mask 80 is bits 16 and 64, so the count of other records is computed only on the
        // many-record path; with 3 records it is 2.
        if((dirtyFlags & 80L) != 0L) {
            otherCount = recordCount - 1;
        } else {
            otherCount = 0;
        }

        String merchantName;
        String amountHint;
        String singleAmountHint;
        String manyTotalText;
        // Mask 120 covers bits 8 to 64, so the first record's merchant name is read on either path
        // once the derived bits are set.
        if((dirtyFlags & 120L) != 0L) {
            CardApprovalRecord firstRecord;
            if(records != null && !records.isEmpty()) {
                // records.get(0) is read only when the list holds a record, because the bit 8 or
                // 32 path is taken whenever the count is at most 1.
                firstRecord = (CardApprovalRecord)records.get(0);
            } else {
                firstRecord = null;
            }

            if(firstRecord != null) {
                merchantName = firstRecord.mestNm;
            } else {
                merchantName = null;
            }

            // Bits 64 and 32 are never set together, so only one of amountHint and
            // singleAmountHint is built on a pass and the other stays null.
            amountHint = (dirtyFlags & 64L) != 0L ? this.amountEdit.getResources().getString(R.string.document_16, merchantName, Integer.valueOf(otherCount)) : null;
            singleAmountHint = (dirtyFlags & 32L) != 0L ? this.amountEdit.getResources().getString(R.string.document_15, merchantName) : null;
            manyTotalText = (dirtyFlags & 16L) != 0L ? this.totalText.getResources().getString(R.string.document_17, merchantName, Integer.valueOf(otherCount)) : null;
        } else {
            merchantName = null;
            manyTotalText = null;
            amountHint = null;
            singleAmountHint = null;
        }

        long bindDirtyFlags = 7L & dirtyFlags;
        String totalLabel;
        if(bindDirtyFlags != 0L) {
            // On the single-record path the label is the merchant name itself, or null for an
            // empty list. On the many-record path it is the document_17 text, formatted for three
            // records with the first merchant and 2.
            totalLabel = merchantName;
            if(hasManyRecords) {
                totalLabel = manyTotalText;
            }

            if(!hasManyRecords) {
                amountHint = singleAmountHint;
            }
        } else {
            totalLabel = null;
            amountHint = null;
        }

        // Bit 4 comes only from invalidateAll, so the listener is attached on a full rebind and
        // not on each list change.
        if((dirtyFlags & 4L) != 0L) {
            this.submitButton.setOnClickListener(this.mCallback);
        }

        // All three texts are written together. With an empty list, totalText receives null and
        // the amount hint is formatted with a null merchant name.
        if(bindDirtyFlags != 0L) {
            this.amountEdit.setHint(amountHint);
            this.memoEdit.setHint(memoHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, (CharSequence)totalLabel);
        }

    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        CreateDocumentViewModel viewModel = this.viewModel;
        boolean hasViewModel;
        if(viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        if(hasViewModel) {
            String.valueOf(1);
            viewModel.requestApprLines(String.valueOf(1));
        }

    }

    /**
     * Bit 2 makes the next pass re-register the new view model's list and re-derive every text
     * from it; 76 is the property id reported to observers.
     */
    public void setViewModel(CreateDocumentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this){
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 76 is handled; a value that is not a CreateDocumentViewModel fails the cast with
        // ClassCastException.
        if(76 == variableId) {
            this.setViewModel((CreateDocumentViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                LiveData recLines = (LiveData)object;
                return this.onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 sets bit 1 and returns true, which tells the caller that a rebind is needed;
        // other field ids report no change.
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            boolean pending;
            if(this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Replaces the flags instead of adding to them; bit 4 alone makes executeBindings
            // recompute everything and attach the submit listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
