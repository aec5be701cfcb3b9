/*
 * Holds one configuration banner entry: image and web addresses plus an auth flag kept as text.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {

    @SerializedName("c_banner_img_url")
    public String bannerImgUrl;

    @SerializedName("c_banner_web_url")
    public String bannerWebUrl;

    @SerializedName("c_auth_yn")
    public String authYn;

}
