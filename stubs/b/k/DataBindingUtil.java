// Stands in for androidx.databinding.DataBindingUtil under the obfuscated package b.k with its real
// simple name; hands on to the real-named replacement androidx.databinding.DataBindingUtil.
package b.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** DataBindingUtil (b.k name): the real statics plus a(View) = bind. */
public class DataBindingUtil extends androidx.databinding.DataBindingUtil {

    protected DataBindingUtil() {
    }

    /** = bind(root) */
    public static <T extends ViewDataBinding> T a(View root) {
        return bind(root);
    }
}
