/*
 * Binds a form layout of a root container, a toolbar, a text view, two edit fields and a button,
 * all of which are handed to the superclass constructor. The layout has no expressions to
 * evaluate, so executeBindings only clears the dirty flags, and the views keep whatever the
 * superclass and callers set on them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.card.registration.personal.listener.CardRegistrationViewModel;

public class CardLoginBinding extends EditFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_card, 2);
        sViewsWithIds.put(R.id.et_id, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.btn_register, 5);
    }

    public CardLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots, indices 0 to 5. Slot 0 is the root container, which is not in
        // sViewsWithIds and is read by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (LinearLayout) bindings[0],
                (EditText) bindings[3], (EditText) bindings[4], (FlexibleToolBar) bindings[1],
                (TextView) bindings[2]);

        // container is the superclass field that received slot 0.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        switch (var) {
            // setVariable returns true for id 69, so the caller treats that variable as handled.
            // Any other id returns false.
            case 69 :
                CardRegistrationViewModel cardRegisterViewModel = (CardRegistrationViewModel) val;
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
        // Clearing the bits is all this does, because no view value depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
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
                // Bit 2 marks a full refresh. hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
