package auth.result;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a result code and message as AuthResult does, plus the value of the USER_CI key.
 */
public class UserCiResult {

    @SerializedName("RSLT_CD")
    public String code;

    @SerializedName("RSLT_MSG")
    public String message;

    @SerializedName("USER_CI")
    public String userCi;

}
