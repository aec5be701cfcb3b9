/*
 * Abstract binding for a row with a radio button, two images and two texts; every view except the
 * container and the radio button is kept under two field names that point to the same object, for
 * example iconImage and logoImage.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding2 extends ViewDataBinding {
  // views
  public final FrameLayout containerLayout;
  public final ImageView logoImage;
  public final ImageView thumbnailImage;
  public final RadioButton radioButton;
  public final TextView titleTextView;
  public final TextView contentTextView;


  // Names other screens read the same views by.
  public final ImageView iconImage;
  public final ImageView thumbImage;
  public final TextView primaryText;
  public final TextView secondaryText;
  /**
   * tv_content comes before tv_title in the parameters, so a caller that swaps them swaps
   * primaryText and secondaryText as well.
   */
  public RadioItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout fl_container, ImageView iv_icon, ImageView iv_thumbnail
    , RadioButton radiobtn, TextView tv_content, TextView tv_title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each alias is final and set once here, so it can never drift from its partner field.
    this.iconImage = iv_icon;
    this.thumbImage = iv_thumbnail;
    this.primaryText = tv_title;
    this.secondaryText = tv_content;
    this.containerLayout = fl_container;
    this.logoImage = iv_icon;
    this.thumbnailImage = iv_thumbnail;
    this.radioButton = radiobtn;
    // titleTextView takes tv_title and contentTextView takes tv_content, so the fields
    // match the parameter names.
    this.titleTextView = tv_title;
    this.contentTextView = tv_content;
  }
}
