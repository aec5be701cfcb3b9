package app.ui.intro;

import androidx.lifecycle.Observer;

import app.cache.StateStore;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.intro.IntroActivity;

/**
 * 서비스 이용 불가 시
 */
public class ServiceStatusObserver implements Observer {

  public ServiceStatusObserver(IntroActivity activity) {
    this.activity = activity;
  }

  public final IntroActivity activity;

  @Override
  public void onChanged(Object o) {
    Boolean result = (Boolean) o;
    String message = StateStore.getInstance().getString("c_available_service");
    // True means a notice must be shown first; false goes straight to login.
    if (result) {
      // 안내 후 c_act_close 값에 따라 종료 또는 로그인 이동
      boolean closeAct = Boolean.parseBoolean(StateStore.getInstance().getString("c_act_close"));
      AlertDialogHolder.show(this.activity,
          message,
          this.activity.getString(R.string.alert_01),
          new FinishOrRetryCallback(this, closeAct),
          false);
    } else {
      // 서비스 이용 중 일때 로그인 페이지 라우트
      IntroActivity.routeLogin(this.activity);
    }
  }

}
