/*
 * Abstract binding for a toolbar inside a constraint layout; it keeps the constraint layout and
 * the toolbar, the latter under both toolbar and toolBar.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ToolbarConstraintBinding extends ViewDataBinding {
  // fields
  public final ConstraintLayout toolbarLayout;
  public final FlexibleToolBar toolbar;


  // Names other screens read the same views by.
  public final FlexibleToolBar toolBar;
  public ToolbarConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout clay, FlexibleToolBar toolbar, TextView tv
    , ImageView telvaviaLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both toolbar fields get the same argument, so they differ only in letter case and refer to
    // one object.
    this.toolBar = toolbar;
    this.toolbarLayout = clay;
    this.toolbar = toolbar;
  }
}
