/*
 * Parcelable record that adds procUserBkGb and procUserGb to the base entry. Gson fills it from
 * JSON, and it is passed between components in parcels written base fields first.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class PROC_USER_REC extends ChildItem {
    @SerializedName("PROC_USER_BK_GB")
    public String procUserBkGb;
    @SerializedName("PROC_USER_GB")
    public String procUserGb;

    /**
     * Writes the four base values, then the two strings. readFromParcel reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.procUserBkGb);
        dest.writeString(this.procUserGb);
    }

    public PROC_USER_REC() {
        super();
    }

    /**
     * readFromParcel reads the base values through super before the two strings, so no super call
     * is needed here.
     */
    public PROC_USER_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel src) {
        super.readFromParcel(src);

        this.procUserBkGb = src.readString();
        this.procUserGb = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Creator CREATOR = new Creator() {
        public PROC_USER_REC createFromParcel(Parcel source) {
            return new PROC_USER_REC(source);
        }

        public PROC_USER_REC[] newArray(int size) {
            return new PROC_USER_REC[size];
        }
    };
}
