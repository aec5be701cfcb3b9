/*
 * Binds the card-number entry screen. Construction runs in a fixed order: mapBindings finds the
 * eleven views once, the private constructor passes ten of them to FormBinding2 and keeps the root
 * itself, then invalidateAll schedules the first pass. A single dirtyFlags word, guarded by
 * locking on this object, is shared by invalidateAll, hasPendingBindings and executeBindings. It
 * accepts one view-model variable and observes no fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;
import corporation.card.listeners.CardViewModel;

public class CardInputBinding extends FormBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array, using slots 1 to 10; slot 0
        // is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ln_main, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ln_scan_card, 4);
        sViewsWithIds.put(R.id.et_card1, 5);
        sViewsWithIds.put(R.id.et_card2, 6);
        sViewsWithIds.put(R.id.et_card3, 7);
        sViewsWithIds.put(R.id.et_card4, 8);
        sViewsWithIds.put(R.id.iv_scan_card, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public CardInputBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 11 as the slot count, which covers slot 0 for the root and slots 1 to 10 from the
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // views are looked up once by mapBindings and handed in here
    private CardInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given to that view's id in sViewsWithIds; a mismatch
        // throws ClassCastException or hands the wrong view to the superclass.
        super(bindingComponent, root, 0, (Button) bindings[10], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (FlexibleToolBar) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag links this binding to root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set; the field starts at -1L, with every bit
            // set, until the constructor's invalidateAll replaces it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 101 and returns false for any other id, so the caller knows the
        // value does not belong to this layout.
        if (101 == variableId) {
            CardViewModel vm = (CardViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so it never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside one lock, so a flag set by another thread lands
            // either in this pass or in the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
