/*
 * Groups one named approval line, its sequence number and its approvers, filled by Gson from
 * APPRLINE_NM, APPRLINE_SEQ_NO and APPRLINE_USER_REC. The parcel form is a fixed three-step
 * sequence, and writeToParcel and the Parcel constructor must keep it in the same order.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class L015_RES_APPRL_REC implements Parcelable {
    @SerializedName("APPRLINE_NM")
    public String apprLineName;
    @SerializedName("APPRLINE_SEQ_NO")
    public String apprLineSeqNo;
    @SerializedName("APPRLINE_USER_REC")
    public ArrayList<L015_RES_APPRLINE_USER_REC> apprLineUserRecs;

    /**
     * Reads the name, then the sequence number, then the approver list, mirroring writeToParcel.
     * Reordering either side would put the name into the sequence-number field.
     */
    public L015_RES_APPRL_REC(Parcel in) {
        apprLineName = in.readString();
        apprLineSeqNo = in.readString();
        apprLineUserRecs = in.readArrayList(L015_RES_APPRLINE_USER_REC.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new L015_RES_APPRL_REC(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new L015_RES_APPRL_REC[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apprLineName);
        dest.writeString(apprLineSeqNo);
        // writeList stores each element together with its type, so each approver is written
        // through its own writeToParcel.
        dest.writeList(apprLineUserRecs);
    }

    @Override
    public String toString() {
        return "L015_RES_APPRL_REC{" +
                "APPRLINE_NM='" + apprLineName + '\'' +
                ", APPRLINE_SEQ_NO='" + apprLineSeqNo + '\'' +
                ", APPRLINE_USER_REC=" + apprLineUserRecs +
                '}';
    }
}
