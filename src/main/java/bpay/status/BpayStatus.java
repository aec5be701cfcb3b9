package bpay.status;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a service status, an auth status and a name, all as strings that Gson maps from upper-case
 * keys.
 */
public class BpayStatus {

    @SerializedName("BPAY_SVS_STS")
    public String svsStatus;

    @SerializedName("MAGR_NM")
    public String magrName;

    @SerializedName("BPAY_AUTH_STS")
    public String authStatus;

}
