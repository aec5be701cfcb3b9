/*
 * Holds two image views and two text views for a row tied to a TripConfigGroup vm slot, with
 * leftIcon and rightIcon as second names for iv and iv2. The constructor only stores views and
 * leaves vm null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import trip.config.TripConfigGroup;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iv;
    public final ImageView iv2;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public TripConfigGroup vm;

    // Names other screens read the same views by.
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public ImageTextBinding(Object bindingComponent, View view, int intValue, ImageView iv,
            ImageView iv2, LinearLayout linearLayout, TextView tvTitle, TextView tvSubTitle) {
        super(bindingComponent, view, intValue);
        // leftIcon and iv hold the same ImageView, and rightIcon and iv2 hold the same ImageView.
        this.leftIcon = iv;
        this.rightIcon = iv2;
        this.iv = iv;
        this.iv2 = iv2;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }

}
