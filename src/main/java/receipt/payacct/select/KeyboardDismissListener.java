/*
 * Hides the soft keyboard when Enter is pressed in the account search box.
 */
package receipt.payacct.select;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

// 엔터 키 클릭하여 키보드 Dismiss
public class KeyboardDismissListener implements View.OnKeyListener {
    public final PayAcctSelectActivity activity;

    public KeyboardDismissListener(PayAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is consumed, so no other handler receives that event. Key-up
        // and all other keys return false and pass through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.acctBinding.searchLayout.searchInput.getWindowToken(), 0);
            return true;
        }

        return false;
    }
}
