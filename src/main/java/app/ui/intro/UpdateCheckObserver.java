/*
 * Shows a two-button update alert with the stored c_update_act message whenever the update flag
 * changes, and passes the stored c_appstore_url to the button listener. The flag only selects the
 * listener: true uses StoreRedirectCallback, where both buttons end the activity, and false uses
 * StoreUpdateCallback, where the second button proceeds to login.
 */
package app.ui.intro;

import androidx.lifecycle.Observer;

import app.cache.StateStore;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.intro.IntroActivity;

/**
 * 업데이트 여부
 */
public class UpdateCheckObserver implements Observer {

  public UpdateCheckObserver(IntroActivity activity) {
    this.activity = activity;
  }

  public final IntroActivity activity;

  @Override
  public void onChanged(Object o) {
    Boolean result = (Boolean) o;
    // Both values are read from StateStore when notified, so IntroViewModel must store them before
    // posting the flag.
    String updateGuideMessage = StateStore.getInstance().getString("c_update_act");
    String storeUrl = StateStore.getInstance().getString("c_appstore_url");
    if (result) {
      // 강제 업데이트
      AlertDialogHolder.show(this.activity,
          updateGuideMessage,
          this.activity.getString(R.string.alert_02),
          this.activity.getString(R.string.alert_01),
          new StoreRedirectCallback(this, storeUrl),
          false);
    } else {
      // 선택 업데이트
      AlertDialogHolder.show(this.activity,
          updateGuideMessage,
          this.activity.getString(R.string.alert_02),
          this.activity.getString(R.string.alert_01),
          new StoreUpdateCallback(this, storeUrl),
          false);
    }
  }

}
