/*
 * Gson target pairing the REC array of BPAP_L003_REC records with the RECENT_APPRLINE_USE_YN flag,
 * which is kept as a raw string.
 */
package app.approval;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalDocList{

    @SerializedName("REC") public ArrayList<BPAP_L003_REC> docs;
    @SerializedName("RECENT_APPRLINE_USE_YN") public String recentApprLineUseYn;
}
