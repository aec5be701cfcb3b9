/*
 * Describes one person who refused a receipt by user number, name and mobile number, each read by
 * Gson as a string.
 */
package app.receipt.request.detail;

import com.google.gson.annotations.SerializedName;

public class ReceiptRefuser {
    @SerializedName("RCPT_RFS_USER_NO")
    public String userNo;   // 영수증거절자 사용자번호
    @SerializedName("RCPT_RFS_NM")
    public String name; // 영수증거절자명
    @SerializedName("RCPT_RFS_HPNO")
    public String phoneNo;  // 영수증거절자휴대전화번호
}
