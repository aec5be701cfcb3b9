/*
 * A JSONObject subtype that adds no fields or behavior of its own.
 */
package core.app.client.model.receipt.etc;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_C001 sent by the biz-trip receipt screen (STR_DT, END_DT, INS_REC of
 * per-diem records); filled through the inherited put methods.
 */
public class EtcRegisterRequestJson extends JSONObject {
    public EtcRegisterRequestJson() {
    }
}
