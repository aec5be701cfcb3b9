/*
 * Parcelable record that adds bsnsDsncBkGb, bsnsDsncErpCd and bsnsRmrk to the base entry. Gson
 * fills it from JSON, and it is carried between components in parcels whose order the two parcel
 * methods must share.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class BSNS_DSNC_REC extends ChildItem {
    @SerializedName("BSNS_DSNC_BK_GB")
    public String bsnsDsncBkGb;
    @SerializedName("BSNS_DSNC_ERP_CD")
    public String bsnsDsncErpCd;
    @SerializedName("BSNS_RMRK")
    public String bsnsRmrk;

    /**
     * Writes the base values, then the three strings in the same order readFromParcel consumes
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.bsnsDsncBkGb);
        dest.writeString(this.bsnsDsncErpCd);
        dest.writeString(this.bsnsRmrk);
    }

    public BSNS_DSNC_REC() {
        super();
    }

    public BSNS_DSNC_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel src) {
        // The base values come first in the parcel, so they are read before the extra strings.
        super.readFromParcel(src);

        this.bsnsDsncBkGb = src.readString();
        this.bsnsDsncErpCd = src.readString();
        this.bsnsRmrk = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        public BSNS_DSNC_REC createFromParcel(Parcel source) {
            return new BSNS_DSNC_REC(source);
        }

        public BSNS_DSNC_REC[] newArray(int size) {
            return new BSNS_DSNC_REC[size];
        }
    };

    /**
     * Returns the raw field, which is null when the JSON had no such key.
     */
    public String getBsnsDsncErpCd() {
        return bsnsDsncErpCd;
    }
}
