/*
 * Gson fills txSeq from the reply's TX_SEQ field, and it stays null when the reply has no such
 * field.
 */
package app.core.client.model.receipt.tran;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of BPCD_MBL_C002 (create an other receipt): the sequence number of the new receipt.
 */
public class ReceiptCreateResult {
    @SerializedName("TX_SEQ")
    public String txSeq;
}
