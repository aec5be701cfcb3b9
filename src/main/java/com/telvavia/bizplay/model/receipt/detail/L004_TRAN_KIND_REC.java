/*
 * A transaction-kind record that extends ChildItem with book kind, group code and name, memo and a
 * deduction flag from the JSON keys. It also holds two list positions that start at -1. The parcel
 * carries the inherited item fields first and then this class's seven values. Two records are
 * equal when their itemNo matches.
 */
package com.telvavia.bizplay.model.receipt.detail;

import android.os.Parcel;

import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.google.gson.annotations.SerializedName;

/**
 * 거래 종류 레코드
 */
public class L004_TRAN_KIND_REC extends ChildItem {

    /** 거래종류별 장부구분 */
    @SerializedName("TRAN_KIND_BK_GB")
    public String bookKindGb;
    /** 거래그룹코드 */
    @SerializedName("TRAN_GRP_CD")
    public String groupCode;
    /** 거래그룹명 */
    @SerializedName("TRAN_GRP_NM")
    public String groupName;
    /** 거래종류별 표시내용 */
    @SerializedName("MEMO")
    public String memo;
    /** 공제여부 */
    @SerializedName("DEDCT_YN")
    public String deductYn;

    /** 거래종류 리스트에서의 인덱스 */
    public int kindIndex = -1;
    /** 거래그룹 리스트에서 인덱스 */
    public int groupIndex = -1; // 유효하지 않은 값 초기화

    /**
     * Leaves kindIndex and groupIndex at -1, meaning no list position yet, since 0 is a valid
     * index.
     */
    public L004_TRAN_KIND_REC() {
    }

    public L004_TRAN_KIND_REC(Parcel in) {
        super(in);
        kindIndex = in.readInt();
        groupIndex = in.readInt();
        bookKindGb = in.readString();
        groupCode = in.readString();
        groupName = in.readString();
        memo = in.readString();
        deductYn = in.readString();
    }

    public static final Creator<L004_TRAN_KIND_REC> CREATOR = new Creator<L004_TRAN_KIND_REC>() {
        @Override
        public L004_TRAN_KIND_REC createFromParcel(Parcel in) {
            return new L004_TRAN_KIND_REC(in);
        }

        @Override
        public L004_TRAN_KIND_REC[] newArray(int size) {
            return new L004_TRAN_KIND_REC[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited itemSeq, itemNo, itemName and checked are written here directly, with no
        // super call. They must stay in the order that super(in) reads them, because kindIndex is
        // read right after.
        dest.writeInt(this.itemSeq);
        dest.writeString(this.itemNo);
        dest.writeString(this.itemName);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeInt(kindIndex);
        dest.writeInt(groupIndex);
        dest.writeString(bookKindGb);
        dest.writeString(groupCode);
        dest.writeString(groupName);
        dest.writeString(memo);
        dest.writeString(deductYn);
    }

    // 아이템 객체 비교
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check keeps other ChildItem types from comparing equal. For example, two
        // records with itemNo "01" but different group codes are still equal.
        if (obj == null || L004_TRAN_KIND_REC.class != obj.getClass()) return false;

        L004_TRAN_KIND_REC tranKindRec = (L004_TRAN_KIND_REC) obj;

        return this.itemNo.equals(tranKindRec.itemNo);
    }
}
