/*
 * Reacts to the availability flag. On false it shows the stored availability message in a
 * one-button alert whose press finishes the intro activity through ExitOnConfirm; on true it does
 * nothing.
 */
package app.ui.intro;

import androidx.lifecycle.Observer;

import app.cache.StateStore;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.intro.IntroActivity;

public class ServiceAvailabilityObserver implements Observer {

  public final IntroActivity activity;

  /**
   * Holds the last message read, refreshed on each change.
   */
  public String message;

  public ServiceAvailabilityObserver(IntroActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean result = (Boolean) o;
    // Stored by the view model just before it posts the flag.
    message = StateStore.getInstance().getString("c_available_service");
    if (!result) {
      AlertDialogHolder.show(activity,
          message, activity.getString(R.string.alert_01),
          new ExitOnConfirm(this),
          false);
    }
  }

}
