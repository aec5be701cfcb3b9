/*
 * Record type that Gson fills from JSON and that Android passes between components as a
 * Parcelable. It adds two strings, apiItemBkGb and apiMemo, to the base entry's sequence, code,
 * name and check flag.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class API_ITEM_REC extends ChildItem {
    @SerializedName("API_ITEM_BK_GB")
    public String apiItemBkGb;
    @SerializedName("API_MEMO")
    public String apiMemo;

    /**
     * Writes the base fields in the base order (int, string, string, byte) and then the two extra
     * strings. readFromParcel must read them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.apiItemBkGb);
        dest.writeString(this.apiMemo);
    }

    public API_ITEM_REC() {
        super();
    }

    /**
     * The base fields are read by the super call inside the readFromParcel override, so this
     * constructor needs nothing else.
     */
    public API_ITEM_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel src) {
        super.readFromParcel(src);

        this.apiItemBkGb = src.readString();
        this.apiMemo = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        public API_ITEM_REC createFromParcel(Parcel source) {
            return new API_ITEM_REC(source);
        }

        public API_ITEM_REC[] newArray(int size) {
            return new API_ITEM_REC[size];
        }
    };
}
