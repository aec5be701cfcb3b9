/*
 * Abstract data binding that keeps direct references to the views of a selectable image item.
 * These are a checkbox, a thumbnail with an overlay, a CropImageView with a rotate control, a
 * content and a footer layout, and text views for date, name, amount, category, memo, status and
 * count. The constructor first passes the binding component, root and observable field count to
 * ViewDataBinding, then stores each kept view once in a final field, so callers reach them without
 * repeated lookups. It declares no layout variables, so any data shown in these views is set by
 * the code that uses the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.ui.CropImageView;

public abstract class CropBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView overlayView;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final ImageView rotateView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView memoText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;

    public CropBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        CheckBox selectCheckBox,
        LinearLayout contentLayout, ImageView thumbnailView,
        ImageView overlayView,
        CropImageView cropImageView,
        ImageView rotateView, LinearLayout headerLayout,
        LinearLayout footerLayout,
        TextView dateText,
        TextView nameText,
        TextView amountText,
        TextView categoryText,
        TextView memoText,
        TextView statusText,
        TextView countText) {
        // ViewDataBinding has to be built before any field is assigned, and the field count it
        // gets sets how many observable fields the binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.selectCheckBox = selectCheckBox;
        this.contentLayout = contentLayout;
        this.thumbnailView = thumbnailView;
        this.overlayView = overlayView;
        this.cropImageView = cropImageView;
        this.rotateView = rotateView;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.nameText = nameText;
        this.amountText = amountText;
        this.categoryText = categoryText;
        this.memoText = memoText;
        this.statusText = statusText;
        this.countText = countText;
    }

}
