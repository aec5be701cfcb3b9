/*
 * Carries the reply that Gson reads from the service's JSON and passes it between screens as a
 * parcel. The item list is parcelled as one JSON string, so ApprovalItem itself never needs to be
 * Parcelable. The four flags and the order field are plain strings, written and read in the same
 * order after that JSON string.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import app.approval.ApprovalItem;

import java.util.ArrayList;

/**
 * Reply of BPAP_MBL_L002: the input items of an approval paper (trip document form) and the paper's
 * approval-line rules.
 */
public class BPAP_L002_RES implements Parcelable {
    @SerializedName("ITEM_REC")
    public ArrayList<ApprovalItem> itemList;
    @SerializedName("SELECTABLE_YN")
    public String selectableYn;
    @SerializedName("EXCEPTION_YN")
    public String exceptionYn;
    @SerializedName("POST_APPR_ORD")
    public String postApprovalOrder;
    @SerializedName("CONDITIONAL_MARK_USE_YN")
    public String conditionalMarkUseYn;

    public BPAP_L002_RES() {
    }

    protected BPAP_L002_RES(Parcel in) {
        // The TypeToken keeps the element type, so the list comes back as ApprovalItem objects
        // rather than maps. A list written as null is stored as the text null and reads back as
        // null.
        itemList = new Gson().fromJson(in.readString(), new TypeToken<ArrayList<ApprovalItem>>() {}.getType());
        selectableYn = in.readString();
        exceptionYn = in.readString();
        postApprovalOrder = in.readString();
        conditionalMarkUseYn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is built on every write and read, and the string has to be the first value in
        // both.
        dest.writeString(new Gson().toJson(itemList));
        dest.writeString(selectableYn);
        dest.writeString(exceptionYn);
        dest.writeString(postApprovalOrder);
        dest.writeString(conditionalMarkUseYn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BPAP_L002_RES> CREATOR = new Creator<BPAP_L002_RES>() {
        @Override
        public BPAP_L002_RES createFromParcel(Parcel in) {
            return new BPAP_L002_RES(in);
        }

        @Override
        public BPAP_L002_RES[] newArray(int size) {
            return new BPAP_L002_RES[size];
        }
    };
}
