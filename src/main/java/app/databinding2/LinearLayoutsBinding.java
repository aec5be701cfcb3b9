/*
 * Holds three LinearLayouts from a layout, with infoContainer as a second name for bLayout. The
 * constructor stores the views after the base class is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutsBinding extends ViewDataBinding {

    public final LinearLayout bLayout;
    public final LinearLayout lLayout;
    public final LinearLayout rLayout;

    // Names other screens read the same views by.
    public final LinearLayout infoContainer;
    public LinearLayoutsBinding(Object bindingComponent, View view, int intValue,
            LinearLayout bLayout, LinearLayout lLayout, LinearLayout rLayout) {
        super(bindingComponent, view, intValue);
        // infoContainer and bLayout are the same object.
        this.infoContainer = bLayout;
        this.bLayout = bLayout;
        this.lLayout = lLayout;
        this.rLayout = rLayout;
    }
}
