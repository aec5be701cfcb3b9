/*
 * Abstract data binding for a layout with a button, a title and a message text view. It keeps the
 * three views in final fields and leaves a concrete subclass to implement how a CouponViewModel
 * presenter is applied.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c.c.a.h.k.coupon.CouponViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvMessage;

  public ButtonTextBinding(Object bindingComponent, @NonNull View root,
      int fieldCount, @NonNull Button button, @NonNull TextView tvTitle, @NonNull TextView atm) {
    super(bindingComponent, root, fieldCount);
    this.button = button;
    this.tvTitle = tvTitle;
    // The constructor argument named atm is stored as tvMessage.
    this.tvMessage = atm;
  }

  public abstract void setPresenter(@Nullable CouponViewModel presenter);

}
