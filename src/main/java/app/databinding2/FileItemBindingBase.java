/*
 * Keeps the root LinearLayout of a file attachment row as a public final field, set once after
 * ViewDataBinding's constructor has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileItemBindingBase extends ViewDataBinding {
  public final LinearLayout root;

  public FileItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView fileName, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
