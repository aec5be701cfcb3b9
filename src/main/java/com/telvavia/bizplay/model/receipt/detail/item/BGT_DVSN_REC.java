/*
 * Holds one budget division row from the R003 settings, read by Gson and passed between screens as
 * a Parcelable. Its parcel holds the ChildItem fields followed by the bookmark flag and the ERP
 * code.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * One budget division of the R003 settings (BGT_DVSN_REC): number (itemNo, BGT_DVSN_NO) and name,
 * bookmark flag ("0" = bookmarked) and ERP code.
 */
public class BGT_DVSN_REC extends ChildItem {
    /**
     * Defaults to "1", not bookmarked, when the response leaves the flag out.
     */
    @SerializedName("BGT_DVSN_BK_GB")
    public String bgtDvsnBkGb = "1";
    @SerializedName("BGT_DVSN_ERP_CD")
    public String bgtDvsnErpCd = "";

    public BGT_DVSN_REC() {
    }

    /**
     * Reads in the same order writeToParcel writes, so the two methods must change together.
     */
    public BGT_DVSN_REC(Parcel in) {
        super.readFromParcel(in);
        bgtDvsnBkGb = in.readString();
        bgtDvsnErpCd = in.readString();
    }

    /** The code searched besides the name: the ERP code. */
    public String getBgtDvsnCd() {
        // Never null: a missing or null ERP code gives "", so callers can search it directly.
        return bgtDvsnErpCd == null ? "" : bgtDvsnErpCd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bgtDvsnBkGb);
        dest.writeString(bgtDvsnErpCd);
    }

    public static final Creator<BGT_DVSN_REC> CREATOR = new Creator<BGT_DVSN_REC>() {
        @Override
        public BGT_DVSN_REC createFromParcel(Parcel in) {
            return new BGT_DVSN_REC(in);
        }

        @Override
        public BGT_DVSN_REC[] newArray(int size) {
            return new BGT_DVSN_REC[size];
        }
    };
}
