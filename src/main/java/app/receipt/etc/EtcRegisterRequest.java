/*
 * The constructor adds nothing, so STR_DT, END_DT and INS_REC must each be put before the body is
 * sent.
 */
package app.receipt.etc;

import org.json.JSONObject;

/**
 * Request body of BPTR_MBL_C001 request (register a transport or fuel receipt: STR_DT, END_DT, INS_REC); filled through the inherited put methods.
 */
public class EtcRegisterRequest extends JSONObject {
    public EtcRegisterRequest() {
    }
}
