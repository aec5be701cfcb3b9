package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

/**
 * A receipt user as the receipt-user save (BPCD_MBL_C004) sends it.
 */
public class ReceiptBase {
    @SerializedName("RCPT_USER_NO")
    public String userNo;
    @SerializedName("RCPT_USER_NM")
    public String userName;
    @SerializedName("RCPT_USER_HPNO")
    public String phoneNo;
}
