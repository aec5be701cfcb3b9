/*
 * Holds the views of a contact selection layout as public final fields, plus the
 * ReceiptContactViewModel that a subclass binds into the included search tab. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then assigns the
 * fields and registers the included binding with this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.contact.ui.ReceiptContactViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class SearchListBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public final HorizontalScrollView scrollView;

  public ReceiptContactViewModel viewModel;

  public final SearchBaseBinding tabSearch;

  public final LinearLayout currentItemLayout;

  public final LinearLayout selectedLayout;

  public final LinearLayout selectedListLayout;

  public final RecyclerView contactList;

  public final FlexibleToolBar toolbar;

  public SearchListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, HorizontalScrollView scrollView, SearchBaseBinding tabSearch,
      LinearLayout currentItemLayout, LinearLayout selectedLayout, LinearLayout selectedListLayout,
      LinearLayout selectedList, RecyclerView contactList, FlexibleToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.tabSearch = tabSearch;
    // Marks tabSearch as contained in this binding, so rebind requests from the search tab are
    // routed through this parent.
    setContainedBinding(this.tabSearch);
    this.currentItemLayout = currentItemLayout;
    this.selectedLayout = selectedLayout;
    this.selectedListLayout = selectedListLayout;
    this.contactList = contactList;
    this.toolbar = toolbar;
  }
}
