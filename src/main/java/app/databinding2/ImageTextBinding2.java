/*
 * Abstract parent for bindings of a layout with an image, a LinearLayout and a TextView; it
 * exposes the layout and text view as final fields set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final LinearLayout layout;
    public final TextView textView;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imgView, LinearLayout layout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.textView = textView;
    }
}
