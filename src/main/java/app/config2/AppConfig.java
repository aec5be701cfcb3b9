/*
 * Holds one application configuration record that Gson fills from JSON, with each field bound to
 * the key named in its annotation. It is a plain data holder with no logic of its own. Per-app,
 * banner and popup entries arrive as lists of AppInfo, BannerInfo and PopupInfo. A key missing
 * from the JSON leaves its field at the Java default: false for the booleans, null for the strings
 * and lists.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppConfig {

    /**
     * Typed as a boolean, unlike the flags ending in _yn_new below, which are kept as strings and
     * must be compared as text.
     */
    @SerializedName("c_act_yn")
    public boolean actYn;

    @SerializedName("c_act_close")
    public String actClose;

    @SerializedName("c_act")
    public String act;

    @SerializedName("c_update_close")
    public boolean updateClose;

    @SerializedName("c_update_act")
    public String updateAct;

    @SerializedName("c_available_service")
    public boolean availableService;

    @SerializedName("c_program_ver")
    public String programVer;

    @SerializedName("c_minimum_ver")
    public String minimumVer;

    @SerializedName("c_appstore_url")
    public String appstoreUrl;

    @SerializedName("c_bizplay_url")
    public String bizplayUrl;

    @SerializedName("c_approval_url")
    public String approvalUrl;

    @SerializedName("c_member_url")
    public String memberUrl;

    @SerializedName("c_member_url2")
    public String memberUrl2;

    @SerializedName("c_forget_pw_url")
    public String forgetPwUrl;

    @SerializedName("c_forget_id_url")
    public String forgetIdUrl;

    @SerializedName("c_channel_id")
    public String channelId;

    @SerializedName("c_portal_id")
    public String portalId;

    @SerializedName("c_cloude_key")
    public String cloudKey;

    @SerializedName("c_cloude_uri")
    public String cloudUri;

    /**
     * Null, not empty, when the key is absent, so callers must check it before iterating; the
     * banner and popup lists below behave the same way.
     */
    @SerializedName("_app_info")
    public ArrayList<AppInfo> appInfos;

    @SerializedName("c_banner_yn_new")
    public String bannerYn;

    @SerializedName("c_popup_yn_new")
    public String popupYn;

    @SerializedName("c_asp_yn_new")
    public String aspYn;

    @SerializedName("c_banner_info_rec_new")
    public ArrayList<BannerInfo> bannerInfos;

    @SerializedName("c_popup_info_rec_new")
    public ArrayList<PopupInfo> popupInfos;

}
