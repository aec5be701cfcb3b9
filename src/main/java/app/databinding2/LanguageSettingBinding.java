/*
 * Binds the language-setting screen's views. mapBindings collects the toolbar, the radio group,
 * five radio buttons and the save layout into an array, and the constructor hands them to the
 * superclass. The dirty-flag methods only track whether a rebind is pending. executeBindings
 * writes nothing to the views; it just clears the flags that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class LanguageSettingBinding extends RadioToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not listed
     * and holds the root RelativeLayout.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.lang_toolbar, 1);
        viewIndexById.put(R.id.rgLanguage, 2);
        viewIndexById.put(R.id.rbKR, 3);
        viewIndexById.put(R.id.rbEN, 4);
        viewIndexById.put(R.id.rbJP, 5);
        viewIndexById.put(R.id.rbZH, 6);
        viewIndexById.put(R.id.rbVN, 7);
        viewIndexById.put(R.id.save_change, 8);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public LanguageSettingBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: index 0 plus the eight ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewIndexById));
    }

    private LanguageSettingBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so rbEN
        // (slot 4) is passed before rbKR (slot 3). Reordering them would bind views to the wrong
        // fields.
        super(bindingComponent, view, 0, (FlexibleToolBar) objects[1], (RadioButton) objects[4], (RadioButton) objects[5], (RadioButton) objects[3], (RadioButton) objects[7], (RadioButton) objects[6], (RadioGroup) objects[2], (LinearLayout) objects[8]);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        boolean result = true;
        // Only variable id 44 is accepted, and any other id returns false. The value must be a
        // LanguageViewModel or null, or the cast throws ClassCastException.
        if (44 == variable) {
            LanguageViewModel viewModel = (LanguageViewModel) value;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, so hasPendingBindings reports true until executeBindings resets the
            // flags to 0.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
