/*
 * Abstract holder for the views of a pager screen. The constructor receives each view from a
 * subclass and stores it, then stores many of the same views again under second names used by the
 * my-card screen. No binding logic runs here: localFieldId and localFieldCount go straight to
 * ViewDataBinding, and the included toolbar binding is registered as contained. The activity field
 * changes only through setActivity.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public abstract class MainPagerBinding extends ViewDataBinding{

    /**
     * Binding of the included toolbar layout; chooseCardSetting points to the same object.
     */
    public final ImageTextBaseBinding toolbarInclude;

    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout centerContainer;
    public final LinearLayout rightContainer;
    public final RelativeLayout headerContainer;
    public final LinearLayout menuContainer;
    public final LinearLayout filterContainer;
    public final LinearLayout sortContainer;
    public final LinearLayout searchContainer;
    public final LinearLayout actionContainer;
    public final TextView countLabel;
    public final TextView dateLabel;
    /**
     * Holds the constructor's topDivider argument, the same view as topDivider and
     * layoutCardOption.
     */
    public final View topDivide;
    public final View bottomDivide;
    public final TextView headerTitle;
    public final TextView headerSubtitle;

    public final ViewPager2 viewPager;
    public final RelativeLayout pageContainer;
    public final RelativeLayout tabContainer;
    public final RelativeLayout footerContainer;
    public final View bottomSeparator;
    public final FlexibleToolBar pageToolBar;
    public final TextView pageTitle;
    // Names the my-card screen (activity_my_card) reads the same views by.
    public final ImageTextBaseBinding chooseCardSetting;
    public final LinearLayout cardSettingWrapper;
    public final LinearLayout amountContainer;
    public final View topDivider;
    public final View bottomDivider;
    public final ViewPager2 cardPager;
    public final View separator;
    public final RelativeLayout layoutOverlay;
    // Names the card page callback toggles per selected card: the no-card stack for an empty slot,
    // the card container, the amount and limit rows with their dividers, and the settings row of
    // a personal (type 3) card.
    public final LinearLayout layoutEmptyCard, layoutCardInfo, layoutCardDetail, layoutCardSub, layoutCardTypeThree;
    public final View layoutCardOption, layoutCardExtra;
    /** The screen that handles the layout's clicks (variable "activity"). */
    public MyCardActivity activity;

    /**
     * Parameter names do not always match the field names: topDivider fills topDivide, and
     * headerTitle and headerSubtitle come before toolbarInclude. A subclass must pass views in
     * exactly this order.
     */
    public MainPagerBinding(Object localFieldId, View root, int localFieldCount
            , TextView headerTitle, TextView headerSubtitle, ImageTextBaseBinding toolbarInclude, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon,
                      LinearLayout leftContainer,  LinearLayout centerContainer, LinearLayout rightContainer, RelativeLayout headerContainer
            ,LinearLayout menuContainer, LinearLayout filterContainer, LinearLayout sortContainer, LinearLayout searchContainer, LinearLayout actionContainer,
                      TextView countLabel, TextView dateLabel, View topDivider , View bottomDivide ,
            ViewPager2 viewPager, RelativeLayout pageContainer, RelativeLayout tabContainer,
            RelativeLayout footerContainer, View bottomSeparator, FlexibleToolBar pageToolBar, TextView pageTitle, LinearLayout extraSparseIntArray,
            TextView extraIncludedLayouts, TextView toolbarInclude12

    ) {

        // The first parameter, named localFieldId, is handed to ViewDataBinding as its binding
        // component argument.
        super(localFieldId, root, localFieldCount);

        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.toolbarInclude = toolbarInclude;
        // Registers the included binding as contained in this one, so the library treats it as
        // part of this binding when rebinding.
        setContainedBinding(this.toolbarInclude);

          this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.headerContainer = headerContainer;
        this.menuContainer = menuContainer;
        this.filterContainer = filterContainer;
        this.sortContainer = sortContainer;
        this.searchContainer = searchContainer;
        this.actionContainer = actionContainer;

        this.countLabel = countLabel;
        this.dateLabel = dateLabel;
        this.topDivide = topDivider ;
        this.bottomDivide = bottomDivide;

        this.viewPager = viewPager;
        this.pageContainer = pageContainer;
        this.tabContainer = tabContainer;
        this.footerContainer = footerContainer;
        this.bottomSeparator = bottomSeparator;
        this.pageToolBar = pageToolBar;
        this.pageTitle = pageTitle;
        // From here each second name points to a view already stored above; for example,
        // amountContainer and layoutCardDetail are both menuContainer, so a change made through
        // one name shows through the others.
        this.chooseCardSetting = toolbarInclude;
        this.cardSettingWrapper = rightContainer;
        this.amountContainer = menuContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivide;
        this.cardPager = viewPager;
        this.separator = bottomSeparator;
        this.layoutOverlay = footerContainer;
        // leftContainer doubles as the empty-card stack, and centerContainer (below) doubles as
        // the type-three settings row.
        this.layoutEmptyCard = leftContainer;
        this.layoutCardInfo = filterContainer;
        this.layoutCardDetail = menuContainer;
        this.layoutCardSub = actionContainer;
        this.layoutCardOption = topDivider;
        this.layoutCardExtra = bottomDivide;
        this.layoutCardTypeThree = centerContainer;
    }

    public void setActivity(MyCardActivity activity) {
        // Only stores the reference; it neither marks anything dirty nor requests a rebind.
        this.activity = activity;
    }
}
