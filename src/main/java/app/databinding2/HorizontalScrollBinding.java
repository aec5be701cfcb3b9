/*
 * Holds a horizontal scroll view and a linear layout, both handed in through the constructor, for
 * a concrete subclass to bind. Each is kept under two field names that refer to the same view
 * object, so changing it through either name changes it for both.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HorizontalScrollBinding extends ViewDataBinding {

    public final HorizontalScrollView mScrollView;
    public final LinearLayout mContainer;
    // Names the receipt-detail screen reads the photo strip by.
    public final HorizontalScrollView photoFrame;
    public final LinearLayout photoContainer;

    public HorizontalScrollBinding(Object bindingComponent, View root, int localFieldCount, HorizontalScrollView scrollView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.mScrollView = scrollView;
        this.mContainer = container;
        this.photoFrame = scrollView;
        this.photoContainer = container;
    }
}
