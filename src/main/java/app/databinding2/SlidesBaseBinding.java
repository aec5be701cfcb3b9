/*
 * Holds a coach screen's dot indicator row, badge count text, ViewPager and FlexibleToolBar, plus
 * a CoachViewModel reference, for a subclass to bind. The constructor forwards the component, root
 * and field count to ViewDataBinding and stores the views it keeps in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.coach.CoachViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class SlidesBaseBinding extends ViewDataBinding {
    public final LinearLayout dots;
    public final TextView receiptBadgeCount;
    public final ViewPager slides;
    public final FlexibleToolBar toolbar;

    /**
     * Public and left null here; SlidesBinding assigns it in setViewModel.
     */
    public CoachViewModel mViewModel;

    public SlidesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dots
        , TextView receiptBadgeCount
        , RelativeLayout root
        , ViewPager slides
        , FlexibleToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dots = dots;
        this.receiptBadgeCount = receiptBadgeCount;
        this.slides = slides;
        this.toolbar = toolbar;
    }
}
