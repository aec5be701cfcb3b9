/*
 * Routes toolbar clicks on the web page screen to the activity's back handling; the activity
 * decides between page history and leaving.
 */
package app.login.handlers;

import android.view.View;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.login.WebViewActivity;

/**
 * Web page toolbar: the back button steps back in the page history or leaves the page.
 */
public class WebViewToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final WebViewActivity activity;

    public WebViewToolbarListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int itemRes, View itemView) {
        // Only a click with itemRes 0 on a view whose id is 1 is handled; every other click is
        // ignored.
        if (itemRes == 0 && itemView.getId() == 1) {
            activity.goBackOrExit();
        }
    }
}
