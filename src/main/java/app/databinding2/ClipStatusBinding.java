/*
 * Binds one row of a draft list, made of a root layout, an icon and four text views. setItem, or
 * setVariable with id 103, stores the draft and sets bit 1, and invalidateAll sets bit 4. When
 * either bit is set, executeBindings writes the draft's department name to the status view and its
 * document name to tvDate, or null to both when no draft is set. setVariable also accepts id 93
 * without changing any state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.approval.DraftInfo;
import app.document.list.ExpenseListViewModel;

public class ClipStatusBinding extends SimpleTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView status;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clip, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    public final TextView tvDate;
    public ClipStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots. Slots 0, 1 and 2 are not in the id map; the constructor reads them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClipStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes both to the superclass and to tvDate below, so both refer to the same view.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[1], (TextView) bindings[4]);
        this.tvDate = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status = (TextView) bindings[2];
        this.status.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(DraftInfo i) {
        this.vm = i;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        switch (var) {
            case 103 :
                setItem((DraftInfo) val);
                break;
            case 93 :
                ExpenseListViewModel p_val = (ExpenseListViewModel) val;
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DraftInfo info = this.vm;
        String infoA2 = null;
        String infoA1 = null;

            // Mask 5 is bit 1 (setItem) plus bit 4 (invalidateAll). For a null draft both strings
            // stay null, so both views are set to null text.
            if ((dirtyFlags & 5) != 0 && info != null) {
                infoA2 = info.docName;
                infoA1 = info.draftUserDeptName;
            }

        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(status, (CharSequence) infoA1);
            b.h.l.f_2.a(tvDate, (CharSequence) infoA2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value is bit 4 rather than bit 2, and the mask 5 in executeBindings still
                // includes it, so a full refresh rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
