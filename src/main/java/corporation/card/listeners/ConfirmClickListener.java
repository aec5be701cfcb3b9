/*
 * Starts the card scanner on click when the activity allows it. Otherwise it requests camera
 * permission and registers a callback that starts the scanner later.
 */
package corporation.card.listeners;

import android.app.Activity;
import android.view.View;

import app.permission.PermissionResultListener;

import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class ConfirmClickListener implements View.OnClickListener{
    public final CorporationCardActivity activity;

    public ConfirmClickListener(CorporationCardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (CorporationCardActivity.canStartScanner(activity)) {
            CorporationCardActivity.launchCardScanner(activity);
        } else {
            // The callback launches the scanner only for RESULT_OK. Any other permission result
            // leaves the screen as it is, and the button can be pressed again to retry.
            activity.requestCameraPermission();
            activity.setPermissionCallback(new PermissionResultListener() {
                @Override
                public void onResult(int result) {
                    if (result == Activity.RESULT_OK) {
                        CorporationCardActivity.launchCardScanner(activity);
                    }
                }
            });
        }
    }
}
