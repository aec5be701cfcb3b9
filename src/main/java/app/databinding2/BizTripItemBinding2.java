/*
 * Binds one BizTripItem row. setItem stores the item in the inherited item field, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then sets the inherited radioButton's checked state
 * from item.selected and hands item.value with nameText to b.h.l.f_2.a. The constructor maps three
 * tagged views, passes radioButton and nameText up to BizTripItemBinding, and keeps its own
 * nameText reference to the same view. invalidateAll's bit 0x2 and setItem's bit 0x1 together make
 * up the 0x3 mask that executeBindings checks, and all flag access happens under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;

public class BizTripItemBinding2 extends BizTripItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all three slots from the tree's binding tags.
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout root;
    public long mDirtyFlags = -1L;

    public final TextView nameText;
    public BizTripItemBinding2(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BizTripItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]  // radioButton
                , (TextView) bindings[2]  // nameText
        );
        // This field and the nameText passed to super refer to the same TextView at slot 2.
        this.nameText = (TextView) bindings[2];
        radioButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 50 is accepted, and it is also the id setItem reports; any other id
        // returns false.
        if (50 == variableId) {
            setItem((BizTripItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(BizTripItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no item is set, so the radio button is
        // left unchecked.
        java.lang.String itemValue = null;
        BizTripItem Item = item;
        boolean itemSelected = false;

        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the row is
        // bound once with the defaults even before setItem runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.value
                    itemValue = Item.value;
                    // read item.selected
                    itemSelected = Item.selected;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemSelected);
            b.h.l.f_2.a(this.nameText, itemValue);
        }
    }
}
