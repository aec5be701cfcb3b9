/*
 * Gson target that maps the APPR_PAPER_REC array onto a list, which stays null when that key is
 * absent.
 */
package app.receipt.approval;

import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalPaperResponse {
    @SerializedName("APPR_PAPER_REC")
    public ArrayList<APPR_PAPER_RES_REC> paperRecords;
}
