package app.ui.intro;

import b.o.o;

import app.cache.StateStore;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.intro.IntroActivity;

/**
 * Reacts to the service-availability flag: false shows a message whose only action exits the app.
 */
public class ServiceAvailabilityObserver implements o {

  public final IntroActivity activity;

  public String message;

  public ServiceAvailabilityObserver(IntroActivity activity) {
    this.activity = activity;
    // Read once at construction, so the message must already be stored before this observer is
    // created.
    message = StateStore.getInstance().getString("c_available_service");
  }

  @Override
  public void a(Object o) {
    Boolean result = (Boolean) o;
    // Unboxing throws a NullPointerException if a null value is delivered.
    if (!result) {
      AlertDialogHolder.show(activity,
          message, activity.getString(R.string.alert_01),
          new ExitOnConfirm(this),
          false);
    }
  }

}
