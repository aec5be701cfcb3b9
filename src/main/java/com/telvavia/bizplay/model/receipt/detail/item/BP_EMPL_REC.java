/*
 * Holds one employee row, read by Gson through AfterReadAdapterFactory or rebuilt from a parcel;
 * in both cases afterRead then copies the JSON-named fields into the second names and builds the
 * subtitle. Only the JSON-named fields, subtitle and status travel in the parcel, and the second
 * names are recomputed on arrival. Before writing, writeToParcel copies department and employeeNo
 * back into empty JSON fields so values set on the client survive the trip. The list name falls
 * back from itemName to name to FLNM.
 */
package com.telvavia.bizplay.model.receipt.detail.item;

import android.os.Parcel;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory;

/**
 * One employee of BPCD_MBL_L007 (BP_EMPL_REC): number (itemNo, BP_EMPL_NO) and name (itemName),
 * employee number, user id, department, position, e-mail, phone and the bookmark flag
 * (usageFlag "0" = bookmarked). Some screens read the same values under other names
 * (dvsnName/department, jbclName, email, name, employeeNo); they are filled after reading.
 */
@JsonAdapter(AfterReadAdapterFactory.class)
public class BP_EMPL_REC extends ChildItem implements AfterReadAdapterFactory.AfterRead {
    @SerializedName("BP_EMPL_BK_GB")
    public String usageFlag = "1";
    @SerializedName("EMP_NO")
    public String empNo = "";
    @SerializedName("USER_ID")
    public String userId = "";
    @SerializedName("FLNM")
    public String flnm = "";
    @SerializedName("DVSN_NM")
    public String dvsnNm = "";
    @SerializedName("USER_DVSN_CD")
    public String userDvsnCd = "";
    @SerializedName("EML")
    public String eml = "";
    @SerializedName("EMPL_IDNT_ID")
    public String emplIdntId = "";
    @SerializedName("CLPH_NO")
    public String clphNo = "";
    @SerializedName("JBCL_NM")
    public String jbclNm = "";

    // Second names of the values above, and screen-only state.
    public transient String dvsnName = "";
    public transient String department = "";
    public transient String jbclName = "";
    public transient String email = "";
    public transient String employeeNo = "";
    /** Kept in JSON: the form hands its attendees to the picker as JSON records built by name. */
    public String name;
    public transient String status = "";
    /** Second line of the row: department and position. */
    public transient String subtitle = "";

    public BP_EMPL_REC() {
    }

    /**
     * Order must mirror writeToParcel: ChildItem fields, the ten JSON strings, subtitle, status.
     * name is not parcelled, and afterRead rebuilds it from itemName or FLNM.
     */
    public BP_EMPL_REC(Parcel in) {
        super.readFromParcel(in);
        usageFlag = in.readString();
        empNo = in.readString();
        userId = in.readString();
        flnm = in.readString();
        dvsnNm = in.readString();
        userDvsnCd = in.readString();
        eml = in.readString();
        emplIdntId = in.readString();
        clphNo = in.readString();
        jbclNm = in.readString();
        subtitle = in.readString();
        status = in.readString();
        afterRead();
    }

    @Override
    public void afterRead() {
        // A record built by name alone gets its itemName from it; an itemName already present,
        // even an empty one, is kept.
        if (itemName == null && name != null) itemName = name;
        // From here name equals the resolved list name, so both spellings read the same.
        name = getItemName();
        dvsnName = nz(dvsnNm);
        department = nz(dvsnNm);
        jbclName = nz(jbclNm);
        email = nz(eml);
        employeeNo = nz(empNo);
        // A subtitle already set, for example read back from a parcel, is kept. For dvsnNm "Sales"
        // and jbclNm "Manager" it becomes "Sales / Manager"; with either one empty the separator
        // is dropped, giving "Sales" or "Manager", and with both empty it is "".
        if (subtitle == null || subtitle.isEmpty()) {
            subtitle = nz(dvsnNm) + (nz(dvsnNm).isEmpty() || nz(jbclNm).isEmpty() ? "" : " / ") + nz(jbclNm);
        }
    }

    public static String nz(String value) {
        return value == null ? "" : value;
    }

    @Override
    public String getItemName() {
        // A non-empty itemName wins; otherwise name when it is non-null, even if it is "", then
        // FLNM. The result is never null.
        if (itemName == null || itemName.isEmpty()) {
            return name != null ? name : nz(flnm);
        }
        return itemName;
    }

    /** Full name for documents: FLNM when sent, else the list name. */
    public String getFullName() {
        // FLNM takes priority here, the reverse of getItemName, which prefers the list name.
        return flnm == null || flnm.isEmpty() ? getItemName() : flnm;
    }

    public String fullName() {
        return getFullName();
    }

    public String getEmployeeName() {
        return getItemName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values set through the second names (e.g. a record built on the client) are written
        // under the first ones.
        if ((dvsnNm == null || dvsnNm.isEmpty()) && department != null) dvsnNm = department;
        if ((empNo == null || empNo.isEmpty()) && employeeNo != null) empNo = employeeNo;
        // Fixes the resolved name into itemName so the receiving side's getItemName gives the same
        // result without name, which is not parcelled.
        itemName = getItemName();
        super.writeToParcel(dest, flags);
        dest.writeString(usageFlag);
        dest.writeString(empNo);
        dest.writeString(userId);
        dest.writeString(flnm);
        dest.writeString(dvsnNm);
        dest.writeString(userDvsnCd);
        dest.writeString(eml);
        dest.writeString(emplIdntId);
        dest.writeString(clphNo);
        dest.writeString(jbclNm);
        dest.writeString(subtitle);
        dest.writeString(status);
    }

    public static final Creator<BP_EMPL_REC> CREATOR = new Creator<BP_EMPL_REC>() {
        @Override
        public BP_EMPL_REC createFromParcel(Parcel in) {
            return new BP_EMPL_REC(in);
        }

        @Override
        public BP_EMPL_REC[] newArray(int size) {
            return new BP_EMPL_REC[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BP_EMPL_REC)) return false;
        BP_EMPL_REC other = (BP_EMPL_REC) obj;
        // Compares itemNo, with null taken as "", and the resolved list name, so two rows with the
        // same number but different names are not equal.
        return nz(itemNo).equals(nz(other.itemNo)) && getItemName().equals(other.getItemName());
    }

    @Override
    public int hashCode() {
        // Uses only itemNo, which equal records always share, so the hash stays consistent with
        // equals.
        return nz(itemNo).hashCode();
    }
}
