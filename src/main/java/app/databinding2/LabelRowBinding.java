/*
 * Abstract holder for a row layout's two TextViews and their LinearLayout container, with no
 * bindable variables; the constructor stores the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelName;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView labelDetail;

    /**
     * labelName and labelDetail share a type, so swapping them compiles but shows each text in the
     * other view.
     */
    public LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelName, LinearLayout layoutContainer, TextView labelDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelName = labelName;
        this.layoutContainer = layoutContainer;
        this.labelDetail = labelDetail;
    }
}
