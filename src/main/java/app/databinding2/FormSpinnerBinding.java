/*
 * Holds the views of a form that is bound to a TransportViewModel: four spinners, four edit texts,
 * several linear and frame layouts, image views and a toolbar. The constructor stores each view
 * under its numbered name and again under one or more descriptive names. It also fetches two
 * further views by id from the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.receipt.transport.TransportViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class FormSpinnerBinding extends ViewDataBinding {

    public final Button button;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final ImageView imageView1;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final RelativeLayout relativeLayout;
    public final Spinner spinner1;
    public final Spinner spinner2;
    public final Spinner spinner3;
    public final Spinner spinner4;
    public final FlexibleToolBar mToolbar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final ImageView imageView2;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public TransportViewModel mViewModel;

    // Names other screens read the same views by.
    public final EditText amountEdit;
    public final EditText baseAmountEdit;
    public final RelativeLayout attachMapButton;
    public final TextView baseFieldText;
    public final LinearLayout baseWithdrawalLayout;
    public final LinearLayout calcCostLayout;
    public final Button createButton;
    public final Button submitButton;
    public final TextView distanceText;
    public final ImageView favRouteLayout;
    public final FrameLayout fuelTypeLayout;
    public final LinearLayout infoCostLayout;
    public final LinearLayout selfCostLayout;
    public final Spinner payGasSpinner;
    public final Spinner paySpinner;
    public final Spinner payTypeSpinner;
    public final Spinner routeSpinner;
    public final ImageView roundTripView;
    public final TextView routeInfoView;
    public final TextView useDateText;
    public final TextView calculatedAmountText, fuelCostText, totalAmountText, transCostText;
    public final EditText startEdit, endEdit;
    public final ImageView memoIcon;
    public final LinearLayout meterLayout, routeBookmarkLayout;
    public FormSpinnerBinding(Object bindingComponent, View root, int localFieldCount, Button button, EditText editText1, EditText editText2, EditText editText3, EditText editText4, FrameLayout frameLayout1, FrameLayout frameLayout2, ImageView imageView1, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, ScrollView scrollView, RelativeLayout relativeLayout, LinearLayout layout6, Spinner spinner1, Spinner spinner2, Spinner spinner3, Spinner spinner4, FlexibleToolBar toolbar, TextView textView1, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        // Some aliases share a view: createButton, submitButton and button are the same Button,
        // calcCostLayout and meterLayout are both layout5, and baseFieldText and totalAmountText
        // are both textView4. Hiding or changing the view through one name therefore changes it
        // for the other.
        super(bindingComponent, root, localFieldCount);
        this.amountEdit = editText4;
        // The fuel amount and liters, whose quotient fills the unit price in amountEdit.
        this.startEdit = editText2;
        this.endEdit = editText3;
        this.meterLayout = layout5;
        // calculatedAmountText is textView1, totalAmountText textView4, transCostText textView5
        // and fuelCostText textView6. distanceText is textView2, routeInfoView textView3 and
        // useDateText textView7.
        this.calculatedAmountText = textView1;
        this.totalAmountText = textView4;
        this.transCostText = textView5;
        this.fuelCostText = textView6;
        // Unlike the rest, memoIcon and routeBookmarkLayout are looked up in root by id. They are
        // null when the inflated layout has no view with that id, and the cast fails if the view
        // found is of another type.
        this.memoIcon = (ImageView) root.findViewById(R.id.iv_route_memo);
        this.routeBookmarkLayout = (LinearLayout) root.findViewById(R.id.ll_route_bookmark);
        // baseAmountEdit is editText1, while amountEdit, above, is editText4.
        this.baseAmountEdit = editText1;
        this.attachMapButton = relativeLayout;
        this.baseFieldText = textView4;
        this.baseWithdrawalLayout = layout1;
        this.calcCostLayout = layout5;
        this.createButton = button;
        this.submitButton = button;
        this.distanceText = textView2;
        this.favRouteLayout = imageView1;
        // fuelTypeLayout is frameLayout1; frameLayout2 and layout2 have no descriptive alias.
        this.fuelTypeLayout = frameLayout1;
        this.infoCostLayout = layout3;
        this.selfCostLayout = layout4;
        // The spinner aliases run in reverse of their numbers: payTypeSpinner is spinner1,
        // routeSpinner spinner2, paySpinner spinner3 and payGasSpinner spinner4.
        this.payGasSpinner = spinner4;
        this.paySpinner = spinner3;
        this.payTypeSpinner = spinner1;
        this.routeSpinner = spinner2;
        // roundTripView is imageView2 and favRouteLayout is imageView1.
        this.roundTripView = imageView2;
        this.routeInfoView = textView3;
        this.useDateText = textView7;
        this.button = button;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.imageView1 = imageView1;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.relativeLayout = relativeLayout;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.mToolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }
}
