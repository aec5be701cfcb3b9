package trip.config;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one trip expense setting, its name, amount and operation code read from JSON, plus a
 * selected flag for the user's choice.
 */
public class TripConfigDetail implements Cloneable {

    //세부 설정명
    @SerializedName("DTL_CFG_NM")
    public String name;

    //출장경비 금액
    @SerializedName("DTL_CFG_AMT")
    public String amount;

    @SerializedName("OP_CD")
    public String opCode;

    public boolean selected; //사용자 선택 여부

    public void setSelected(boolean b) {
        selected = b;
    }

    /**
     * super.clone makes a shallow copy, and the fields are strings and a primitive, so a copy can
     * change its selected flag without touching the source.
     */
    @Override
    public TripConfigDetail clone() throws CloneNotSupportedException {
        return (TripConfigDetail) super.clone();
    }

}
