/*
 * Abstract base holding the views of a toolbar screen that has a search field, a list area and an
 * empty-state text, along with a ContactUsViewModel variable. Its constructor passes the
 * component, root and local field count to ViewDataBinding, then stores six of the given views in
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import c.c.a.h.k.contactus.ContactUsViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class SearchToolbarBinding extends ViewDataBinding {

  public final TextView title;

  public final FlexibleToolBar toolbar;

  public final EditText searchInput;

  public final RelativeLayout searchLayout;

  public final LinearLayout listLayout;

  public final TextView emptyText;

  /**
   * Not assigned in this class, so it starts as null.
   */
  public ContactUsViewModel mViewModel;

  public SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout rootLayout, FlexibleToolBar toolbar, EditText searchInput,
      RelativeLayout searchLayout, LinearLayout listLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.listLayout = listLayout;
    this.emptyText = emptyText;
  }
}
