/*
 * Binds a popup with an input field, an error text and two buttons to a CurrencyViewModel handler.
 * setHandler stores the handler and schedules a rebind. executeBindings attaches clickListener to
 * cancelButton when bit 0x2 of dirtyFlags is set, and invalidateAll sets that bit. A click reaches
 * onItemClicked through the PositionClickListener, which reads the handler at that moment and asks
 * it to cancel, so a later handler change needs no new listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.CurrencyViewModel;
import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;

public class IsoPopupBinding extends FormBindingBase implements PositionClickListener.ClickCallback {

    /**
     * Included layouts
     */
    public static final IncludedLayouts includes = null;
    /**
     * Slot 1 has no id entry here; mapBindings fills it from the view's binding tag instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.ll_main_popup, 2);
        viewsWithIds.put(R.id.tv_popup_title, 3);
        viewsWithIds.put(R.id.ll_content1, 4);
        viewsWithIds.put(R.id.et_iso, 5);
        viewsWithIds.put(R.id.tv_error, 6);
        viewsWithIds.put(R.id.btn_ok, 7);
    }
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout rootFrame;
    // listeners
    public final View.OnClickListener clickListener;

    public IsoPopupBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {

        // 8 slots: the root at 0, the tagged view at 1, and the six ids at 2 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private IsoPopupBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[7] //btn_ok
                , (EditText) bindings[5] //et_iso
                , (LinearLayout) bindings[4] //ll_content1
                , (LinearLayout) bindings[2] //ll_main_popup
                , (TextView) bindings[6] //tv_error
                , (TextView) bindings[3] //tv_popup_title
        );
        // cancelButton's binding tag is cleared once the view has been mapped, the same as the
        // root's.
        this.cancelButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0] ;
        this.rootFrame.setTag(null);

            setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets dirtyFlags to 2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 97 is accepted and routed to setHandler; other ids return false. A
        // value of another type throws ClassCastException in the cast, while null clears the
        // handler.
        boolean _flag = false;
        switch (variableId) {
            case 97 :
                setHandler((CurrencyViewModel) variable);
                _flag = true;
        }
        return _flag;
    }

    public void setHandler(@Nullable CurrencyViewModel Handler) {
        this.viewModel = Handler;
        synchronized (this) {
            // ORs bit 0x1 into whatever is already pending, so a pending 0x2 from invalidateAll
            // survives: 2 | 1 = 3, and executeBindings still sees 0x2.
            dirtyFlags |= 1L;
        }
        // Notifies observers of this binding that property 97 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Reads the field once into a local so the null check and the call use the same handler;
        // with no handler set, the click does nothing. The position and view arguments are not
        // used.
        CurrencyViewModel handler = viewModel;
        if((handler != null)) {
            handler.requestCancel();
        }
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them inside the lock, then works on the copy outside it, so
        // a flag set by another thread during binding is kept for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listener; a setHandler call alone sets
        // 0x1 and leaves the listener as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
