/*
 * Describes one entry of the configuration's app list. Gson fills it by the annotated keys, and
 * the four-argument constructor sets the same fields for entries built in code.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("c_app_id")
    public String appId;

    @SerializedName("c_reason")
    public String reason;

    @SerializedName("c_available")
    public String available;

    @SerializedName("c_name")
    public String name;

    public AppInfo(String appId, String reason, String available, String name) {

        this.appId = appId;
        this.reason = reason;
        this.available = available;
        this.name = name;

    }

}
