/*
 * Callback for the invalid start date alert; it ignores every button and keeps nothing.
 */
package app.receipt.biztrip.create;

import com.brilalin.sws.ui.DlgAlert;

public class StartDateCancelListener implements DlgAlert.DialogButtonCallback {
    public StartDateCancelListener(DateSelectedObserver outer) {
    }
    @Override
    public void onButtonClicked(int msgId, DlgAlert.DIALOG_BTN which) { }
}
