package app.ui.intro;

import android.content.Intent;
import android.net.Uri;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.intro.IntroActivity;

public class StoreUpdateCallback implements DialogButtonListener {

    public final UpdateCheckObserver holder;
    public final String storeUrl;

    public StoreUpdateCallback(UpdateCheckObserver holder, String storeUrl) {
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
                // Here finishing follows only the store launch; unlike StoreRedirectCallback, the
                // second button keeps the app running.
                holder.activity.finish();
                break;
            case 2:
                // 업데이트없이 서비스 이용(로그인 라우트)
                IntroActivity.routeLogin(holder.activity);
                break;
            default:
                break;
        }
    }

}
