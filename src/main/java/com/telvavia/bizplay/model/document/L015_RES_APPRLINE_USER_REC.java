/*
 * Describes one approver inside an approval line: line order, approver type, user, position,
 * department and line kind, each filled by Gson from the key in its SerializedName annotation.
 * toString prints every field with an upper-case label for logging.
 */
package com.telvavia.bizplay.model.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class L015_RES_APPRLINE_USER_REC implements Parcelable {
    @SerializedName("APPRLINE_NM")
    public String apprLineName;
    /**
     * 결재선 순번
     */
    @SerializedName("APPR_ORD")
    public String apprOrder;
    /**
     * 결재자 구분
     */
    @SerializedName("APPR_USER_GB")
    public String apprUserGb;
    /**
     * 사용자 ID
     */
    @SerializedName("APPR_USER_ID")
    public String apprUserId;
    /**
     * 사용자 명
     */
    @SerializedName("APPR_USER_NM")
    public String apprUserName;
    /**
     * 직위
     */
    @SerializedName("APPR_USER_POS_NM")
    public String apprUserPosName;
    /**
     * 부서 코드
     */
    @SerializedName("DEPT_CD")
    public String deptCode;
    /**
     * 부서 명
     */
    @SerializedName("DEPT_NM")
    public String deptName;
    /**
     * 결재선 구분
     */
    @SerializedName("APPRLINE_KIND")
    public String apprLineKind;
    /**
     * 결재선종류명
     */
    @SerializedName("APPRLINE_KIND_NM")
    public String apprLineKindName;

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "L015_RES_APPRLINE_USER_REC{" +
                "APPRLINE_USER_SEQ_NO='" + apprLineName + '\'' +
                ", APPR_ORD='" + apprOrder + '\'' +
                ", APPR_USER_GB='" + apprUserGb + '\'' +
                ", APPR_USER_ID='" + apprUserId + '\'' +
                ", APPR_USER_NM='" + apprUserName + '\'' +
                ", APPR_USER_POS_NM='" + apprUserPosName + '\'' +
                ", DEPT_CD='" + deptCode + '\'' +
                ", DEPT_NM='" + deptName + '\'' +
                ", APPRLINE_KIND='" + apprLineKind + '\'' +
                ", APPRLINE_KIND_NM='" + apprLineKindName + '\'' +
                '}';
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
