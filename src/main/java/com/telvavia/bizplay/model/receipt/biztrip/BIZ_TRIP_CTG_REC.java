/*
 * Models a business-trip category with a name, an overseas flag, a category code and a category
 * name, filled by Gson from the annotated keys, plus a selected flag. Parceling writes the four
 * strings and then the flag as an int, and the Parcel constructor reads them back in that same
 * order.
 */
package com.telvavia.bizplay.model.receipt.biztrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BIZ_TRIP_CTG_REC implements Parcelable {

    @SerializedName("CTG_NM")
    public String ctgName;
    @SerializedName("OVRS_YN")
    public String overseasYn;
    @SerializedName("BIZ_TRIP_CTG_CD")
    public String ctgCode;
    @SerializedName("BIZ_TRIP_CTG_NM")
    public String bizTripCtgName;

    /**
     * Has no SerializedName, and it is carried through the parcel as an int, unlike the four
     * strings.
     */
    public boolean selected;

    @Override
    public String toString() {
        return "BIZ_TRIP_CTG_REC{" +
                "CTG_NM='" + ctgName + '\'' +
                ", OVRS_YN='" + overseasYn + '\'' +
                ", BIZ_TRIP_CTG_CD='" + ctgCode + '\'' +
                ", BIZ_TRIP_CTG_NM='" + bizTripCtgName + '\'' +
                ", isSelected=" + selected +
                '}';
    }

    public BIZ_TRIP_CTG_REC() {
    }

    public BIZ_TRIP_CTG_REC(Parcel in) {
        ctgName = in.readString();
        overseasYn = in.readString();
        ctgCode = in.readString();
        bizTripCtgName = in.readString();
        // Only an exact 1 reads back as true; writeToParcel writes 1 or 0 to match.
        selected = in.readInt() == 1;
    }

    public static final Creator<BIZ_TRIP_CTG_REC> CREATOR = new Creator<BIZ_TRIP_CTG_REC>() {
        @Override
        public BIZ_TRIP_CTG_REC createFromParcel(Parcel in) {
            return new BIZ_TRIP_CTG_REC(in);
        }

        @Override
        public BIZ_TRIP_CTG_REC[] newArray(int size) {
            return new BIZ_TRIP_CTG_REC[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ctgName);
        dest.writeString(overseasYn);
        dest.writeString(ctgCode);
        dest.writeString(bizTripCtgName);
        dest.writeInt(selected ? 1 : 0);
    }
}
