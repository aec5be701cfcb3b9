/*
 * Gson target that reads the TRAN_KIND_REC array into a list of L004_TRAN_KIND_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TranKindList {

    @SerializedName("TRAN_KIND_REC")
    public ArrayList<L004_TRAN_KIND_REC> tranKindRecs;
}
