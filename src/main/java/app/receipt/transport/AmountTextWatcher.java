/*
 * Reformats the amount field as the user types and recomputes the fuel cost that
 * transportViewModel shows. Each edit stores the text in fuelUnitPrice and rewrites the field
 * while the watcher is detached. It then refreshes the submit button and pushes
 * calculateFuelCost(distanceKm, kmPerLiter, price) to the view model.
 */
package app.receipt.transport;

import android.text.Editable;
import android.text.TextWatcher;

import b.h.l.f_2;
import c.e.b.u.e_2;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

/**
 * 주유비/금액 입력 필드 텍스트 감지기.
 * 금액 포맷팅과 총 주유비 재계산을 수행한다.
 */
public class AmountTextWatcher implements TextWatcher {
    public final ReceiptTransportActivity activity;

    public AmountTextWatcher(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.fuelUnitPrice = s.toString();
        // Detaching first keeps the replace and setText calls below from re-entering this method.
        // Both return paths must attach the watcher again.
        activity.transportBinding.amountEdit.removeTextChangedListener(this);

        String inputData = f_2.b(activity.fuelUnitPrice, false);
        s.replace(0, activity.fuelUnitPrice.length(), inputData);
        s.toString().replaceAll(",", "");
        activity.fuelUnitPrice = s.toString();

        activity.updateSubmitButton();

        // An empty field is treated as a price of "0", so the cost still updates while the text is
        // left as it is.
        if (activity.fuelUnitPrice.length() == 0) {
            activity.transportBinding.amountEdit.addTextChangedListener(this);
            activity.transportViewModel.setSelectedName(activity.calculateFuelCost(activity.distanceKm, activity.kmPerLiter, "0"));
            return;
        }

        activity.transportViewModel.setSelectedName(activity.calculateFuelCost(activity.distanceKm, activity.kmPerLiter, activity.fuelUnitPrice));

        String price = e_2.c(activity.fuelUnitPrice);
        // A trailing decimal point is added back after formatting so the user can keep typing
        // decimals. The cursor then moves to the end.
        if (activity.fuelUnitPrice.endsWith(".")) {
            activity.transportBinding.amountEdit.setText(price + ".");
        } else activity.transportBinding.amountEdit.setText(price);

        // 커서를 입력 끝으로 이동
        activity.transportBinding.amountEdit.setSelection(activity.transportBinding.amountEdit.getText().length());
        activity.transportBinding.amountEdit.addTextChangedListener(this);
    }
}
