/*
 * Abstract binding for an info grid layout. It keeps an icon, four LinearLayout sections, six text
 * views and a divider in final fields for direct access. The constructor hands the binding
 * component, root and observable field count to ViewDataBinding before storing any view. It
 * declares no layout variables, so the content of these views is set by callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView memoText;
    @NonNull
    public final View divider;

    public InfoGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout wrapLayout, ImageView imageView00,
        ImageView imageView0, ImageView iconView,
        LinearLayout textLayout, LinearLayout secondTextLayout,
        LinearLayout layoutFirst, LinearLayout layoutThird,
        LinearLayout layoutFourth, LinearLayout layoutFifth,
        LinearLayout footerLayout,
        TextView nameText,
        TextView textView1,
        TextView valueText,
        TextView amountText,
        TextView dateText,
        TextView textView4,
        TextView statusText,
        TextView memoText, View divider) {
        // Java requires the super call before the field assignments, and the final fields can only
        // be assigned here in the constructor, once each.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutThird;
        this.layoutThird = layoutFourth;
        this.layoutFourth = layoutFifth;
        this.nameText = nameText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.memoText = memoText;
        this.divider = divider;
    }

}
