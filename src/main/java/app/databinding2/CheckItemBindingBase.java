/*
 * Exposes a checkable list row's check box, row layout and title text as public final fields,
 * assigned once after ViewDataBinding's constructor runs with the given binding component, root
 * and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBindingBase extends ViewDataBinding {
  public final CheckBox checkBox;

  public final LinearLayout itemLayout;

  public final TextView titleText;

  public CheckItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout itemLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }
}
