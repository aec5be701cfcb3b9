/*
 * Abstract binding for a photo item with three image views and a layout, plus a factory that
 * inflates the photo item layout and returns it as this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public abstract class PhotoItemBinding extends ViewDataBinding {
  public final ImageView photoView;
  public final ImageView thumbView;
  public final ImageView deleteView;
  public final LinearLayout photoLayout;


  public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView photo, ImageView thumb_view, ImageView delete_btn
    , LinearLayout photo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photo;
    this.thumbView = thumb_view;
    this.deleteView = delete_btn;
    this.photoLayout = photo1;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component; the cast
   * throws ClassCastException if that layout's binding is not a PhotoItemBinding.
   */
  public static PhotoItemBinding inflate(LayoutInflater inflater) {
    return (PhotoItemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_photo_item, null, false, DataBindingUtil.getDefaultComponent());
  }
}
