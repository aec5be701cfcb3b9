/*
 * Holds the input rule of one management item and carries it between screens as a Parcelable of
 * six strings. Only directInputYn has a default ("N"); the other fields stay null until set, and a
 * null survives the parcel round trip as null.
 */
package com.telvavia.bizplay.model.receipt.detail.usage.r003;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Input rule of one management item (R003 MGMTn_* settings): input method, length limit,
 * numbers-only, required, and whether free text may be typed instead of picking from the list.
 */
public class MGMT_REC implements Parcelable {
    /** Input method (MGMTn_METH): "1" direct input, anything else a pick from the list. */
    public String mgmtType;
    public String limitYn;
    public String limitLength;
    public String numberYn;
    public String requiredYn;
    public String directInputYn = "N";

    public MGMT_REC() {
    }

    public MGMT_REC(Parcel in) {
        // Order must match writeToParcel; a field added on one side only would shift every later
        // value.
        mgmtType = in.readString();
        limitYn = in.readString();
        limitLength = in.readString();
        numberYn = in.readString();
        requiredYn = in.readString();
        directInputYn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mgmtType);
        dest.writeString(limitYn);
        dest.writeString(limitLength);
        dest.writeString(numberYn);
        dest.writeString(requiredYn);
        dest.writeString(directInputYn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MGMT_REC> CREATOR = new Creator<MGMT_REC>() {
        @Override
        public MGMT_REC createFromParcel(Parcel in) {
            return new MGMT_REC(in);
        }

        @Override
        public MGMT_REC[] newArray(int size) {
            return new MGMT_REC[size];
        }
    };
}
