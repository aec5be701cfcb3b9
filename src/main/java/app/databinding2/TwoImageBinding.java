/*
 * Abstract parent holding two ImageViews, a LinearLayout and a TextView. Each is stored once under
 * its own name, and the images and the text view are stored again under a second name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    public final ImageView firstImg;
    public final ImageView secondImg;
    public final LinearLayout layout;
    public final TextView textView;

    // Names other screens read the same views by.
    public final ImageView companyLogo;
    public final ImageView loadingImage;
    public final TextView companyName;
    public TwoImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImg, ImageView secondImg, LinearLayout layout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        // companyLogo and firstImg, loadingImage and secondImg, and companyName and textView are
        // the same objects, so a change made through either name shows through the other.
        this.companyLogo = firstImg;
        this.loadingImage = secondImg;
        this.companyName = textView;
        this.firstImg = firstImg;
        this.secondImg = secondImg;
        this.layout = layout;
        this.textView = textView;
    }
}
