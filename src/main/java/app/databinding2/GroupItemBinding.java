/*
 * Binds one row of a group list. setGroupItem, or setVariable with id 58, stores the group and
 * sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings passes the
 * group's name through KeyboardUtil.toDisplayText into tvTitle and writes the group's groupId into
 * title. An eight-character groupId is split with dashes before it is shown.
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
import app.util.KeyboardUtil;

import trip.config.TripConfigGroup;

public class GroupItemBinding extends ImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds= new SparseIntArray();
        sViewsWithIds.put(R.id.img_delete, 3);
        sViewsWithIds.put(R.id.ll_group_item, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }

    public final TextView title;
    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots. Slots 0, 1 and 2 are not in the id map; the constructor reads them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches both the superclass and the title field below, so they are the same view.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3],
                (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.title = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGroupItem(TripConfigGroup g) {
        this.vm = g;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        switch (var) {
            case 58 :
                setGroupItem((TripConfigGroup) val);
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
        TripConfigGroup trip = this.vm;
        String tripName = null;
        String tripDate;
        // tripDate is assigned on every branch so that Java's definite-assignment rule holds. It
        // is only read under this same mask.
        if ((dirtyFlags & 3) != 0) {
            if (trip != null) {
                tripName = trip.name;
                tripDate = trip.groupId;
            } else {
                tripDate = null;
            }
            // This runs even when trip is null, so toDisplayText then receives null.
            tripName = KeyboardUtil.toDisplayText(tripName);
            // an eight-digit date is shown as yyyy-MM-dd
            if (tripDate != null && tripDate.length() == 8) {
                // The check is on length only, not on digits. "12345678" becomes "1234-56-78",
                // "abcdefgh" becomes "abcd-ef-gh", and a seven- or nine-character id is shown
                // unchanged.
                tripDate = tripDate.substring(0, 4) + "-" + tripDate.substring(4, 6) + "-"
                        + tripDate.substring(6, 8);
            }
        } else {
            tripDate = null;
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, (CharSequence) tripName);
            b.h.l.f_2.a(title, (CharSequence) tripDate);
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
                // Bit 2 is inside mask 3, so a full refresh rewrites both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
