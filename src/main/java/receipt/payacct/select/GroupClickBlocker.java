/*
 * Handles group taps on the account list, which the observer keeps fully expanded.
 */
package receipt.payacct.select;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

// 계좌그룹(검색결과 및 선택계좌) 토글 금지
public class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    public GroupClickBlocker(PayAcctSelectActivity activity) {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the default expand or collapse never runs.
        return true;
    }
}
