/*
 * Gson target holding ETC_REG_REC_JSON as a single string, so any JSON inside it needs a second
 * parse. Its toString uses the label C001_RES.
 */
package app.receipt.etc;

import com.google.gson.annotations.SerializedName;

public class EtcRegisterRecord {
    @SerializedName("ETC_REG_REC_JSON")
    public String etcRegRecJson;

    public EtcRegisterRecord() {
    }

    @Override
    public String toString() {
        return "C001_RES{" +
                "ETC_REG_REC_JSON='" + etcRegRecJson + '\'' +
                '}';
    }
}
