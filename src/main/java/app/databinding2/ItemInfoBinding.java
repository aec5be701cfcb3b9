/*
 * Abstract holder for an info item layout that keeps its container, icon, title and description
 * views for a subclass that does the binding; it stores no model and no dirty flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView descriptionText;

  public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
