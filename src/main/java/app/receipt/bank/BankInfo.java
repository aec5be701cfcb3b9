/*
 * Holds one bank's code and name as read by Gson from BANK_CD and BANK_NM.
 */
package app.receipt.bank;

import com.google.gson.annotations.SerializedName;

public class BankInfo {
    @SerializedName("BANK_CD")
    public String bankCode; // 은행코드
    @SerializedName("BANK_NM")
    public String bankName; // 은행명
}
