/*
 * Gson target that reads the BP_BANK_REC array into a list of BankInfo.
 */
package app.receipt.detail;

import app.receipt.bank.BankInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankAccountList {
    @SerializedName("BP_BANK_REC")
    public ArrayList<BankInfo> bankAccountRecs;
}
