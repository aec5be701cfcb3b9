/*
 * Dialog button listener that closes the observer's intro activity whichever button is pressed; it
 * is used when the service is reported unavailable.
 */
package app.ui.intro;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class ExitOnConfirm implements DialogButtonListener {

  public final ServiceAvailabilityObserver presenter;

  public ExitOnConfirm(ServiceAvailabilityObserver presenter) {
    this.presenter = presenter;

  }

  @Override
  public void onButtonClick(int which, DlgAlert.DIALOG_BTN btn) {
    presenter.activity.finish();
  }

}
