/*
 * Describes one selectable transaction item read by Gson: its code, name, hint text, completion
 * flag and entry selection type, each kept as a string.
 */
package app.receipt.request.setting;

import com.google.gson.annotations.SerializedName;

public class ItemOption {
    @SerializedName("ITEM_CD")
    public String itemCode; // 항목 코드
    @SerializedName("ITEM_NM")
    public String itemName; // 항목코드명
    @SerializedName("ITEM_HINT")
    public String itemHint; // 항목 설명
    @SerializedName("CMPL_YN")
    public String completeYn;   // 완료여부
    @SerializedName("ENTR_SEL_GB")
    public String entrySelectType;  // 입력선택구분
}
