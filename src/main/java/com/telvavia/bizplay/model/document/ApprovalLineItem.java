/*
 * Holds one directory row, either a person or a department, read by Gson from the server's JSON
 * keys, with three screen-state fields added. The Parcel constructor and writeToParcel move it
 * between screens. They must handle the same fields in the same order: 24 strings, then two bytes
 * for checked and selected. Adding a field means inserting it at the same position in both, or
 * every later value shifts into the wrong field. Any stored value can be null, because readString
 * and writeString carry nulls through.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the approver directory (EMPL_INFO_L001 EMPL_REC: a person; DVSN_INFO_L001 DVSN_REC: a
 * department), plus the screen's check and selection flags. memberType is "1" for a department, "2" for a
 * person; memberId is the user id or department code the approval line stores.
 */
public class ApprovalLineItem implements Parcelable {
    @SerializedName("MEMBER_TYPE")
    public String memberType;
    @SerializedName("MEMBER_ID")
    public String memberId;
    @SerializedName("USER_ID")
    public String userId;
    @SerializedName("USER_NO")
    public String userNo;
    @SerializedName("USER_NM")
    public String userName;
    @SerializedName("USER_ALIAS")
    public String userAlias;
    @SerializedName("LOGIN_ID")
    public String loginId;
    @SerializedName("EMPL_NO")
    public String employeeNo;
    @SerializedName("CMPY_ID")
    public String companyId;
    @SerializedName("CMPY_NM")
    public String companyName;
    @SerializedName("OFFICE_NM")
    public String officeName;
    @SerializedName("DEPT_CD")
    public String deptCode;
    @SerializedName("DEPT_NM")
    public String deptName;
    @SerializedName("PRNT_DEPT_CD")
    public String parentDeptCode;
    @SerializedName("DEPT_PATH")
    public String deptPath;
    @SerializedName("DEPT_LVL")
    public String deptLevel;
    @SerializedName("SORT_ORD")
    public String sortOrder;
    @SerializedName("RANK_NM")
    public String rankName;
    @SerializedName("POS_NM")
    public String positionName;
    @SerializedName("GROUP_NM")
    public String groupName;
    @SerializedName("EMAIL")
    public String email;
    @SerializedName("PHONE_NO")
    public String phoneNumber;
    @SerializedName("MOBILE_NO")
    public String mobileNumber;
    /** "1" sequential or "2" parallel, stamped when the entry is added to a line. */
    public String approvalOrder;
    /** Ticked in the directory list. */
    public boolean checked;
    /** Already chosen into the line being built. */
    public boolean selected;

    public ApprovalLineItem() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote.
     */
    protected ApprovalLineItem(Parcel in) {
        memberType = in.readString();
        memberId = in.readString();
        userId = in.readString();
        userNo = in.readString();
        userName = in.readString();
        userAlias = in.readString();
        loginId = in.readString();
        employeeNo = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        officeName = in.readString();
        deptCode = in.readString();
        deptName = in.readString();
        parentDeptCode = in.readString();
        deptPath = in.readString();
        deptLevel = in.readString();
        sortOrder = in.readString();
        rankName = in.readString();
        positionName = in.readString();
        groupName = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        mobileNumber = in.readString();
        approvalOrder = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        checked = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberType);
        dest.writeString(memberId);
        dest.writeString(userId);
        dest.writeString(userNo);
        dest.writeString(userName);
        dest.writeString(userAlias);
        dest.writeString(loginId);
        dest.writeString(employeeNo);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(officeName);
        dest.writeString(deptCode);
        dest.writeString(deptName);
        dest.writeString(parentDeptCode);
        dest.writeString(deptPath);
        dest.writeString(deptLevel);
        dest.writeString(sortOrder);
        dest.writeString(rankName);
        dest.writeString(positionName);
        dest.writeString(groupName);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(mobileNumber);
        dest.writeString(approvalOrder);
        // Writes 1 for true and 0 for false, matching the byte read in the constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this field to rebuild items from a parcel, including arrays created through
     * newArray.
     */
    public static final Creator<ApprovalLineItem> CREATOR = new Creator<ApprovalLineItem>() {
        @Override
        public ApprovalLineItem createFromParcel(Parcel in) {
            return new ApprovalLineItem(in);
        }

        @Override
        public ApprovalLineItem[] newArray(int size) {
            return new ApprovalLineItem[size];
        }
    };
}
