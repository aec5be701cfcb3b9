package app.document.list;

import app.cache.StateStore;

import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;

/**
 * Resets the host's web view, gives it the approval site's session cookie and opens the APPROVAL_106
 * page under the approval base URL.
 */
public class ApprovalUrlLoader implements Runnable {
    public final ExpenseManagementListActivity.WebBridge host;

    public ApprovalUrlLoader(ExpenseManagementListActivity.WebBridge host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.webView.reset();
        // The approval site's session cookie from APPR_LOGIN_R001 goes into the web view's jar.
        host.activity.webView.syncCookies();
        host.activity.webView.loadUrl(StateStore.getInstance().getString("c_approval_url") + "/APPROVAL_106.act" + "?REQUEST_TYPE=1");
    }
}
