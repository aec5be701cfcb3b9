/*
 * Holds one approver on a line, filled by Gson from the service's JSON or built on the request
 * screen and sent back. Fifteen fields carry explicit JSON keys. The later strings, from companyId
 * to approvalTime, have none and use their Java field names as keys. All values, including order
 * and flag fields such as APPR_ORD and MARK_YN, are strings. The parcel layout is 26 strings in
 * declaration order, then the deletable and editable bytes. Both methods must keep that order, or
 * the values after a change shift into the wrong fields.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One approver of an approval line (BPAP_MBL_L004 REC; the same fields go back in BPAP_MBL_U001
 * and the submit requests), plus the edit state of the request screen. apprUserGb is "1" for a
 * department and "2" for a person.
 */
public class BPAP_L004_REC implements Parcelable {
    @SerializedName("APPRLINE_USER_SEQ_NO")
    public String apprlineUserSeqNo;
    /**
     * A string order value, so any numeric ordering of approvers needs it parsed first.
     */
    @SerializedName("APPR_ORD")
    public String apprOrd;
    @SerializedName("APPR_USER_GB")
    public String apprUserGb;
    @SerializedName("APPR_USER_ID")
    public String apprUserId;
    @SerializedName("APPR_USER_NM")
    public String apprUserNm;
    @SerializedName("APPR_USER_POS_NM")
    public String apprUserPosNm;
    @SerializedName("DEPT_CD")
    public String apprUserDeptCd;
    @SerializedName("DEPT_NM")
    public String apprUserDeptNm;
    @SerializedName("APPRLINE_KIND")
    public String apprLineKind;
    @SerializedName("APPRLINE_KIND_NM")
    public String approvalTypeName;
    /**
     * Like the other _YN fields, this is a text flag, not a boolean, and may be null when the key
     * is missing.
     */
    @SerializedName("MARK_YN")
    public String markYn;
    @SerializedName("CONDITIONAL_MARK_YN")
    public String conditionalMarkYn;
    @SerializedName("REQUIRED_YN")
    public String requiredYn;
    @SerializedName("POST_APPR_YN")
    public String postApprovalYn;
    @SerializedName("PAPER_SEQ_NO")
    public String paperSeqNo;
    /**
     * From here down, the JSON keys are the field names themselves, for example "companyId".
     */
    public String companyId;
    public String userId;
    public String lineId;
    public String seq;
    public String processCode;
    public String groupName;
    public String opinion;
    public String approvalStatus;
    public String userNo;
    public String approvalDate;
    public String approvalTime;
    /** May be removed from the line on the request screen. */
    public boolean deletable;
    /** Its approval type may be changed on the request screen. */
    public boolean editable;

    public BPAP_L004_REC() {
    }

    /**
     * Mirrors writeToParcel one value at a time, and any gap in the order corrupts every field
     * after it.
     */
    protected BPAP_L004_REC(Parcel in) {
        apprlineUserSeqNo = in.readString();
        apprOrd = in.readString();
        apprUserGb = in.readString();
        apprUserId = in.readString();
        apprUserNm = in.readString();
        apprUserPosNm = in.readString();
        apprUserDeptCd = in.readString();
        apprUserDeptNm = in.readString();
        apprLineKind = in.readString();
        approvalTypeName = in.readString();
        markYn = in.readString();
        conditionalMarkYn = in.readString();
        requiredYn = in.readString();
        postApprovalYn = in.readString();
        paperSeqNo = in.readString();
        companyId = in.readString();
        userId = in.readString();
        lineId = in.readString();
        seq = in.readString();
        processCode = in.readString();
        groupName = in.readString();
        opinion = in.readString();
        approvalStatus = in.readString();
        userNo = in.readString();
        approvalDate = in.readString();
        approvalTime = in.readString();
        // The two edit flags travel as bytes, and a non-zero byte means true.
        deletable = in.readByte() != 0;
        editable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apprlineUserSeqNo);
        dest.writeString(apprOrd);
        dest.writeString(apprUserGb);
        dest.writeString(apprUserId);
        dest.writeString(apprUserNm);
        dest.writeString(apprUserPosNm);
        dest.writeString(apprUserDeptCd);
        dest.writeString(apprUserDeptNm);
        dest.writeString(apprLineKind);
        dest.writeString(approvalTypeName);
        dest.writeString(markYn);
        dest.writeString(conditionalMarkYn);
        dest.writeString(requiredYn);
        dest.writeString(postApprovalYn);
        dest.writeString(paperSeqNo);
        dest.writeString(companyId);
        dest.writeString(userId);
        dest.writeString(lineId);
        dest.writeString(seq);
        dest.writeString(processCode);
        dest.writeString(groupName);
        dest.writeString(opinion);
        dest.writeString(approvalStatus);
        dest.writeString(userNo);
        dest.writeString(approvalDate);
        dest.writeString(approvalTime);
        // Writes 1 or 0 for each edit flag, and these two must stay after all 26 strings.
        dest.writeByte((byte) (deletable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android's unparcel hook. Every record it creates goes through the Parcel constructor above.
     */
    public static final Creator<BPAP_L004_REC> CREATOR = new Creator<BPAP_L004_REC>() {
        @Override
        public BPAP_L004_REC createFromParcel(Parcel in) {
            return new BPAP_L004_REC(in);
        }

        @Override
        public BPAP_L004_REC[] newArray(int size) {
            return new BPAP_L004_REC[size];
        }
    };
}
