/*
 * Runs a local search on every edit of the search box, passing the full current text to the view
 * model.
 */
package receipt.payacct.select;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

// 검색창 텍스트 변화 이벤트 처리
public class SearchTextWatcher implements TextWatcher {
    public final PayAcctSelectActivity activity;

    public SearchTextWatcher(PayAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The search filters in memory and posts its result at once, so the observer redraws after
        // each keystroke.
        activity.acctViewModel.searchAccounts(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
