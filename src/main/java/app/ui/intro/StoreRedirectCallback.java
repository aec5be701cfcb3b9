/*
 * Button listener for the forced-update alert. Button 1 opens the store page and button 2 does
 * nothing more, but both then finish the activity, so the app cannot go on without updating.
 */
package app.ui.intro;

import android.content.Intent;
import android.net.Uri;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class StoreRedirectCallback implements DialogButtonListener {

  public final UpdateCheckObserver holder;
  public final String storeUrl;

  public StoreRedirectCallback(UpdateCheckObserver holder, String storeUrl) {
    this.holder = holder;
    this.storeUrl = storeUrl;

  }

  @Override
  public void onButtonClick(int which, DlgAlert.DIALOG_BTN btn) {
    switch (which) {
      case 1:
        String storeUrl = this.storeUrl;
        if (storeUrl.equals("")) {
          storeUrl =
              "market://details?id=" + holder.activity.getPackageName();
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        holder.activity.startActivity(i);
        break;
      case 2:
        break;
      // Any other button value returns without finishing.
      default:
        return;
    }
    holder.activity.finish();
  }

}
