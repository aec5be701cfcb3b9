/*
 * Static-only helper; the private constructor prevents instances.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a binding layout with the parent's own inflater, for list adapters that only have the
 * parent ViewGroup at hand.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    public static <T extends ViewDataBinding> T inflate(ViewGroup parent, int layoutId, ViewGroup root,
                                                        boolean attachToRoot) {
        // parent must be non-null to supply the context. root and attachToRoot pass unchanged to
        // androidx DataBindingUtil.inflate.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, root, attachToRoot);
    }
}
