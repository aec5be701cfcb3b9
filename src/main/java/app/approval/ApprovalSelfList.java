/*
 * Gson target holding the SELF_APPR_USE_YN flag string and the REC array parsed into BPAP_L004_REC
 * records.
 */
package app.approval;

import com.telvavia.bizplay.model.document.BPAP_L004_REC;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalSelfList{

    @SerializedName("SELF_APPR_USE_YN") public String selfApprUseYn;
    @SerializedName("REC") public ArrayList<BPAP_L004_REC> records;
}
