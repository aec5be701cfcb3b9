/*
 * Holds one receipt user as a Parcelable. The fields carry their JSON names, so Gson maps them by
 * field name without annotations, and the parcel holds them as three strings in number, name,
 * phone order.
 */
package com.telvavia.bizplay.model.receipt.detail.usage.r002;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user of a receipt (R002 RCPT_USER_REC, sent back by C004/D003): user number, name and
 * phone number, under their JSON names.
 */
public class RCPT_USER_REC implements Parcelable {
    public String RCPT_USER_NO = "";
    public String RCPT_USER_NM = "";
    public String RCPT_USER_HPNO = "";

    public RCPT_USER_REC() {
    }

    public RCPT_USER_REC(Parcel in) {
        // Must read the strings in the order writeToParcel writes them.
        RCPT_USER_NO = in.readString();
        RCPT_USER_NM = in.readString();
        RCPT_USER_HPNO = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RCPT_USER_NO);
        dest.writeString(RCPT_USER_NM);
        dest.writeString(RCPT_USER_HPNO);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so there are no content flags to report.
        return 0;
    }

    public static final Creator<RCPT_USER_REC> CREATOR = new Creator<RCPT_USER_REC>() {
        @Override
        public RCPT_USER_REC createFromParcel(Parcel in) {
            return new RCPT_USER_REC(in);
        }

        @Override
        public RCPT_USER_REC[] newArray(int size) {
            return new RCPT_USER_REC[size];
        }
    };
}
