/*
 * Binds a list dialog with a title, a list, a divider and confirm and cancel buttons, and routes
 * the button clicks to a PickerViewModel. Both buttons use this object as click callback through
 * PositionClickListener, which carries a position number that onItemClicked switches on. The model
 * arrives through setVariable id 36 or setModel. executeBindings attaches the listeners only on a
 * full rebind, and the model is read at click time, so swapping models needs no reattachment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.PickerViewModel;
import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;

public class ListDialogBinding extends ButtonListBinding implements PositionClickListener.ClickCallback {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 6 come from ids; slots 1 and 2, the two buttons, are not in this map, so
     * mapBindings finds them through their binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.listContainer, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.lvdata, 5);
        viewIdMap.put(R.id.btDivider, 6);
    }
    
    
    // views
    public final FrameLayout rootLayout;
    // listeners
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener confirmClickListener;


    public long dirtyFlags = -1L;

    
    public ListDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private ListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            , (ListView) bindings[5]
            , (TextView) bindings[4]
            );
            // Clears the binding tags mapBindings used to locate the two buttons.
            this.confirmButton.setTag(null);
            this.cancelButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new PositionClickListener(this, 2);
        // Position 1 is confirm and position 2 (above) is cancel; these numbers must match the
        // cases in onItemClicked.
        confirmClickListener = new PositionClickListener(this, 1);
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
            // Bit value 2 is the full-rebind flag that executeBindings tests before attaching
            // listeners; bit value 1 is the model flag set by setModel.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setModel((PickerViewModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setModel(PickerViewModel Model) {
       this.model = Model;
       synchronized (this) {
           // Setting only bit 1 does not reattach listeners: with dirtyFlags 1, 1 & 2 is 0, so
           // executeBindings skips the listener block, and clicks still read this.model when they
           // happen.
           dirtyFlags |= 1;
       }
       notifyPropertyChanged(36);
       super.requestRebind();
   }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during the view
            // work marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        PickerViewModel model = null;


        // Each case reads this.model into a local once and calls it only when it is non-null, so a
        // click with no model does nothing; unknown positions match no case.
        switch(sourceId) {
            case 2: {
                // model
                model = this.model;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.pressNo();
                }
            }
            break;
            case 1: {
                // model
                model = this.model;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.pressOk();
                }
            }
            break;
        }
    }
}
