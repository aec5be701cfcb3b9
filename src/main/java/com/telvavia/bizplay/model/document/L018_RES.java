/*
 * Carries no fields, so its parcel writes and reads nothing. Every instance rebuilt through
 * CREATOR is a fresh empty object.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of BPCD_MBL_L018 (ERP approval code 01 cost-centre data), handed to the approval dialog as a
 * parcel; the screens read none of its fields.
 */
public class L018_RES implements Parcelable {
    public L018_RES() {
    }

    protected L018_RES(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates empty instances, so unparcelling restores nothing beyond the type itself.
     */
    public static final Creator<L018_RES> CREATOR = new Creator<L018_RES>() {
        @Override
        public L018_RES createFromParcel(Parcel in) {
            return new L018_RES(in);
        }

        @Override
        public L018_RES[] newArray(int size) {
            return new L018_RES[size];
        }
    };
}
