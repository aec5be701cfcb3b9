/*
 * Parcelable record that adds one string, attSeq, to the base entry. Gson fills it from JSON, and
 * it is passed between Android components in a parcel.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ATT_RCPT_REC extends ChildItem {
    @Expose
    @SerializedName("ATT_SEQ")
    public String attSeq;

    /**
     * Writes the base fields first, then attSeq as the last value, which is where readFromParcel
     * reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.attSeq);
    }

    public ATT_RCPT_REC() {
        super();
    }

    /**
     * readFromParcel reads the base fields through super before attSeq.
     */
    public ATT_RCPT_REC(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel src) {
        super.readFromParcel(src);

        this.attSeq = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        public ATT_RCPT_REC createFromParcel(Parcel source) {
            return new ATT_RCPT_REC(source);
        }

        public ATT_RCPT_REC[] newArray(int size) {
            return new ATT_RCPT_REC[size];
        }
    };
}
