/*
 * Abstract binding for a receipt list screen. It has a collapsing app bar with a FlexibleToolBar,
 * title and subtitle, a header with a divider, a swipe-to-refresh body, an expandable group list
 * and a nested scroll view. It also has a footer with cancel and confirm buttons, a close button
 * and a floating add button. The constructor stores the kept views in final fields and links the
 * included options toolbar binding as a child, so that included layout is executed with this
 * binding. mReceiptViewModel holds the ReceiptListViewModel the screen is bound to.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

public abstract class ReceiptListBinding7 extends ViewDataBinding {
    /**
     * This starts as null; the constructor does not assign it.
     */
    public ReceiptListViewModel mReceiptViewModel;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingButton addButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final OptionsBindingBase includedToolbar;
    @NonNull
    public final FloatingGroupExpandableListView expandableList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View emptyDivider;
    @NonNull
    public final FlexibleToolBar toolBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View bottomDivider;

    public ReceiptListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar,
        FloatingButton addButton, Button cancelButton,
        Button confirmButton, ImageButton closeButton,
        CollapsingToolbarLayout collapsingLayout,
        LinearLayout headerLayout,
        CoordinatorLayout cosoordinatorLayout, View headerDivider,
        LinearLayout bodyLayout,
        SwipeRefreshLayout refreshLayout,
        RadioButton listTypeDateRadio, RadioButton listTypeGroupRadio,
        RadioGroup listTypeRadio, LinearLayout footerLayout,
        OptionsBindingBase includedToolbar,
        FloatingGroupExpandableListView expandableList,
        NestedScrollView scrollView, View emptyDivider,
        FlexibleToolBar toolBar,
        TextView titleText,
        TextView subtitleText, View bottomDivider) {
        // ViewDataBinding must be constructed before any field is set, and the field count passed
        // on sets how many observable fields the binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.headerDivider = headerDivider;
        this.bodyLayout = bodyLayout;
        this.refreshLayout = refreshLayout;
        this.footerLayout = footerLayout;
        // The included layout has its own binding object, kept here so callers can reach the
        // toolbar's views through it.
        this.includedToolbar = includedToolbar;
        // This comes after the assignment because it reads includedToolbar. Once linked, the
        // child's rebind requests go through this binding, and it executes during this binding's
        // pass.
        setContainedBinding(this.includedToolbar);
        this.expandableList = expandableList;
        this.scrollView = scrollView;
        this.emptyDivider = emptyDivider;
        this.toolBar = toolBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
    }

}
