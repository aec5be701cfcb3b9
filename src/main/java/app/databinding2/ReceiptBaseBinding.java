/*
 * Abstract binding for a receipt entry screen: the constructor takes the screen's views in a fixed
 * order and stores them in public final fields, renaming several along the way. Field names follow
 * position rather than the parameter names, so the row layouts become rowLayout1 to rowLayout6 and
 * the customer and submit layouts become relativeLayout and shadowLayout. receiptViewModel is the
 * one field the constructor leaves unset.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.receipt.create.listeners.ReceiptViewModel;
import com.telvavia.bizplay.comm.ui.ShadowLayout;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ReceiptBaseBinding extends ViewDataBinding {
  // views
  public final ImageButton backButton;
  public final ImageView logoImage;
  public final Button submitButton;
  public final FlexibleToolBar toolbar;
  public final EditText firstEdit;
  public final EditText secondEdit;
  public final EditText thirdEdit;
  public final EditText fourthEdit;
  public final EditText fifthEdit;
  public final EditText sixthEdit;
  public final EditText seventhEdit;
  public final ImageView leftImage;
  public final ImageView rightImage;
  public final LinearLayout rowLayout1;
  public final LinearLayout rowLayout2;
  public final LinearLayout rowLayout3;
  public final LinearLayout rowLayout4;
  public final LinearLayout rowLayout5;
  public final Spinner statusSpinner;
  public final LinearLayout rowLayout6;
  public final RelativeLayout relativeLayout;
  public final ShadowLayout shadowLayout;
  public final Spinner typeSpinner;
  public final TextView titleText;
  public final TextView hintText;
  public final View topDivider;
  public final View bottomDivider;

  /**
   * Public and mutable, and null until a caller assigns it.
   */
  public ReceiptViewModel receiptViewModel;

  /**
   * Many parameters share a type, so the compiler cannot catch two LinearLayouts, EditTexts or
   * Spinners passed in swapped order.
   */
  public ReceiptBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageButton goBack, ImageView logoImage, Button submitButton, FlexibleToolBar toolbar
    , EditText firstEdit, EditText secondEdit, EditText thirdEdit, EditText fourthEdit
    , EditText fifthEdit, EditText sixthEdit, EditText seventhEdit, ImageView leftImage
    , ImageView rightImage, LinearLayout layoutCancelDate1
    , LinearLayout layoutCancelDate, LinearLayout layoutDropDown
    , LinearLayout layoutEmail, LinearLayout layoutPhoneNumber
    , Spinner statusSpinner, LinearLayout layoutReportTime, RelativeLayout layoutCustomer
    , ShadowLayout layoutSubmit, Spinner spinnerOption, TextView labelTitle
    , TextView statusText, View topSeparator1, View topSeparator, LinearLayout error) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = goBack;
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.fifthEdit = fifthEdit;
    this.sixthEdit = sixthEdit;
    this.seventhEdit = seventhEdit;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    // rowLayout numbers follow parameter order: layoutCancelDate1 becomes rowLayout1 and
    // layoutCancelDate becomes rowLayout2.
    this.rowLayout1 = layoutCancelDate1;
    this.rowLayout2 = layoutCancelDate;
    this.rowLayout3 = layoutDropDown;
    this.rowLayout4 = layoutEmail;
    this.rowLayout5 = layoutPhoneNumber;
    // statusSpinner arrives between the fifth and sixth row layouts, which is why rowLayout6 is
    // set after it.
    this.statusSpinner = statusSpinner;
    this.rowLayout6 = layoutReportTime;
    this.relativeLayout = layoutCustomer;
    this.shadowLayout = layoutSubmit;
    // spinnerOption is stored as typeSpinner, a field separate from statusSpinner.
    this.typeSpinner = spinnerOption;
    this.titleText = labelTitle;
    // statusText is kept as hintText.
    this.hintText = statusText;
    // topSeparator1 becomes topDivider and topSeparator becomes bottomDivider, so the name ending
    // in 1 is the top one.
    this.topDivider = topSeparator1;
    this.bottomDivider = topSeparator;
  }
}
