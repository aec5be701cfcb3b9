/*
 * Holds one notice row, filled by Gson from the list JSON.
 */
package com.telvavia.bizplay.model.notice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notice of the BPCD_MBL_L021 list (REC array). SEND_DTM and NOTI_SEQ identify it for the
 * detail request (BPCD_MBL_R009); the row shows the title and the time the notice was posted
 * (yyyyMMddHHmmss). Type "1" notices get a two-line title. Serializable, as the list hands it to
 * the detail screen in an Intent.
 */
public class L021_REC implements Serializable {

    @SerializedName("SEND_DTM")
    public String sendDtm;

    /**
     * A long, so a missing NOTI_SEQ key leaves it at 0.
     */
    @SerializedName("NOTI_SEQ")
    public long notiSeq;

    /**
     * The default "" stays when the key is missing, but an explicit JSON null sets the field to
     * null. The same holds for type.
     */
    @SerializedName("TITLE_NM")
    public String title = "";

    @SerializedName("NOTI_GB")
    public String type = "";

    @SerializedName("NOTI_DTM")
    public String date;
}
