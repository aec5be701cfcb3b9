/*
 * Writes the report flag into the detail activity's view model each time the checkbox changes,
 * reaching it through the adapter's viewListener.
 */
package app.receipt.detail.ui;

import android.widget.CompoundButton;

import b.h.l.f_2;

import com.telvavia.bizplay.R;

public class ReceiptCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ReceiptDetailAdapter owner;

    public ReceiptCheckedListener(ReceiptDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String gezoSec;
        // The mapping is inverted: a checked box stores "N" and an unchecked one stores "Y".
        if(isChecked) {
            gezoSec = "N";
        } else {
            // 체크 해제 시 안내 팝업을 띄우고 Y로 설정한다
            f_2.a(owner.context, owner.context.getString(R.string.alert_16), owner.context.getString(R.string.alert_01), (p0, which) -> {
            }, false);

            gezoSec = "Y";
        }

        ((ReceiptViewHandler) owner.viewListener).activity.viewModel.reportYn = gezoSec;
    }
}
