/*
 * Item record that adds five strings to the base entry. Gson fills it from JSON, and it moves
 * between components in parcels. Unlike the other subclasses, its readFromParcel override reads
 * only its own strings. The parcel constructor therefore reads the base fields itself before
 * calling it.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ITEM_REC extends ChildItem {

    @SerializedName("ITEM_NO_BK_GB")
    public String itemNoBkGb;
    @SerializedName("ERP_CD")
    public String erpCd;
    @SerializedName("MEMO")
    public String memo;
    @SerializedName("LOW_ITEM_YN") // 하위항목여부
    public String lowItemYn;
    @SerializedName("HIGH_ITEM_NO")// 상위항목번호
    public String highItemNo;

    /**
     * Writes the base values, then the five strings. The constructor's two reads must consume them
     * in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.itemNoBkGb);
        dest.writeString(this.erpCd);
        dest.writeString(this.memo);
        dest.writeString(this.lowItemYn);
        dest.writeString(this.highItemNo);
    }

    public ITEM_REC() {
        super();
    }

    public ITEM_REC(Parcel parcel) {
        // the override below reads only this class's fields, so the base fields are read first
        super.readFromParcel(parcel);
        readFromParcel(parcel);
    }

    /**
     * A caller using this directly must already have read the base values from the parcel.
     * Otherwise these strings are taken from the wrong positions.
     */
    @Override
    public void readFromParcel(Parcel src) {
        this.itemNoBkGb = src.readString();
        this.erpCd = src.readString();
        this.memo = src.readString();
        this.lowItemYn = src.readString();
        this.highItemNo = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Creator CREATOR = new Creator() {
        public ITEM_REC createFromParcel(Parcel source) {
            return new ITEM_REC(source);
        }

        public ITEM_REC[] newArray(int size) {
            return new ITEM_REC[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ITEM_REC)) return false;
        ITEM_REC tmp = (ITEM_REC)obj;
        // Needs both sides to be ITEM_REC, then matches on code and name as the base does.
        // getItemName never returns null, so the equals call on it cannot throw.
        return TextUtils.equals(this.itemNo, tmp.itemNo) && this.getItemName().equals(tmp.getItemName());
    }

    /** Bookmark flag of the item: "0" bookmarked. */
    public String getItemNoBkGb() {
        // A null flag is reported as "1", so an item without a flag counts as not bookmarked under
        // the "0" rule.
        return this.itemNoBkGb == null ? "1" : this.itemNoBkGb;
    }

    public void setItemNoBkGb(String itemNoBkGb) {
        this.itemNoBkGb = itemNoBkGb;
    }
}
