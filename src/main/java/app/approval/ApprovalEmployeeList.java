/*
 * Gson target reading the EMPL_REC array into ApprovalLineItem entries, the same element type
 * ApprovalDivisionList uses.
 */
package app.approval;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalEmployeeList{
    @SerializedName("EMPL_REC")
    public ArrayList<ApprovalLineItem> employeeLines;
}
