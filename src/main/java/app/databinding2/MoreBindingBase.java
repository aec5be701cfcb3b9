/*
 * Abstract data-binding base for a layout with a logo, three cards, a toolbar, two custom menu
 * views, a slide banner pager with its dots row and wrapper, and user and business name texts. It
 * also holds a MallViewModel reference that subclasses set. Its constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding and stores the views it keeps
 * as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MoreBindingBase extends ViewDataBinding {

    // views
    public final android.widget.ImageView logoImage;

    public final androidx.cardview.widget.CardView defaultProfileCard;

    public final androidx.cardview.widget.CardView profileCard;

    public final androidx.cardview.widget.CardView loadingCard;

    public final android.widget.ImageView defaultProfileImage;

    public final android.widget.ImageView loadingImage;

    public final android.widget.TextView labelLogoText;

    /**
     * mainToolBar is a custom toolbar type, not the platform Toolbar.
     */
    public final com.brilalin.sws.ui.FlexibleToolBar mainToolBar;

    public final com.telvavia.bizplay.ui.more.gen_view.MoreView moreView;

    public final com.telvavia.bizplay.ui.more.gen_view.MoreViewRecom moreViewRecom;

    public final androidx.viewpager.widget.ViewPager slideBannerPager;

    public final android.widget.LinearLayout slideBannerDots;

    public final android.widget.RelativeLayout slideBannerWrapper;

    public final android.widget.TextView businessNameText;

    public final android.widget.TextView userNameText;

    // variables
    public app.ui.more.MallViewModel viewModel;

    /**
     * Arguments are matched by position, and several share a type (three CardViews, four
     * ImageViews, several TextViews), so a swapped pair still compiles; MoreBinding fills them
     * from its bindings array in this order.
     */
    public MoreBindingBase(Object bindingComponent, View root, int localFieldCount,
                           android.widget.ImageView logoImage,
                           androidx.cardview.widget.CardView defaultProfileCard,
                           androidx.cardview.widget.CardView profileCard,
                           androidx.cardview.widget.CardView loadingCard,
                           android.widget.ImageView profileImage,
                           android.widget.ImageView defaultProfileImage,
                           android.widget.ImageView loadingImage,
                           android.widget.TextView labelLogoText,
                           android.widget.FrameLayout logoFrame,
                           com.brilalin.sws.ui.FlexibleToolBar mainToolBar,
                           com.telvavia.bizplay.ui.more.gen_view.MoreView moreView,
                           com.telvavia.bizplay.ui.more.gen_view.MoreViewRecom moreViewRecom,
                           androidx.viewpager.widget.ViewPager slideBannerPager,
                           android.widget.LinearLayout slideBannerDots,
                           android.widget.RelativeLayout slideBannerWrapper,
                           android.widget.TextView businessNameText,
                           android.widget.TextView userNameText) {
        // The view fields are assigned only after this returns, so they are null while the
        // superclass constructor runs.
        super(bindingComponent, root, localFieldCount);

        // views
        this.logoImage = logoImage;
        this.defaultProfileCard = defaultProfileCard;
        this.profileCard = profileCard;
        this.loadingCard = loadingCard;
        this.defaultProfileImage = defaultProfileImage;
        this.loadingImage = loadingImage;
        this.labelLogoText = labelLogoText;
        this.mainToolBar = mainToolBar;
        this.moreView = moreView;
        this.moreViewRecom = moreViewRecom;
        this.slideBannerPager = slideBannerPager;
        this.slideBannerDots = slideBannerDots;
        this.slideBannerWrapper = slideBannerWrapper;
        this.businessNameText = businessNameText;
        this.userNameText = userNameText;
    }
}
