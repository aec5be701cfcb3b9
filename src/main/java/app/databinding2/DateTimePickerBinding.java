/*
 * Binds a layout holding a date picker, a time picker and cancel and set buttons. The public
 * constructor has ViewDataBinding.mapBindings collect the views into a five-slot array, and the
 * private one passes them to DatePickerBinding and keeps the root. Nothing is bound from data, so
 * the only state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.CustomDatePicker;

public class DateTimePickerBinding extends DatePickerBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * four ids fill slots 1 to 4 of the five.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.datepicker, 1);
        viewIdMap.put(R.id.timepicker, 2);
        viewIdMap.put(R.id.btnCancel, 3);
        viewIdMap.put(R.id.btnSet, 4);
    }
    
    
    // views
    public final LinearLayout rootLayout;


    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1, and
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    
    public DateTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (cancel, set, date, time), not slot
        // order.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (CustomDatePicker) bindings[1]
            , (TimePicker) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
}
