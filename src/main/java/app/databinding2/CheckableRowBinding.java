/*
 * Abstract holder for a checkable row layout: it keeps references to the check box, the row and
 * detail containers, the title and value texts and a divider view, and leaves all binding logic to
 * a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final LinearLayout rowLayout;

  public final LinearLayout detailLayout;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Typed as plain View, so any view class can serve as the divider.
   */
  public final View divider;

  public CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout rowLayout, LinearLayout detailLayout, TextView titleText,
      TextView valueText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rowLayout = rowLayout;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.divider = divider;
  }
}
