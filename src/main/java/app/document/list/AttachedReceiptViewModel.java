/*
 * Holds the data for the attached receipt screen: restoreFromBundle copies the TOTAL_AMOUNT and
 * RECEIPT_LIST strings from the arguments, and parseReceipts turns that JSON into the receipts
 * list with Gson and returns it. restoreFromBundle has to run first, since parseReceipts reads
 * receiptJson.
 */
package app.document.list;

import android.app.Application;
import android.os.Bundle;

import app.card.base.BaseViewModel;
import app.receipt.card.CardApprovalRecord;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AttachedReceiptViewModel extends BaseViewModel {

    public String totalAmount;
    public String receiptJson;
    public ArrayList<CardApprovalRecord> receipts = new ArrayList<>();

    public AttachedReceiptViewModel(Application application) {
        super(application);
    }

    public void restoreFromBundle(Bundle args) {
        // Null arguments leave both fields as they were.
        if (args != null) {
            totalAmount = args.getString("TOTAL_AMOUNT");
            receiptJson = args.getString("RECEIPT_LIST");
        }
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public ArrayList<CardApprovalRecord> parseReceipts() {
        Type type = new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType();
        // Gson returns null for a null or empty string, which then replaces the empty default
        // list.
        this.receipts = new Gson().fromJson(this.receiptJson, type);

        return this.receipts;
    }
}
