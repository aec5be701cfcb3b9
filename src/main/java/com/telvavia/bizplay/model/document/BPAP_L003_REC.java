/*
 * Holds one saved approval line as Gson reads it from the service. Three booleans and two strings
 * carry the picker's own state between screens. The parcel order is seven JSON strings, three
 * bytes for j, k and marked, then status and tripId. The constructor has to read in exactly that
 * order. All identifiers are strings, even numeric-looking ones such as APPRLINE_SEQ_NO.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One saved approval line of the user (BPAP_MBL_L003 REC), plus the selection state the line
 * picker keeps on it.
 */
public class BPAP_L003_REC implements Parcelable {
    @SerializedName("APPRLINE_SEQ_NO")
    public String apprlineSeqNo;
    @SerializedName("APPRLINE_NM")
    public String lineName;
    @SerializedName("USER_ID")
    public String userId;
    @SerializedName("DEFAULT_YN")
    public String defaultYn;
    @SerializedName("PAPER_SEQ_NO")
    public String paperSeqNo;
    @SerializedName("CMPY_ID")
    public String companyId;
    @SerializedName("LINE_ID")
    public String lineId;
    /** Checked in the picker list. */
    public boolean j;
    /** The default line (shown first, cannot be removed). */
    public boolean k;
    /** Has a marked (or conditionally marked) approver. */
    public boolean marked;
    /**
     * Has no SerializedName, so Gson maps it under its field name, as it does tripId and the three
     * booleans.
     */
    public String status;
    public String tripId;

    public BPAP_L003_REC() {
    }

    protected BPAP_L003_REC(Parcel in) {
        apprlineSeqNo = in.readString();
        lineName = in.readString();
        userId = in.readString();
        defaultYn = in.readString();
        paperSeqNo = in.readString();
        companyId = in.readString();
        lineId = in.readString();
        // Each flag is one byte. Any non-zero byte reads as true.
        j = in.readByte() != 0;
        k = in.readByte() != 0;
        marked = in.readByte() != 0;
        status = in.readString();
        // tripId is the last value written, so it must also be read last.
        tripId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apprlineSeqNo);
        dest.writeString(lineName);
        dest.writeString(userId);
        dest.writeString(defaultYn);
        dest.writeString(paperSeqNo);
        dest.writeString(companyId);
        dest.writeString(lineId);
        dest.writeByte((byte) (j ? 1 : 0));
        dest.writeByte((byte) (k ? 1 : 0));
        dest.writeByte((byte) (marked ? 1 : 0));
        dest.writeString(status);
        dest.writeString(tripId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    public static final Creator<BPAP_L003_REC> CREATOR = new Creator<BPAP_L003_REC>() {
        @Override
        public BPAP_L003_REC createFromParcel(Parcel in) {
            return new BPAP_L003_REC(in);
        }

        @Override
        public BPAP_L003_REC[] newArray(int size) {
            return new BPAP_L003_REC[size];
        }
    };
}
