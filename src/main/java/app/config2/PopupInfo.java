/*
 * Holds one configuration popup entry, shaped like BannerInfo: image and web addresses plus an
 * auth flag kept as text.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public class PopupInfo {

    @SerializedName("c_popup_img_url")
    public String popupImgUrl;

    @SerializedName("c_popup_web_url")
    public String popupWebUrl;

    @SerializedName("c_auth_yn")
    public String authYn;

}
