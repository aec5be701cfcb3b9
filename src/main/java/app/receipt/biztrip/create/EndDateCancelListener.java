/*
 * Callback for the invalid end date alert; it ignores every button and keeps nothing.
 */
package app.receipt.biztrip.create;

import com.brilalin.sws.ui.DlgAlert;

public class EndDateCancelListener implements DlgAlert.DialogButtonCallback {
    public EndDateCancelListener(DateSelectedObserver outer) {
    }
    @Override
    public void onButtonClicked(int msgId, DlgAlert.DIALOG_BTN which) { }
}
