/*
 * Handles each login result posted while the web page screen is open. It always clears the loading
 * dialog, then reports an error text if one came. Otherwise it leaves for the main screen on the
 * two result codes that end the login.
 */
package app.login.handlers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.model.receipt.TextPair;

import com.telvavia.bizplay.ui.login.WebViewActivity;
import com.telvavia.bizplay.ui.main.MainActivity;

/**
 * After the web page asked for a new login (result C0005), a successful login opens the main
 * screen; while the account still has its web step pending the page stays open.
 */
public class WebViewResultObserver implements Observer<TextPair> {

    public final WebViewActivity activity;

    public WebViewResultObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(TextPair pair) {
        // This runs before every check, so even a null or empty result dismisses the dialog.
        activity.hideLoadingDialog();
        if (pair == null || pair.subtitle == null) return;
        // A non-empty title is treated as an error and takes precedence over any code.
        if (pair.title != null && !pair.title.isEmpty()) {
            activity.onError(pair.title);
            return;
        }
        // Any other code leaves the page as it is.
        switch (pair.subtitle) {
            case "BPCD_MBL_P001":
            case "BPCD_MBL_P003":
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP with NEW_TASK, followed by finish, keeps this page from staying under
                // the main screen, so back never returns to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
