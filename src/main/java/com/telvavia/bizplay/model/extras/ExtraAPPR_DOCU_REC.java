/*
 * Carries one approval attachment document between screens. Every string field starts as an empty
 * string, so reads after the no-argument constructor get no nulls. The parcel layout is ten values
 * in a fixed order: five strings, the checked flag as one byte, then four more strings. equals
 * treats two records as the same document when number and name match, so list lookups such as
 * contains or indexOf find a record whatever its checked state or file details.
 */
package com.telvavia.bizplay.model.extras;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 화면간 이동을 위한 결재 첨부 문서 정보
 */
public class ExtraAPPR_DOCU_REC implements Parcelable {
    public String basicDocuNo = "";//기본문서_번호
    public String basicDocuCont = "";//기본문서내용
    public String basicDocuName = "";//기본_문서_명
    public String addnFileUrl = "";//추가파일URL
    public String addnKind = "";//추가종류
    public boolean checked;//선택 플래그(체크);
    /**
     * 결재시퀀스번호
     */
    public String apprSeqNo = "";
    /**
     * 파일사이즈
     */
    public String fileSize = "";
    /**
     * 파일식별 ID
     */
    public String fileIdntId = "";
    /**
     * 양식 순번 (form sequence of a document picked from the list)
     */
    public String formSeqNo = "";


    public ExtraAPPR_DOCU_REC(Parcel in) {
        basicDocuNo = in.readString();
        basicDocuCont = in.readString();
        basicDocuName = in.readString();
        addnFileUrl = in.readString();
        addnKind = in.readString();
        // The flag travels as one byte, and any non-zero value reads back as true.
        checked = (in.readByte() != 0);
        apprSeqNo = in.readString();
        fileSize = in.readString();
        fileIdntId = in.readString();
        // formSeqNo is read last, matching its position at the end of writeToParcel.
        formSeqNo = in.readString();
    }

    public ExtraAPPR_DOCU_REC() {

    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ExtraAPPR_DOCU_REC(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ExtraAPPR_DOCU_REC[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Only basicDocuNo and basicDocuName are compared. For example, two records with the same
        // number and name are equal even when one is checked and the other is not.
        ExtraAPPR_DOCU_REC extraAPPR_docu_rec = (ExtraAPPR_DOCU_REC) obj;
        return this.basicDocuNo.equals(extraAPPR_docu_rec.basicDocuNo) &&
                this.basicDocuName.equals(extraAPPR_docu_rec.basicDocuName);
    }

    @Override
    public String toString() {
        return "ExtraAPPR_DOCU_REC{" +
                "BASIC_DOCU_NO='" + basicDocuNo + '\'' +
                ", BASIC_DOCU_CONT='" + basicDocuCont + '\'' +
                ", BASIC_DOCU_NM='" + basicDocuName + '\'' +
                ", ADDN_FILE_URL='" + addnFileUrl + '\'' +
                ", ADDN_KIND='" + addnKind + '\'' +
                ", mCheck=" + checked +
                ", APPR_SEQ_NO='" + apprSeqNo + '\'' +
                ", FILE_SIZE='" + fileSize + '\'' +
                ", FILE_IDNT_ID='" + fileIdntId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(basicDocuNo);
        dest.writeString(basicDocuCont);
        dest.writeString(basicDocuName);
        dest.writeString(addnFileUrl);
        dest.writeString(addnKind);
        // Written as 1 or 0 to pair with the single byte read in the Parcel constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(apprSeqNo);
        dest.writeString(fileSize);
        dest.writeString(fileIdntId);
        dest.writeString(formSeqNo);
    }
}
