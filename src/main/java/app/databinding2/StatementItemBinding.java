/*
 * Abstract holder for one statement row: it keeps the row layout and its title, date, amount and
 * status texts, and declares an ApprovalLine field named mPresenter that this class never assigns,
 * for a subclass's binding code.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.receipt.payinfo.ApprovalLine;

public abstract class StatementItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView amountText;

  public final TextView statusText;

  public ApprovalLine mPresenter;

  public StatementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, TextView dateText, TextView amountText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
  }
}
