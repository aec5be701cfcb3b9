/*
 * Parcelable record that adds three strings to the base entry: addnBkGb, addnErpCd and addnMemo.
 * Gson fills it from JSON, and it travels between Android components as a parcel, written base
 * fields first.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class BP_ADDN_REC extends ChildItem {
    @SerializedName("ADDN_BK_GB")
    public String addnBkGb;
    @SerializedName("ADDN_ERP_CD")
    public String addnErpCd;
    @SerializedName("ADDN_MEMO")
    public String addnMemo;

    /**
     * Writes the four base values, then the three extra strings. readFromParcel reads them in the
     * same order, so a new field must go at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.addnBkGb);
        dest.writeString(this.addnErpCd);
        dest.writeString(this.addnMemo);
    }

    public BP_ADDN_REC() {
        super();
    }

    public BP_ADDN_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * The super call consumes the base values before the three strings that follow them.
     */
    @Override
    public void readFromParcel(Parcel src) {
        super.readFromParcel(src);

        this.addnBkGb = src.readString();
        this.addnErpCd = src.readString();
        this.addnMemo = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        public BP_ADDN_REC createFromParcel(Parcel source) {
            return new BP_ADDN_REC(source);
        }

        public BP_ADDN_REC[] newArray(int size) {
            return new BP_ADDN_REC[size];
        }
    };
}
