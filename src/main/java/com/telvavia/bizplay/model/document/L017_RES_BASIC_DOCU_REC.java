/*
 * Holds one evidence document from the service plus its picker state, and is parcelled as three
 * strings, a checked byte and the int position, in that order. position survives filtering, so a
 * filtered row can find its slot in the full list.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One basic evidence document (BPCD_MBL_L017 BASIC_DOCU_REC) and its tick state in the picker.
 */
public class L017_RES_BASIC_DOCU_REC implements Parcelable {
    @SerializedName("BASIC_DOCU_NO")
    public String basicDocuNo;
    @SerializedName("BASIC_DOCU_NM")
    public String basicDocuName;
    @SerializedName("APPR_SEQ_NO")
    public String apprSeqNo;
    /**
     * Has no JSON key of its own, so Gson would map it under "checked". It defaults to false.
     */
    public boolean checked;
    /** Index in the full list, kept while the list is filtered. */
    public int position;

    public L017_RES_BASIC_DOCU_REC() {
    }

    protected L017_RES_BASIC_DOCU_REC(Parcel in) {
        basicDocuNo = in.readString();
        basicDocuName = in.readString();
        apprSeqNo = in.readString();
        checked = in.readByte() != 0;
        // An int read as the last value, matching the final writeInt.
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(basicDocuNo);
        dest.writeString(basicDocuName);
        dest.writeString(apprSeqNo);
        dest.writeByte((byte) (checked ? 1 : 0));
        // The position is written even when unused, which keeps the layout fixed.
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<L017_RES_BASIC_DOCU_REC> CREATOR = new Creator<L017_RES_BASIC_DOCU_REC>() {
        @Override
        public L017_RES_BASIC_DOCU_REC createFromParcel(Parcel in) {
            return new L017_RES_BASIC_DOCU_REC(in);
        }

        @Override
        public L017_RES_BASIC_DOCU_REC[] newArray(int size) {
            return new L017_RES_BASIC_DOCU_REC[size];
        }
    };
}
