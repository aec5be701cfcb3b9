/*
 * Abstract holder for a receipt list screen: app bar, toolbar, swipe-to-refresh expandable list,
 * sort radio group, floating button, summary texts and empty-state views. The constructor copies
 * its arguments into public final fields, and six extra fields refer to views under a second name.
 * The model field is declared for a subclass; nothing here binds values.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public abstract class ReceiptListBinding5 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FloatingButton floatingButton;

  public final Button leftButton;

  public final Button rightButton;

  public final ImageButton backButton;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView countText;

  public final LinearLayout filterLayout;

  public final LinearLayout emptyLayout;

  public final LinearLayout listHeader;

  public final SwipeRefreshLayout swipeRefresh;

  public final RadioGroup radioGroup;

  public final LinearLayout sortLayout;

  public final FloatingGroupExpandableListView listView;

  public final LinearLayout footerLayout;

  public final NestedScrollView scrollView;

  /**
   * emptyView is a plain View separate from emptyLayout.
   */
  public final View emptyView;

  public final FlexibleToolBar toolbar;

  public final TextView totalText;

  public final TextView amountText;

  public final TextView sumText;

  public final TextView feeText;

  public final TextView noteText;

  public final View divider;

  /**
   * Declared for the subclass's binding code; this class never assigns it.
   */
  public ReceiptListViewModel mViewModel;

  // Names other screens read the same views by.
  public final RelativeLayout rootLayout;
  public final LinearLayout contentLayout;
  public final LinearLayout progressView;
  public final Button searchButton;
  public final Button submitButton;
  public final TextView summaryText;
  public ReceiptListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingButton floatingButton, Button leftButton, Button rightButton,
      ImageButton backButton, TextView titleText, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout firstLinearLayout, RelativeLayout relativeLayout,
      CoordinatorLayout coordinatorLayout, TextView dateText, TextView countText,
      LinearLayout filterLayout, LinearLayout secondLinearLayout, LinearLayout emptyLayout,
      LinearLayout listHeader, SwipeRefreshLayout swipeRefresh, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RadioGroup radioGroup, LinearLayout sortLayout,
      FloatingGroupExpandableListView listView, LinearLayout footerLayout,
      NestedScrollView scrollView, View emptyView, FlexibleToolBar toolbar, TextView totalText,
      TextView amountText, TextView sumText, TextView feeText, TextView noteText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout and contentLayout take views that have no other field here; the four after them
    // share objects with filterLayout, leftButton, rightButton and amountText.
    this.rootLayout = relativeLayout;
    this.contentLayout = firstLinearLayout;
    // progressView is the very LinearLayout stored as filterLayout, so hiding one hides the other.
    this.progressView = filterLayout;
    // searchButton and leftButton are one Button, as are submitButton and rightButton; a click
    // listener set through either name replaces the one set through the other.
    this.searchButton = leftButton;
    this.submitButton = rightButton;
    // summaryText and amountText are one TextView; text set through either name overwrites the
    // other.
    this.summaryText = amountText;
    // The plainly named fields are filled after the second names, so each shared view ends up
    // reachable under both.
    this.appBar = appBar;
    this.floatingButton = floatingButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.dateText = dateText;
    this.countText = countText;
    this.filterLayout = filterLayout;
    this.emptyLayout = emptyLayout;
    this.listHeader = listHeader;
    this.swipeRefresh = swipeRefresh;
    this.radioGroup = radioGroup;
    this.sortLayout = sortLayout;
    this.listView = listView;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.amountText = amountText;
    this.sumText = sumText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.divider = divider;
  }
}
