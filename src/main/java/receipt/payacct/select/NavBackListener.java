/*
 * Sends every toolbar click it receives to the activity's back handling, whatever navigation type
 * or view is reported.
 */
package receipt.payacct.select;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

// 내비게이션 버튼 클릭 이벤트 처리
public class NavBackListener implements FlexibleToolBar.OnToolBarClickListener {
    public final PayAcctSelectActivity activity;

    public NavBackListener(PayAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int leftNavType, View cursorView) {
        activity.onBackPressed();
    }
}
