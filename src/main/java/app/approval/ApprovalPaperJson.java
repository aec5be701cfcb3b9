/*
 * JSONObject whose one helper stores a sequence number string under the PAPER_SEQ_NO key.
 */
package app.approval;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalPaperJson extends JSONObject {

    public void setPaperSeqNo(String seq) throws JSONException {
        put("PAPER_SEQ_NO", seq);
    }
}
