/*
 * Abstract holder for a summary row's icon and text views, with no bindable variables; the
 * constructor stores the views it receives in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView labelHead;

    @NonNull
    public final TextView labelValue;

    public SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon, TextView labelAlt, TextView labelHead, TextView labelValue, TextView labelSubValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.labelHead = labelHead;
        this.labelValue = labelValue;
        this.labelSubValue = labelSubValue;
    }

    /**
     * Declared after the constructor, yet it is still assigned there, as Java requires for a final
     * field.
     */
    @NonNull
    public final TextView labelSubValue;

}
