/*
 * Returns the selected account to the calling screen under the extra "SELECTED_ITEM" with
 * RESULT_OK, then closes the screen. When nothing is selected, a click does nothing.
 */
package receipt.payacct.select;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

// 확인 버튼 클릭 이벤트 처리
public class ConfirmClickListener implements View.OnClickListener {
    public final PayAcctSelectActivity activity;

    public ConfirmClickListener(PayAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.acctViewModel.getSelectedAcct() != null) {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_ITEM", activity.acctViewModel.getSelectedAcct());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
