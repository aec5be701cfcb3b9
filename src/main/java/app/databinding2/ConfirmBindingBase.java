/*
 * Base for a confirm layout that shows a payment record. It fixes a title text view and a confirm
 * button at construction, and holds the ReceiptDetail that a subclass's setPaymentDetail stores
 * and its executeBindings reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.receipt.request.detail.ReceiptDetail;

public abstract class ConfirmBindingBase extends ViewDataBinding {
  public final Button confirmButton;

  public ReceiptDetail paymentDetail;

  public ConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleText;
    this.confirmButton = confirmButton;
  }

  /**
   * Assigned in the constructor even though it is declared below it; Java allows this for a final
   * field.
   */
  public final TextView titleView;

  public abstract void setPaymentDetail(ReceiptDetail paymentDetail);
}
