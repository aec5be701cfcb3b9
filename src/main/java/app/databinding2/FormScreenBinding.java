/*
 * Holds fixed references to a form screen's views for data-binding subclasses: the constructor
 * receives each view and stores it in a public final field. The layout view is stored twice, as
 * layout and rootLayout, so both names reach the same object, and btnNegative becomes
 * cancelButton. viewModel is the only mutable field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.login.handlers.LoginViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class FormScreenBinding extends ViewDataBinding {
  // fields
  public final LinearLayout layout;
  public final Button confirmButton;
  public final Button cancelButton;
  public final Button searchButton;
  public final Button deleteButton;
  public final EditText nameEdit;
  public final EditText contentEdit;
  public final ImageView thumbImage;
  public final CheckBox checkBox;
  public final FlexibleToolBar toolbar;

  /**
   * Starts null and this class never assigns it, so a caller must set it before anything reads it.
   */
  public LoginViewModel viewModel;


    // Names other screens read the same views by.
    public final LinearLayout rootLayout;
  public FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout layout, Button btnConfirm, Button btnNegative, Button btnSearch
    , Button btnDelete, EditText etName, EditText etContent, FrameLayout layoutContainer
    , ImageView ivThumb, ScrollView scroll_view, CheckBox checkbox, FlexibleToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = layout;
    this.layout = layout;
    this.confirmButton = btnConfirm;
    this.cancelButton = btnNegative;
    this.searchButton = btnSearch;
    this.deleteButton = btnDelete;
    this.nameEdit = etName;
    this.contentEdit = etContent;
    this.thumbImage = ivThumb;
    this.checkBox = checkbox;
    this.toolbar = toolbar;
  }
}
