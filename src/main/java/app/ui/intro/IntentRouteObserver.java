/*
 * Observes a TextPair and, when its title is empty, hides the splash and leaves the intro screen
 * for the destination named by its subtitle.
 */
package app.ui.intro;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.cache.StateStore;
import app.model.receipt.TextPair;

import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.ui.login.WebViewActivity;
import com.telvavia.bizplay.ui.main.MainActivity;

public class IntentRouteObserver implements Observer {

    public final IntroActivity activity;

    public IntentRouteObserver(IntroActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {

        TextPair pair = (TextPair) o;
        // A non-empty title stops all handling here, so the splash stays up.
        if (pair.title != null && !pair.title.isEmpty()) {
            return;
        }
        IntroActivity.hideSplash(this.activity);

        Intent intent;
        // BPCD_MBL_P001 and BPCD_MBL_P003 open MainActivity. ACTION_START opens WebViewActivity on
        // the URL stored under that key. Any other subtitle returns after the splash is hidden,
        // with no navigation.
        switch (pair.subtitle) {
            case "BPCD_MBL_P001":
            case "BPCD_MBL_P003":
                activity.hideLoadingDialog();
                intent = new Intent(activity, MainActivity.class);
                break;
            case "ACTION_START":
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("WEB_URL", StateStore.getInstance().getString("ACTION_START"));
                intent.putExtra("IS_FROM_INTRO", true);
                break;
            default:
                return;
        }
        // The target starts with NEW_TASK and CLEAR_TOP and the intro then finishes, so back does
        // not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
