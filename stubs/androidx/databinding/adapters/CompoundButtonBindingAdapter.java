// Stands in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not
// served here).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Binding adapter for the checked state of a CompoundButton. */
public class CompoundButtonBindingAdapter {

    /** Changes the state only when it differs, so the checked-change listener is not re-fired. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
