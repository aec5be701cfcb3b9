/*
 * Holds one business record, its number and name, from a profile's BIZ_REC list.
 */
package app.model.profile;

import com.google.gson.annotations.SerializedName;

public class BizNumber {
    @SerializedName("BIZ_NO")
    public String bizNo;
    @SerializedName("BIZ_NM")
    public String bizName;
}
