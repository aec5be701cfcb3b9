/*
 * Closes the transport receipt screen once registration yields a result. It returns RESULT_OK with
 * a ResultData bundle coded 4211 to the caller and finishes the activity.
 */
package app.receipt.transport;

import android.app.Activity;
import android.content.Intent;

import app.form.state.ResultData;
import app.receipt.etc.EtcRegisterRecord;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

/**
 * 영수증 등록 결과 LiveData 콜백.
 * 등록 결과가 있으면 결과를 설정하고 화면을 종료한다.
 */
public class ReceiptResultObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public ReceiptResultObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        EtcRegisterRecord result = (EtcRegisterRecord) value;
        // A null value means there is no result yet, so the screen stays open.
        if (result != null) {
            Intent intent = new Intent();
            ResultData data = new ResultData(activity);
            data.params.setCode(4211);
            intent.putExtras(data.bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
