/*
 * Parcelable record that adds bpDvsnNm, bpDvsnBkGb and bpErpCd to the base entry. Gson fills it
 * from JSON, and it travels in parcels, base fields first.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class BP_DVSN_REC extends ChildItem {
    @SerializedName("BP_DVSN_NM")
    public String bpDvsnNm;

    @SerializedName("BP_DVSN_BK_GB")
    public String bpDvsnBkGb;
    @SerializedName("BP_ERP_CD")
    public String bpErpCd;

    /**
     * Writes the base values, then the three strings in the order readFromParcel reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.bpDvsnNm);
        dest.writeString(this.bpDvsnBkGb);
        dest.writeString(this.bpErpCd);
    }

    public BP_DVSN_REC() {
        super();
    }

    public BP_DVSN_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel src) {
        super.readFromParcel(src);

        this.bpDvsnNm = src.readString();
        this.bpDvsnBkGb = src.readString();
        this.bpErpCd = src.readString();
    }

    /**
     * Sets only bpDvsnNm. getItemName, equals and hashCode keep using the base itemName.
     */
    public void setBpDvsnNm(String bpDvsnNm) {
        this.bpDvsnNm = bpDvsnNm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        public BP_DVSN_REC createFromParcel(Parcel source) {
            return new BP_DVSN_REC(source);
        }

        public BP_DVSN_REC[] newArray(int size) {
            return new BP_DVSN_REC[size];
        }
    };

    /**
     * Returns the raw field, so it may be null, unlike getName.
     */
    public String getBpDvsnNm() {
        return bpDvsnNm;
    }
}
