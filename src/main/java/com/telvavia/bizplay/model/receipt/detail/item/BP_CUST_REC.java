/*
 * Customer record that Gson fills from JSON and Android passes in parcels. Besides the base code
 * and name, it holds manager, phone, memo and ERP fields, plus transient picker state. The picker
 * asks isChecked, which reports the transient selected flag rather than the parcelled checked
 * flag. equals accepts only exact BP_CUST_REC instances and adds the manager number and name to
 * the base comparison.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BP_CUST_REC extends ChildItem {
    @SerializedName("BP_CUST_BK_GB")
    public String bpCustBkGb;
    /**
     * With a Gson that excludes unexposed fields, only bpMagrNo and bpMagrNm are kept from this
     * class, along with the exposed base code and name.
     */
    @Expose
    @SerializedName("BP_MAGR_NO")
    public String bpMagrNo;
    @Expose
    @SerializedName("BP_MAGR_NM")
    public String bpMagrNm;

    @SerializedName("CLPH_NO")
    public String clphNo; // 전화번호
    @SerializedName("BP_MEMO")
    public String bpMemo;

    @SerializedName("BP_CUST_CD")
    public String bpCustCd;
    @SerializedName("BP_ERP_CD")
    public String bpErpCd;
    @SerializedName("BP_MAGR_ERP_CD")
    public String bpMagrErpCd;

    /** Screen state of the customer picker: chosen, position in the full list, list index. */
    public transient boolean selected;
    /**
     * Starts at -1, so an unassigned position can be told apart from 0. None of these three fields
     * is written to the parcel. A copy rebuilt from a parcel therefore has selected false,
     * listIndex -1 and index 0.
     */
    public transient int listIndex = -1;
    public transient int index;

    /** The picker draws its radio and box from this: the customer is chosen. */
    @Override
    public boolean isChecked() {
        return selected;
    }

    /** The customer's name (itemName). */
    public String getCustName() {
        return getItemName();
    }

    /**
     * Writes the base values, then the eight strings. readFromParcel mirrors this order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.bpCustBkGb);
        dest.writeString(this.bpMagrNo);
        dest.writeString(this.bpMagrNm);

        dest.writeString(this.clphNo);
        dest.writeString(this.bpMemo);

        dest.writeString(this.bpCustCd);
        dest.writeString(this.bpErpCd);
        dest.writeString(this.bpMagrErpCd);
    }

    public BP_CUST_REC() {
        super();
    }

    public BP_CUST_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel src) {
        super.readFromParcel(src);

        this.bpCustBkGb = src.readString();
        this.bpMagrNo = src.readString();
        this.bpMagrNm = src.readString();

        this.clphNo = src.readString();
        this.bpMemo = src.readString();

        this.bpCustCd = src.readString();
        this.bpErpCd = src.readString();
        this.bpMagrErpCd = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        public BP_CUST_REC createFromParcel(Parcel source) {
            return new BP_CUST_REC(source);
        }

        public BP_CUST_REC[] newArray(int size) {
            return new BP_CUST_REC[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact class, so a plain ChildItem with the same code and name is not equal
        // here, although the base equals would accept it.
        if (obj == null || !BP_CUST_REC.class.equals(obj.getClass())) return false;
        if (!super.equals(obj)) return false;
        BP_CUST_REC rec = (BP_CUST_REC) obj;
        if (!Objects.equals(this.itemNo, rec.itemNo)) return false;
        if (!Objects.equals(this.itemName, rec.itemName)) return false;
        if (!Objects.equals(this.bpMagrNo, rec.bpMagrNo)) return false;
        if (!Objects.equals(this.bpMagrNm, rec.bpMagrNm)) return false;
        return true;
    }
}
