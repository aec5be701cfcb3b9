/*
 * Switches the amount input when the payment-type spinner changes. Each selection first clears
 * routeSelected, hides the meter section and empties the start and end fields. It then compares
 * the chosen label with selfCostLabel, infoCostLabel and calcCostLabel. The first lets the user
 * type the amount. The second and third lock the field and call applyFuelPrice, and the second
 * also shows the meter fields and derives the amount from them. Finally, the amount text is parsed
 * back into fuelUnitPrice.
 */
package app.receipt.transport;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import b.h.l.f_2;
import c.e.b.u.e_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

/**
 * 교통 유형 선택 스피너의 아이템 선택 리스너.
 * 선택된 결제기준에 따라 금액 입력 필드를 전환한다.
 */
public class TransportTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ReceiptTransportActivity activity;

    public TransportTypeSelectListener(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Child 0 of the spinner is the view showing the current selection, and it is recoloured
        // black on every pick.
        TextView selectedTextView = (TextView) parent.getChildAt(0);
        selectedTextView.setTextColor(Color.BLACK);

        activity.routeSelected = false;
        activity.transportBinding.meterLayout.setVisibility(View.GONE);
        activity.transportBinding.startEdit.setText("");
        activity.transportBinding.endEdit.setText("");

        if (activity.selfCostLabel.equals(parent.getItemAtPosition(position).toString())) {
            activity.transportBinding.amountEdit.setEnabled(true);
            activity.transportBinding.amountEdit.setHint(activity.getResources().getString(R.string.other_receipt_25));
            // A stored unitPrice of null or "0" leaves the field empty so the hint shows. Any
            // other value is prefilled.
            activity.transportBinding.amountEdit.setText(activity.unitPrice != null && !activity.unitPrice.equals("0") ? activity.unitPrice : "");
            activity.transportBinding.amountEdit.setEnabled(true);
        }
        if (activity.infoCostLabel.equals(parent.getItemAtPosition(position).toString())) {
            activity.transportBinding.amountEdit.setEnabled(false);
            // routeSelected also tells StationSpinnerListener to call applyFuelPrice when the fuel
            // item changes.
            activity.routeSelected = true;
            activity.applyFuelPrice();
            activity.transportBinding.meterLayout.setVisibility(View.VISIBLE);
            // unitPrice is rounded to two decimals before formatting: 1234.567 gives
            // Math.round(123456.7) = 123457, then 1234.57. A null or non-numeric unitPrice makes
            // parseDouble throw.
            activity.transportBinding.amountEdit.setText(e_2.a(Math.round(Double.parseDouble(activity.unitPrice) * 100) / 100.0));
            activity.transportBinding.startEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // fuelAmount holds the start field's text. The watcher detaches itself while
                    // rewriting the field so that its own setText does not re-enter it.
                    activity.fuelAmount = s.toString();

                    activity.transportBinding.startEdit.removeTextChangedListener(this);
                    String inputData = f_2.b(activity.fuelAmount, false);
                    s.replace(0, activity.fuelAmount.length(), inputData);
                    s.toString().replaceAll(",", "");
                    activity.fuelAmount = s.toString();
                    // Empty text skips formatting and leaves the amount field as it was.
                    if (activity.fuelAmount.length() != 0) {
                        String startValue = e_2.c(activity.fuelAmount);
                        // A trailing decimal point is kept so that a decimal can still be typed.
                        if (activity.fuelAmount.endsWith(".")) {
                            activity.transportBinding.startEdit.setText(startValue + ".");
                        } else activity.transportBinding.startEdit.setText(startValue);

                        // 커서를 입력 끝으로 이동
                        activity.transportBinding.startEdit.setSelection(activity.transportBinding.startEdit.getText().length());
                        // The amount is recomputed from both fields through calculateUnitPrice and
                        // rounded to two decimals, as above.
                        activity.transportBinding.amountEdit.setText(e_2.a(Math.round(Double.parseDouble(activity.calculateUnitPrice(activity.fuelAmount, activity.fuelLiters)) * 100) / 100.0));
                    }
                    activity.transportBinding.startEdit.addTextChangedListener(this);
                }
            });
            activity.transportBinding.endEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This watcher follows the same steps as the start watcher, but for
                    // fuelLiters. A change in either field recomputes the amount from both.
                    activity.fuelLiters = s.toString();

                    activity.transportBinding.endEdit.removeTextChangedListener(this);
                    String inputData = f_2.b(activity.fuelLiters, false);
                    s.replace(0, activity.fuelLiters.length(), inputData);
                    s.toString().replaceAll(",", "");
                    activity.fuelLiters = s.toString();
                    if (activity.fuelLiters.length() != 0) {
                        String endValue = e_2.c(activity.fuelLiters);
                        if (activity.fuelLiters.endsWith(".")) {
                            activity.transportBinding.endEdit.setText(endValue + ".");
                        } else activity.transportBinding.endEdit.setText(endValue);

                        // 커서를 입력 끝으로 이동
                        activity.transportBinding.endEdit.setSelection(activity.transportBinding.endEdit.getText().length());
                        activity.transportBinding.amountEdit.setText(e_2.a(Math.round(Double.parseDouble(activity.calculateUnitPrice(activity.fuelAmount, activity.fuelLiters)) * 100) / 100.0));
                    }
                    activity.transportBinding.endEdit.addTextChangedListener(this);
                }
            });
            activity.updateSubmitButton();
        }
        if (activity.calcCostLabel.equals(parent.getItemAtPosition(position).toString())) {
            // The calculated-cost type also locks the amount and sets routeSelected, but it shows
            // no meter fields and adds no watchers.
            activity.transportBinding.amountEdit.setEnabled(false);
            activity.routeSelected = true;
            activity.applyFuelPrice();
            activity.updateSubmitButton();
        }
        // This runs for every selection, including labels that match none of the three.
        // parseAmount's result is stored as text through string concatenation.
        activity.fuelUnitPrice = "" + activity.parseAmount(activity.transportBinding.amountEdit.getText().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
