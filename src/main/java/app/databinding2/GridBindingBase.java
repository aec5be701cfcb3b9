/*
 * Base for a dialog layout with a grid of choices and confirm and cancel buttons, kept as public
 * final fields. Subclasses must implement setSelection to accept an ExpenseReportDialog.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.receipt.expensereport.ExpenseReportDialog;

public abstract class GridBindingBase extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton;

  public final GridView gridView;

  public GridBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, GridView gridView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.gridView = gridView;
  }

  public abstract void setSelection(ExpenseReportDialog selection);
}
