package auth.result;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a result code, a result message and a transaction sequence number, all as strings that
 * Gson maps from the keys.
 */
public class AuthResult {

    @SerializedName("RSLT_CD")
    public String code;

    @SerializedName("RSLT_MSG")
    public String message;

    @SerializedName("TX_SEQ_NO")
    public String txSeqNo;

}
