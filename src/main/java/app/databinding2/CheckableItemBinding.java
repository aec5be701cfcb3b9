/*
 * Binds a checkable row to a TripConfigDetail item. setInfo, reached through setVariable with id
 * 48, stores the item, raises dirty bit 0x1 and asks for a rebind, while invalidateAll raises bit
 * 0x2. executeBindings takes and clears the flags under the lock. If either bit was set, it copies
 * the item's name, selection, op code and amount and writes them to the checkbox and the price
 * text. Views come from a four-slot array: slot 0 is the root, 1 the checkbox, 2 the price text
 * and 3 the child layout from the id table.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.util.KeyboardUtil;
import trip.config.TripConfigDetail;

public class CheckableItemBinding extends CheckTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_child_item, 3);
    }

    public final CheckBox cb_text;
    public final TextView tv_price;
    public CheckableItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                includes, viewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        , (CheckBox) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[2]);
        this.cb_text = (CheckBox) bindings[1];
        this.tv_price = (TextView) bindings[2];

        cb_text.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        tv_price.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter that runs during the view
        // writes below then marks new bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TripConfigDetail item = this.item;
        String bindingStringValue = null;
        boolean selected = false;
        String name = null;

        String str_opName = null;
        String opCode = null;
        String str_amount = null;
        String amount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the defaults stay: name, op code and amount null, selected false,
            // so the checkbox is cleared and unchecked.
            if (item != null) {
                opCode = item.opCode;
                name = item.name;
                amount = item.amount;
                selected = item.selected;
            }

            str_opName = b.h.l.f_2.a(
                    getRoot().getContext(),
                    opCode);

            str_amount = KeyboardUtil.formatAmount(amount);

            // Price text is the option label, a space and the formatted amount
            if (str_opName != null) {
                bindingStringValue = str_opName.concat(" ");
            } else {
                bindingStringValue = null;
            }

            // Example: a label of "Seat" and a formatted amount string s give "Seat " followed by
            // s. When the label is null, the whole price text stays null whatever the amount.
            if (bindingStringValue != null) {
                bindingStringValue = bindingStringValue.concat(str_amount);
            }
        }

        // Both bits share this test, so a new item and a full invalidation both rewrite all three
        // views from the values gathered above.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.cb_text, (CharSequence) name);
            b.h.l.f_2.a(this.cb_text, selected);
            b.h.l.f_2.a(this.tv_price, (CharSequence) bindingStringValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Any other id returns false. A value that is not a TripConfigDetail makes the cast throw
        // ClassCastException, while null is passed on to setInfo.
        if (48 == variableId) {
            variableSet = true;
            TripConfigDetail object = (TripConfigDetail) variable;
            this.setInfo(object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The item is stored before the lock is taken. The dirty bit, the notification for id 48 and
     * the rebind request follow, so the next executeBindings reads this item.
     */
    public void setInfo(TripConfigDetail item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
