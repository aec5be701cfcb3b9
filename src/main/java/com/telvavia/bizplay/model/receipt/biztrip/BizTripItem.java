/*
 * Holds a key/value pair with a selected flag, parcelled as key, then value, then the flag as an
 * int. equals compares key and value only, so a selected item and an unselected item with the same
 * pair are equal.
 */
package com.telvavia.bizplay.model.receipt.biztrip;

import android.os.Parcel;
import android.os.Parcelable;

public class BizTripItem implements Parcelable {

    public String key;
    public String value;
    public boolean selected;

    @Override
    public boolean equals(Object obj) {
        BizTripItem bizTripItem = (BizTripItem) obj;
        return this.key.equals(bizTripItem.key) && this.value.equals(bizTripItem.value);
    }

    public BizTripItem() {
    }

    public BizTripItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Private, so instances built from a parcel come only through CREATOR. It reads key, value and
     * flag in the order writeToParcel wrote them.
     */
    private BizTripItem(Parcel in) {
        key = in.readString();
        value = in.readString();
        selected = in.readInt() == 1;
    }

    public static final Creator<BizTripItem> CREATOR = new Creator<BizTripItem>() {
        @Override
        public BizTripItem createFromParcel(Parcel in) {
            return new BizTripItem(in);
        }

        @Override
        public BizTripItem[] newArray(int size) {
            return new BizTripItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeInt(selected ? 1 : 0);
    }
}
