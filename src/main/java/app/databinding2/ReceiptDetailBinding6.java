package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the receipt detail screen. Some of the constructor's layouts are not kept as
 * fields.
 */
public abstract class ReceiptDetailBinding6 extends ViewDataBinding {
  // view
  public final LinearLayout layout1;
  public final LinearLayout layout2;
  public final LinearLayout layout3;
  public final LinearLayout layoutVouchCtNm;
  public final LinearLayout ll04;
  public final LinearLayout ll06;
  public final LinearLayout ll07;
  public final LinearLayout linearLayout9;
  public final TextView labelActual;
  public final TextView labelAmount;
  public final TextView labelAmountKRW;
  public final TextView labelCostCenter;
  public final TextView labelDeductionPeriod;
  public final TextView labelDriveStart;
  public final TextView labelFrom;
  public final TextView labelFromPlace;
  public final TextView labelStatus;
  public final TextView labelTax;
  public final TextView labelVoucher;
  public final TextView labelWorkCost;
  public final TextView labelWorkLog;



  /**
   * The layouts linearLayout4, layoutVouchAplyCntn, ll05 and linearLayout12 are accepted but not
   * stored. Callers must still pass them in this exact order.
   */
  public ReceiptDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout layout1, LinearLayout layout2, LinearLayout layout3
    , LinearLayout layoutSpplAmt, LinearLayout linearLayout4
    , LinearLayout layoutVouchAplyCntn, LinearLayout ll04, LinearLayout ll05
    , LinearLayout ll06, LinearLayout ll07, LinearLayout linearLayout9
    , LinearLayout linearLayout12, TextView labelActual, TextView labelAmount
    , TextView labelAmountKRW, TextView labelCostCenter, TextView labelDeductionPeriod
    , TextView labelDriveStart, TextView labelFrom, TextView labelFromPlace
    , TextView labelStatus, TextView labelTax, TextView labelVoucher
    , TextView labelWorkCost, TextView labelWorkLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    // The field name differs from the parameter that fills it, layoutSpplAmt.
    this.layoutVouchCtNm = layoutSpplAmt;
    this.ll04 = ll04;
    this.ll06 = ll06;
    this.ll07 = ll07;
    this.linearLayout9 = linearLayout9;
    this.labelActual = labelActual;
    this.labelAmount = labelAmount;
    this.labelAmountKRW = labelAmountKRW;
    this.labelCostCenter = labelCostCenter;
    this.labelDeductionPeriod = labelDeductionPeriod;
    this.labelDriveStart = labelDriveStart;
    this.labelFrom = labelFrom;
    this.labelFromPlace = labelFromPlace;
    this.labelStatus = labelStatus;
    this.labelTax = labelTax;
    this.labelVoucher = labelVoucher;
    this.labelWorkCost = labelWorkCost;
    this.labelWorkLog = labelWorkLog;
  }
}
