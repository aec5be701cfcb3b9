/*
 * Holds one selectable entry, a code plus a name, that Gson fills from whichever of many JSON key
 * pairs a response uses and that moves between Android components as a Parcelable. Gson maps each
 * code key to itemNo and each name key to itemName. Equality and hashing both go through
 * getItemName, so entries built on the client with only text match parsed entries that have the
 * same name.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildItem implements Parcelable {
    /**
     * Marked with serialize false, so Gson never writes this position when it builds JSON, though
     * it may still read it.
     */
    @Expose(serialize = false)
    public int itemSeq;
    /**
     * If one object holds several of these keys, Gson keeps whichever it reads last.
     */
    @Expose
    @SerializedName(value = "ITEM_NO", alternate = {
            "TRAN_KIND_CD",
            "MGMT1_LIST_NO",
            "MGMT2_LIST_NO",
            "MGMT3_LIST_NO",
            "MGMT4_LIST_NO",
            "MGMT5_LIST_NO",
            "MGMT6_LIST_NO",
            "BSNS_DSNC_CD",
            "ADDN_CD",
            "BGT_DVSN_NO",
            "BP_CUST_NO",
            "BP_EMPL_NO",
            "CAR_NO",
            "MGMT7_LIST_NO",
            "MGMT8_LIST_NO",
            "ITEM18_NO",
            "ITEM19_NO",
            "ITEM20_NO",
            "PROC_USER_NO",
            "RSCH_ITEM",
            "ADVN_ITEM",
            "API_ITEM",
            "BP_DVSN_NO",
            "ATT_CARD_NO",
            "BIZTRP_ITEM",
            "ACCT_NO"
    })
    public String itemNo;
    @Expose
    @SerializedName(value = "ITEM_NM", alternate = {
            "TRAN_KIND_NM",
            "MGMT1_LIST_NM",
            "MGMT2_LIST_NM",
            "MGMT3_LIST_NM",
            "MGMT4_LIST_NM",
            "MGMT5_LIST_NM",
            "MGMT6_LIST_NM",
            "BSNS_DSNC_NM",
            "ADDN_NM",
            "BGT_DVSN_NM",
            "BP_CUST_NM",
            "BP_EMPL_NM",
            "MGMT7_LIST_NM",
            "MGMT8_LIST_NM",
            "ITEM18_NM",
            "ITEM19_NM",
            "ITEM20_NM",
            "PROC_USER_NM",
            "RSCH_ITEM_NM",
            "ADVN_ITEM_NM",
            "API_ITEM_NM",
            "ATT_APV_DT",
            "BIZTRP_ITEM_NM",
            "OWNR" // 카드 소유자
    })
    public String itemName;

    /**
     * Selection state for the list that shows the entry; Gson never writes it, but it survives a
     * parcel round trip.
     */
    @Expose(serialize = false)
    public boolean checked = false;

    /** Display text of an entry built on the client (no JSON name); stands in for a missing name. */
    public transient String text;

    public ChildItem() { }

    public ChildItem(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match readFromParcel field for field. text is not written, so
        // a copy rebuilt from a parcel can name itself only through itemName.
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }

    public void readFromParcel(Parcel src) {
        this.itemSeq = src.readInt();
        this.itemNo = src.readString();
        this.itemName = src.readString();
        // The checked flag comes back from one byte, where any nonzero value means true.
        this.checked = src.readByte() != 0;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Creator CREATOR = new Creator() {
        public ChildItem createFromParcel(Parcel source) {
            return new ChildItem(source);
        }

        public ChildItem[] newArray(int size) {
            return new ChildItem[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChildItem)) {
            return false;
        }
        ChildItem tmp = (ChildItem) obj;
        // TextUtils.equals treats two nulls as equal. A null itemName with null text compares as
        // "", the same as an empty name.
        return TextUtils.equals(this.itemNo, tmp.itemNo) && TextUtils.equals(this.getItemName(), tmp.getItemName());
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both use getItemName. A null itemNo adds 0, so a null code
        // with name "A" hashes to "A".hashCode().
        return 31 * (this.itemNo == null ? 0 : this.itemNo.hashCode()) + getItemName().hashCode();
    }

    public String getItemName() {
        if (this.itemName == null) {
            // A null itemName with text "Misc" gives "Misc"; with both null the result is "",
            // never null.
            return this.text == null ? "" : this.text;
        }
        return this.itemName;
    }

    public void setItemSeq(int itemSeq) {
        this.itemSeq = itemSeq;
    }

    public int getItemSeq() {
        return this.itemSeq;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getItemNo() { return this.itemNo; }

    /** The code of the entry (itemNo), as the detail screen's item fields call it. */
    public String getCode() { return this.itemNo; }

    /** The display name of the entry, never null. */
    public String getName() { return getItemName(); }
}
