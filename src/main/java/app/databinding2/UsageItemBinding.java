/*
 * Binds one usage-type row of an expandable list. When the check box is tapped, its click listener
 * asks the bound UsageExpandableAdapter's group listener to toggle the favorite state of the bound
 * transaction kind. The setters store the adapter and the record, and both are read when a click
 * happens. executeBindings only attaches the listener after invalidateAll. Dirty bits: 1 adapter
 * set, 2 record set, 4 full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.favorite.UsageExpandableAdapter;
import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;

public class UsageItemBinding extends TranKindBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 2–5 come from these ids. Slot 0 is the root layout and slot 1 is the check box, both
     * found through the layout's binding tags.
     */
    public static final SparseIntArray viewIndexById;
    public final LinearLayout rootLayout;
    public final View.OnClickListener checkListener;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ll_item, 2);
        viewIndexById.put(R.id.radio_button, 3);
        viewIndexById.put(R.id.tvUsageNm, 4);
        viewIndexById.put(R.id.tvUsageMemo, 5);
    }

    public UsageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIndexById));
    }

    private UsageItemBinding(DataBindingComponent bindingComponent, View view,
                             Object[] objects) {
        super(bindingComponent, view, 0, (CheckBox) objects[1], (LinearLayout) objects[2], (RadioButton) objects[3], (TextView) objects[5], (TextView) objects[4]);
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Position 1 is passed back to onItemClicked, which ignores it because the check box is
        // the only view given a listener here.
        this.checkListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 4) != 0) {
            this.checkBox.setOnClickListener(this.checkListener);
        }
    }

    @Override
    public final void onItemClicked(int position, View v) {
        // Both values are read when the click happens, so a row that has been given a new record
        // toggles the new one even without a binding pass. A null adapter drops the click, but a
        // null tranKind is still passed to toggleFavorite.
        UsageExpandableAdapter usageExpandableAdapter = this.itemViewModel;
        L004_TRAN_KIND_REC l004TranKindRec = this.tranKind;
        if ((usageExpandableAdapter != null ? true : false)) {
            usageExpandableAdapter.groupListener.toggleFavorite(l004TranKindRec);
        }
    }

    @Override
    public void setItemViewModel(UsageExpandableAdapter itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            // executeBindings never tests bit 1, so setting the adapter updates no view; it only
            // schedules a pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setTranKind(L004_TRAN_KIND_REC tranKind) {
        this.tranKind = tranKind;
        synchronized (this) {
            // executeBindings does not test bit 2 either; the record is used only when the check
            // box is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = true;
        // Ids 81 and 37 go to the typed setters, and any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (81 == variableId) {
            setItemViewModel((UsageExpandableAdapter) value);
        } else if (37 == variableId) {
            setTranKind((L004_TRAN_KIND_REC) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4, so the next pass attaches the check box listener.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }
}
