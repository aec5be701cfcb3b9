/*
 * Holds one payee account row from the L011 response, read by Gson and passed between screens as a
 * Parcelable. The parcel holds the inherited ChildItem fields followed by this class's fields in a
 * fixed order, and the Parcel constructor reads them back in that order. Two rows count as the
 * same account when itemNo and entrCd match, so list lookups and contains checks ignore the owner,
 * bank and selection state.
 */
package com.telvavia.bizplay.model.receipt.detail;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;

/**
 * One payee account of BPCD_MBL_L011 (CUST_ACCT_REC): account number (itemNo, ACCT_NO) and owner
 * (itemName, OWNR), the entry code/text shown in the list, the account kind (RSV_FLD1: "1".."3")
 * and the bookmark flag (checkState "0" = bookmarked).
 */
public class L011_RES_CUST_ACCT_REC extends ChildItem {
    @SerializedName("ENTR_CD")
    public String entrCd = "";
    @SerializedName("ENTR_TEXT")
    public String entrText = "";
    @SerializedName("ENTR_FR_TEXT")
    public String entrFrText = "";
    @SerializedName("RSV_FLD1")
    public String payAcctType = "";
    @SerializedName("RSV_FLD2")
    public String amount = "";
    @SerializedName("ENTR_BK_GB")
    public String checkState = "1";
    @SerializedName("ACCT_ADDN_CD")
    public String addnCd = "";
    @SerializedName("BANK_NM")
    public String bankName = "";

    /** Whether the account is the one chosen on the picker (screen state only). */
    public transient boolean selected;

    public L011_RES_CUST_ACCT_REC() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order: the super fields first, then
     * the eight strings, then selected as one byte where non-zero means true. A new field has to
     * go at the same place on both sides.
     */
    public L011_RES_CUST_ACCT_REC(Parcel in) {
        super.readFromParcel(in);
        entrCd = in.readString();
        entrText = in.readString();
        entrFrText = in.readString();
        payAcctType = in.readString();
        amount = in.readString();
        checkState = in.readString();
        addnCd = in.readString();
        bankName = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Returns "" instead of null, which an explicit JSON null or a parcelled null can leave in the
     * field.
     */
    public String getEntrFrText() {
        return entrFrText == null ? "" : entrFrText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(entrCd);
        dest.writeString(entrText);
        dest.writeString(entrFrText);
        dest.writeString(payAcctType);
        dest.writeString(amount);
        dest.writeString(checkState);
        dest.writeString(addnCd);
        dest.writeString(bankName);
        // selected is transient for Gson but kept in the parcel, so a picked row stays picked on
        // the next screen.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<L011_RES_CUST_ACCT_REC> CREATOR = new Creator<L011_RES_CUST_ACCT_REC>() {
        @Override
        public L011_RES_CUST_ACCT_REC createFromParcel(Parcel in) {
            return new L011_RES_CUST_ACCT_REC(in);
        }

        @Override
        public L011_RES_CUST_ACCT_REC[] newArray(int size) {
            return new L011_RES_CUST_ACCT_REC[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof L011_RES_CUST_ACCT_REC)) return false;
        L011_RES_CUST_ACCT_REC other = (L011_RES_CUST_ACCT_REC) obj;
        // Objects.equals treats two nulls as equal, so rows that both lack a number and a code
        // still match.
        return java.util.Objects.equals(itemNo, other.itemNo) && java.util.Objects.equals(entrCd, other.entrCd);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal rows always hash alike.
        return java.util.Objects.hash(itemNo, entrCd);
    }
}
