/*
 * Observes the login view model's TextPair LiveData and turns each value into one action on
 * LoginActivity. Values are checked in this order: null is ignored, then a non-empty title wins
 * over any subtitle, then the subtitle picks the route. Unknown subtitles do nothing. The web
 * routes share webPage, which only builds the intent.
 */
package app.login.handlers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.cache.StateStore;
import app.model.receipt.TextPair;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.login.WebViewActivity;
import com.telvavia.bizplay.ui.main.MainActivity;

/**
 * Acts on the login view model's results: a non-empty title is an input error shown in an alert;
 * otherwise the subtitle routes to the main screen after a login or to a web page (find ID,
 * find password, sign up, or the page the account must complete first).
 */
public class LoginResultObserver implements Observer<TextPair> {

    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(TextPair pair) {
        if (pair == null) return;
        // The error alert returns early, so a pair that carries both a title and a route never
        // navigates.
        if (pair.title != null && !pair.title.isEmpty()) {
            AlertDialogHolder.showDialog(activity, pair.title, activity.getString(R.string.alert_01), null, true);
            return;
        }
        if (pair.subtitle == null) return;

        Intent intent;
        switch (pair.subtitle) {
            case "BPCD_MBL_P001":
            case "BPCD_MBL_P003":
                // Only the login routes hide the loading dialog and finish the login screen.
                // NEW_TASK with CLEAR_TOP clears any activities above an existing MainActivity.
                activity.hideLoadingDialog();
                intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            case "ACTION_START":
                // The URL is read from StateStore, where LoginViewModel stored it under
                // ACTION_START before posting this route.
                intent = webPage(StateStore.getInstance().getString("ACTION_START"));
                break;
            case "ACTION_FIND_ID":
                intent = webPage("0");
                break;
            case "ACTION_FIND_PWD":
                intent = webPage("1");
                break;
            case "ACTION_SIGN_UP":
                intent = webPage("2");
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }

    /** WebViewActivity takes "0"/"1"/"2" for the configured pages, anything else as the URL. */
    public final Intent webPage(String webUrl) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("WEB_URL", webUrl);
        return intent;
    }
}
