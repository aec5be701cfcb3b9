/*
 * Loads remote app configuration and turns it into the three LiveData flags the intro screen
 * reacts to. initGateData sends the request through the TranClient, which reports back to this
 * object's onSuccess or onFailure. onSuccess stores the availability message and, when the service
 * is available, the config's URLs and flags in StateStore before it sets a LiveData value. The
 * order matters because the intro observers read those keys when they are notified. A failed
 * request, or any exception while parsing, sets no LiveData.
 */
package app.ui.intro;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.config2.AppConfig;
import app.config2.AppConfigResult;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.cache.StateStore;

import com.telvavia.bizplay.R;

public class IntroViewModel extends BaseViewModel implements TranClient.TranCallback {

  public MutableLiveData<Boolean> serviceLiveData;     // 서비스 이용 가능 유무
  public MutableLiveData<Boolean> recommendUpdateLiveData; // 업데이트 권장 유무
  public MutableLiveData<Boolean> forceUpdateLiveData; // 업데이트 강제 유무

  /**
   * Constructed with this view model as its callback, so replies arrive in onSuccess and
   * onFailure.
   */
  public TranClient remoteConfigLoader;

  public IntroViewModel(Application application) {
    super(application);
    this.remoteConfigLoader = new TranClient(getApplication(), this);
    // Initializes the error holder fields inherited from BaseViewModel.
    this.mHandleError = new TextPair();
    this.mErrorLiveData = new MutableLiveData<>();
    serviceLiveData = new MutableLiveData<>();
    recommendUpdateLiveData = new MutableLiveData<>();
    forceUpdateLiveData = new MutableLiveData<>();
  }


  @Override
  public void onSuccess(String tranId, Object result) {
    try {
      AppConfigResult configResult = GsonUtil.fromJson(result, AppConfigResult.class);
      // Only the first config entry is used; an empty list throws and lands in the outer catch,
      // which posts nothing.
      AppConfig appConfig = configResult.configs.get(0);
      boolean availableService = appConfig.availableService;
      String message = appConfig.act;
      // An empty act falls back to the intro_01 string, and the message is stored whether or not
      // the service is available.
      if (message.equals("")) {
        message = this.getApplication().getString(R.string.intro_01);
      }
      StateStore.getInstance()
          .put("c_available_service", message);
      if (availableService) {
        StateStore.getInstance()
            .put("c_bizplay_url",
                appConfig.bizplayUrl);
        StateStore.getInstance()
            .put("c_update_act",
                appConfig.updateAct);
        StateStore.getInstance()
            .put("c_appstore_url",
                appConfig.appstoreUrl);
        StateStore.getInstance()
            .put("c_approval_url",
                appConfig.approvalUrl);
        StateStore.getInstance()
            .put("c_act_close",
                appConfig.actClose);
        StateStore.getInstance()
            .put("c_forget_id_url",
                appConfig.forgetIdUrl);
        StateStore.getInstance()
            .put("c_forget_pw_url",
                appConfig.forgetPwUrl);
        StateStore.getInstance()
            .put("c_member_url",
                appConfig.memberUrl);
        StateStore.getInstance()
            .put("c_member_url2",
                appConfig.memberUrl2);
        StateStore.getInstance()
            .put("c_cloude_key",
                appConfig.cloudKey);
        StateStore.getInstance()
            .put("c_cloude_uri",
                appConfig.cloudUri);
        StateStore.getInstance()
            .put("c_portal_id",
                appConfig.portalId);
        StateStore.getInstance()
            .put("c_channel_id",
                appConfig.channelId);
        StateStore.getInstance()
            .put("c_banner_yn",
                appConfig.bannerYn);
        StateStore.getInstance()
            .put("c_popup_yn",
                appConfig.popupYn);
        StateStore.getInstance()
            .put("c_asp_yn",
                appConfig.aspYn);
        StateStore.getInstance()
            .put("_app_info",
                GsonUtil.toJson(appConfig.appInfos));
        StateStore.getInstance()
            .put("c_banner_info_rec",
                GsonUtil.toJson(appConfig.bannerInfos));
        StateStore.getInstance()
            .put("c_popup_info_rec",
                GsonUtil.toJson(appConfig.popupInfos));

        // If the package lookup fails, appVersion stays empty; isVersionOutdated then fails to
        // parse it and returns false, so the app counts as current.
        String appVersion = "";
        PackageManager packageManager = getApplication().getPackageManager();
        try {
          PackageInfo packageInfo = packageManager.getPackageInfo(getApplication().getPackageName(),0);
          appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
        appVersion = appVersion.trim();
        String programVer = appConfig.programVer.trim();
        String minimumVer = appConfig.minimumVer.trim();

        // Being below either the minimum or the program version takes the forced path, which posts
        // updateClose; otherwise actYn is posted on the recommend LiveData. setValue needs the
        // main thread, so this callback is expected to run there.
        if (isVersionOutdated(appVersion, minimumVer) || isVersionOutdated(appVersion, programVer)) {
          boolean updateCancel = appConfig.updateClose;
          forceUpdateLiveData.setValue(updateCancel);
        } else {
          boolean actYn = appConfig.actYn;
          recommendUpdateLiveData.setValue(actYn);
        }
      } else {
        serviceLiveData.setValue(false);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Compares dotted numeric versions part by part, over the parts of validateVersion, and returns
   * true only when the first differing part of appVersion is smaller. Example: 1.2.3 against 1.3.0
   * is equal at 1, then 2 < 3 gives true; 1.4.0 against 1.3.9 gives false at 4 > 3. Equal first
   * three parts return false at once, so a fourth part is ignored. Null input, a non-numeric part,
   * or an appVersion that runs out of parts before any difference all return false.
   */
  public final boolean isVersionOutdated(String appVersion, String validateVersion) {

    String msg = "appVersion : "+appVersion+" validateVersion : "+validateVersion;

    if (validateVersion == null || appVersion == null) {
      return false;
    }

    try {

      String[] a = appVersion.split("\\.");
      String[] b = validateVersion.split("\\.");
      for (int i = 0; i < b.length; i++) {

        if (Integer.parseInt(a[i])>Integer.parseInt(b[i])){
          return false;
        }
        if (Integer.parseInt(a[i])!=Integer.parseInt(b[i])){
          return true;
        } else if (i == 2) {
          return false;// ex. 1.2.2 == 1.2.2
        }
      }
    } catch ( Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Sets no LiveData, so observers get no notification when the request fails.
   */
  @Override
  public void onFailure(String tranId, Object result) {

  }

  public MutableLiveData<Boolean> getRecommendUpdateLiveData() {
    return recommendUpdateLiveData;
  }

  public MutableLiveData<Boolean> getServiceLiveData() {
    return serviceLiveData;
  }

  public MutableLiveData<Boolean> getForceUpdateLiveData() {
    return forceUpdateLiveData;
  }

  /**
   * Starts the config request under master id MG_DATA; a thrown exception is only printed, and the
   * reply arrives later through onSuccess or onFailure.
   */
  public void initGateData() {
    try {
      // 설정 데이터 로드
      remoteConfigLoader.requestWithMasterId("MG_DATA", app.config.AppConstants.server("https://gate.example/MgGate"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
