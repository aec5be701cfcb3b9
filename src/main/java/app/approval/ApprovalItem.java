/*
 * Holds one item record that Gson fills from uppercase JSON keys such as ITNM and INPUT_TYPE, all
 * kept as unparsed strings, plus an employee list, and renders its scalar fields as text.
 */
package app.approval;

import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalItem{

    @SerializedName("INPUT_TYPE") public String inputType;
    @SerializedName("ITNM") public String itemName;
    @SerializedName("ITEM_SEQ_NO") public String itemSeqNo;
    @SerializedName("ESSENTIAL_YN") public String essentialYn;
    @SerializedName("INPUT_SECU_KIND") public String inputSecuKind;
    @SerializedName("USER_DEFINES") public String userDefines;
    @SerializedName("INPUT_TYPE_VALUE") public String inputTypeValue;

    /**
     * Without a SerializedName, Gson reads this list only from a key spelled exactly employees,
     * and leaves it null otherwise.
     */
    public ArrayList<BP_EMPL_REC> employees;

    @Override
    public String toString() {
        // Prints the seven annotated strings under the label L002_ITEM_REC and leaves out
        // employees; a null field prints as null, for example ITNM='null'.
        return "L002_ITEM_REC{" +
                "ITEM_SEQ_NO='" + itemSeqNo + '\'' +
                ", ITNM='" + itemName + '\'' +
                ", INPUT_TYPE='" + inputType + '\'' +
                ", ESSENTIAL_YN='" + essentialYn + '\'' +
                ", USER_DEFINES='" + userDefines + '\'' +
                ", INPUT_TYPE_VALUE='" + inputTypeValue + '\'' +
                ", INPUT_SECU_KIND='" + inputSecuKind + '\'' +
                '}';
    }
}
