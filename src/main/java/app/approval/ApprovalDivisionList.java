/*
 * Gson target that reads the DVSN_REC array into a list of ApprovalLineItem entries.
 */
package app.approval;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalDivisionList{
    @SerializedName("DVSN_REC")
    public ArrayList<ApprovalLineItem> divisionLines;

}
