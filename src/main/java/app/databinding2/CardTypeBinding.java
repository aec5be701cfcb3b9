/*
 * Binds one ApprovalType choice row whose RadioButton shows the type's name, its checked state and
 * a text color picked by whether it is selected. setSelectedItem stores the value in the inherited
 * item field, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets 0x2, and
 * executeBindings acts when either bit falls in the 0x3 mask. The constructor maps two tagged
 * views, passes them to RadioItemBinding, and keeps its own radioButton reference to the same
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.approval.typepicker.ApprovalType;

public class CardTypeBinding extends RadioItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    /**
     * Refers to the same RadioButton that goes to super from slot 1; executeBindings writes
     * through this field.
     */
    public final RadioButton radioButton;
    public CardTypeBinding(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]  // radioButton
                , (LinearLayout) bindings[0]  // rootLayout
        );
        this.radioButton = (RadioButton) bindings[1];
        radioButton.setTag(null);
        // rootLayout is the LinearLayout the parent class stored from slot 0; its binding tag is
        // cleared here.
        this.rootLayout.setTag(null);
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
        // 111 is also the id setSelectedItem reports through notifyPropertyChanged; any other id
        // returns false.
        if (111 == variableId) {
            setSelectedItem((ApprovalType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedItem(ApprovalType SelectedItem) {
        this.item = SelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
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
        // colorInt0 is computed and applied only under the same 0x3 check, so its default of 0
        // never reaches the view.
        int colorInt0 = 0;
        ApprovalType SelectedItem = item;
        java.lang.String selectedItemTypeName = null;
        boolean selectedItemSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item set, selected stays false, so the row gets the unselected color and
                // null text.
                if (SelectedItem != null) {
                    // read selectedItem.selected
                    selectedItemSelected = SelectedItem.selected;
                    // read selectedItem.typeName
                    selectedItemTypeName = SelectedItem.typeName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedItemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: a selected item resolves R.color.color_0c419a, and an unselected or
                // missing one resolves R.color.color_3e4449. Each color is looked up through
                // radioButton's context.
                colorInt0 = selectedItemSelected ? ViewDataBinding.getColorFromResource(radioButton, R.color.color_0c419a) : ViewDataBinding.getColorFromResource(radioButton, R.color.color_3e4449);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            b.h.l.f_2.a(this.radioButton, selectedItemSelected);
            this.radioButton.setTextColor(colorInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.radioButton, selectedItemTypeName);
        }
    }
}
