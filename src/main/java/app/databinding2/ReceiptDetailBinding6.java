/*
 * Abstract binding for a receipt detail screen that keeps row layouts and label text views in
 * public final fields. Most views are stored twice, once under the parameter's own name and once
 * under a positional alias such as topRow or labelText1, both pointing at the same view object.
 * The constructor fills the alias group first, then the named group, and since every field is
 * final each pair stays identical for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReceiptDetailBinding6 extends ViewDataBinding {
  // view
  public final LinearLayout layout1;
  public final LinearLayout layout2;
  public final LinearLayout layout3;
  /**
   * layoutVouchCtNm has no positional alias, unlike the other named layouts.
   */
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



  // Names other screens read the same views by.
  public final LinearLayout topRow;
  public final LinearLayout secondRow;
  public final LinearLayout thirdRow;
  public final LinearLayout fourthRow;
  public final LinearLayout sixthRow;
  public final LinearLayout seventhRow;
  public final LinearLayout eighthRow;
  public final TextView labelText1;
  public final TextView labelText2;
  public final TextView labelText3;
  public final TextView labelText4;
  public final TextView labelText5;
  public final TextView labelText6;
  public final TextView labelText7;
  public final TextView labelText8;
  public final TextView labelText9;
  public final TextView labelText10;
  public final TextView labelText11;
  public final TextView labelText12;
  public final TextView labelText13;
  /**
   * Many parameters share a type, so the compiler cannot catch two LinearLayouts or TextViews
   * passed in swapped order; each swap moves a view into the wrong field.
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
    this.topRow = layout1;
    this.secondRow = layout2;
    this.thirdRow = layout3;
    // Row aliases follow the ll numbers where they exist: ll04 is fourthRow, ll06 sixthRow, ll07
    // seventhRow, and linearLayout9 becomes eighthRow.
    this.fourthRow = ll04;
    this.sixthRow = ll06;
    this.seventhRow = ll07;
    this.eighthRow = linearLayout9;
    // labelText numbers count the label parameters in order: labelActual is 1,
    // labelDeductionPeriod 5, labelStatus 9 and labelWorkLog 13.
    this.labelText1 = labelActual;
    this.labelText2 = labelAmount;
    this.labelText3 = labelAmountKRW;
    this.labelText4 = labelCostCenter;
    this.labelText5 = labelDeductionPeriod;
    this.labelText6 = labelDriveStart;
    this.labelText7 = labelFrom;
    this.labelText8 = labelFromPlace;
    this.labelText9 = labelStatus;
    this.labelText10 = labelTax;
    this.labelText11 = labelVoucher;
    this.labelText12 = labelWorkCost;
    this.labelText13 = labelWorkLog;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    // layoutVouchCtNm takes the view passed as layoutSpplAmt.
    this.layoutVouchCtNm = layoutSpplAmt;
    this.ll04 = ll04;
    this.ll06 = ll06;
    this.ll07 = ll07;
    this.linearLayout9 = linearLayout9;
    // These repeat the labelText assignments above, so labelActual and labelText1 are the same
    // TextView.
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
