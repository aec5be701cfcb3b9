/*
 * Holds the approval-line settings response. Gson fills apprLineRecs from the APPRLINE_REC array,
 * and the Parcelable methods let the whole list travel between screens, with each element written
 * and read back as an L015_RES_APPRL_REC.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 결재라인 설정 응답 전문
 */
public class L015_RES implements Parcelable {

    @SerializedName("APPRLINE_REC")
    public ArrayList<L015_RES_APPRL_REC> apprLineRecs;

    @Override
    public String toString() {
        return "L015_RES{" +
                "APPRLINE_REC=" + apprLineRecs +
                '}';
    }

    public L015_RES(Parcel in) {
        // Reads the list that writeToParcel wrote. The element class loader is what lets the
        // nested records be rebuilt, and a null list comes back as null.
        apprLineRecs = in.readArrayList(L015_RES_APPRL_REC.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new L015_RES(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new L015_RES[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(apprLineRecs);
    }
}
