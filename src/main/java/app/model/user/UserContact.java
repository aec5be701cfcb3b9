/*
 * Contact record that Gson maps from the JSON fields CLPH_NO and USER_ID.
 */
package app.model.user;

import com.google.gson.annotations.SerializedName;

public class UserContact {
    @SerializedName("CLPH_NO")
    public String phoneNumber;
    @SerializedName("USER_ID")
    public String userId;
}
