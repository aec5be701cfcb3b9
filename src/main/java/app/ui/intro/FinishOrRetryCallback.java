/*
 * Dialog button listener that, for any button, either finishes the holder's intro activity or
 * routes it to login.
 */
package app.ui.intro;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.intro.IntroActivity;

public class FinishOrRetryCallback implements
    DialogButtonListener {

  public final boolean finishActivity;
  public final ServiceStatusObserver holder;

  public FinishOrRetryCallback(ServiceStatusObserver holder, boolean finishActivity) {
    this.holder = holder;
    this.finishActivity = finishActivity;
  }

  @Override
  public void onButtonClick(int i,
      DlgAlert.DIALOG_BTN dialog_btn) {
    // The choice is fixed at construction; ServiceStatusObserver passes the stored c_act_close
    // value.
    if (this.finishActivity) {
      this.holder.activity.finish();
    } else {
      IntroActivity.routeLogin(this.holder.activity);
    }
  }

}
