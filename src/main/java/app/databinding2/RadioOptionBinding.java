/*
 * Binds a screen with two selectable rows. Each row layout gets a click listener that reports
 * position 1 or 2 back to onItemClicked, which calls selectUnspecified or selectAppointed on the
 * ApplyCardViewModel set through setHandler. Because the handler is read at click time, changing
 * it only needs a stored field; executeBindings attaches the listeners on a full invalidation,
 * such as the one the constructor requests.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.ui.listener.PositionClickListener;
import app.card.registration.ApplyCardViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public class RadioOptionBinding extends ReceiptSelectorBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 are found by id; slots 0 to 2 (the root container and the two rows) are
        // found by their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ln_main, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rb_unspecified, 6);
        sViewsWithIds.put(R.id.rb_appointed, 7);
        sViewsWithIds.put(R.id.tv_appointed, 8);
        sViewsWithIds.put(R.id.tv_specified, 9);
        sViewsWithIds.put(R.id.btn_register, 10);
    }
    // views

    public final RelativeLayout container;

    public final LinearLayout lnFirst;

    public final LinearLayout lnSecond;
    /**
     * Created once in the constructor and reused each time executeBindings attaches them.
     */
    public final View.OnClickListener clickListenerFirst;
    public final View.OnClickListener clickListenerSecond;

    /**
     * Bits: 0x1 handler set, 0x2 full invalidation.
     */
    public long dirtyFlags = -1L;

    public RadioOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot numbers here do
        // not follow it: for example, bindings[7], the rb_appointed view, comes before
        // bindings[6].
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (LinearLayout) bindings[4]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[6]
                , (FlexibleToolBar) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.lnFirst = (LinearLayout) bindings[1];
        this.lnFirst.setTag(null);
        this.lnSecond = (LinearLayout) bindings[2];
        this.lnSecond.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerFirst = new PositionClickListener(this, 1);
        // Position 1 belongs to lnFirst and leads to selectUnspecified; position 2 belongs to
        // lnSecond and leads to selectAppointed.
        clickListenerSecond = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only 0x2 attaches the listeners; after setHandler alone, dirtyFlags is 0x1 and this pass
        // changes no view, since the listener reads the handler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lnFirst.setOnClickListener(this.clickListenerFirst);
            this.lnSecond.setOnClickListener(this.clickListenerSecond);
        }
    }

    // callbacks
    @Override
    public final void onItemClicked(int position, View bindingView) {
        // localize variables for thread safety
        ApplyCardViewModel handler = this.viewModel;
        // A null handler makes the click do nothing, and positions other than 1 and 2 are ignored.
        boolean handlerJavaLangObjectNull = handler != null;
        switch(position) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.selectUnspecified();
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.selectAppointed();
                }
                break;
            }
        }
    }

    public void setHandler(ApplyCardViewModel Handler) {
        this.viewModel = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id setHandler passes to notifyPropertyChanged.
        if (41 == variableId) {
            setHandler((ApplyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
