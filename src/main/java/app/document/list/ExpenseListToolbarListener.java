/*
 * Handles the expense list screen's toolbar: position 0 acts as back, and position 1 dispatches on
 * the clicked view's id to an approval page or a page script.
 */
package app.document.list;

import android.view.View;

import app.cache.StateStore;

import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ExpenseListToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final ExpenseManagementListActivity activity;

    public ExpenseListToolbarListener(ExpenseManagementListActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onToolBarClick(int position, View v) {
        if (position == 0) {
            // In fullscreen, back brings the top layout into view instead of leaving; the
            // fullscreen flag itself is not changed here.
            if (activity.fullscreen) {
                activity.binding.topLayout.setVisibility(View.VISIBLE);
            } else {
                activity.onBackPressed();
            }
        } else if (position == 1) {
            // Id 1 loads APPROVAL_211 only when PPP approval is enabled; other ids do nothing.
            switch (v.getId()) {
                case 1:
                    if (activity.sessionState.isPppApprovalEnabled()) {
                        activity.webView.loadUrl(StateStore.getInstance().getString("c_approval_url") + "/APPROVAL_211.act" + "?GB=M&REQUEST_TYPE=1");
                    }
                    break;
                case 2:
                    ExpenseManagementListActivity.runJavascript(activity, "fn_goMoveApproval202()");
                    break;
            }
        }
    }
}
