/*
 * Inflates a data binding through DataBindingUtil.
 */
package common.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Inflates a data-bound layout with the inflater of the given view's context. */
public class BindingHelper {

    /**
     * The view is used only for its context; parent and attach go to DataBindingUtil unchanged.
     */
    public static <T extends ViewDataBinding> T inflate(View context, int layoutId, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(context.getContext()), layoutId, parent, attach);
    }
}
