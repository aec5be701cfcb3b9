/*
 * Holds one company car row, read by Gson and passed as a Parcelable whose parcel holds the
 * ChildItem fields followed by the car name and memo.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * One company car of BPCD_MBL_L014 (CAR_MAGR_REC): car number (itemNo, CAR_NO), car name and a
 * memo.
 */
public class CAR_MAGR_REC extends ChildItem {
    @SerializedName("CAR_NM")
    public String carName = "";
    @SerializedName("CAR_MEMO")
    public String carMemo = "";

    public CAR_MAGR_REC() {
    }

    /**
     * Reads in the order writeToParcel writes; the two must change together.
     */
    public CAR_MAGR_REC(Parcel in) {
        super.readFromParcel(in);
        carName = in.readString();
        carMemo = in.readString();
    }

    public String getCarName() {
        return carName == null ? "" : carName;
    }

    @Override
    public String getItemName() {
        // When itemName is missing or empty the list shows the car name, or "" if that is null
        // too, so the result is never null.
        return itemName == null || itemName.isEmpty() ? getCarName() : itemName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(carName);
        dest.writeString(carMemo);
    }

    public static final Creator<CAR_MAGR_REC> CREATOR = new Creator<CAR_MAGR_REC>() {
        @Override
        public CAR_MAGR_REC createFromParcel(Parcel in) {
            return new CAR_MAGR_REC(in);
        }

        @Override
        public CAR_MAGR_REC[] newArray(int size) {
            return new CAR_MAGR_REC[size];
        }
    };
}
