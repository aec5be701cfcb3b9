// Stands in for androidx.databinding.DataBindingUtil under its short (obfuscated) name b.k.e_2;
// hands on to the real-named replacement androidx.databinding.DataBindingUtil.
package b.k;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil under its short name: a(inflater, layout, parent, attach) and a(activity, layout). */
public class e_2 extends DataBindingUtil {

    protected e_2() {
    }

    /** = inflate(inflater, layoutId, parent, attachToParent) */
    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }

    /** = setContentView(activity, layoutId) */
    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
