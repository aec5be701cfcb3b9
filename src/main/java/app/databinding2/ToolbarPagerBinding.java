/*
 * Declares the binding for a toolbar, a view pager and a confirm button inside a content layout.
 * The constructor stores each view in one field under a new name.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final FlexibleToolBar toolbar;
    public final ViewPager viewPager;
    public ToolbarPagerBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnNext, LinearLayout rootView, FlexibleToolBar commToolbar
        , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        // btnNext is exposed as confirmButton and rootView as contentLayout; commToolbar becomes
        // toolbar.
        this.confirmButton = btnNext;
        this.contentLayout = rootView;
        this.toolbar = commToolbar;
        this.viewPager = viewPager;
    }
}
