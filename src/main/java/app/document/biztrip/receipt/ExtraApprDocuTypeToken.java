/*
 * Gson TypeToken that captures ArrayList<ExtraAPPR_DOCU_REC> so a JSON array can be parsed into
 * that list type; the activity argument is ignored.
 */
package app.document.biztrip.receipt;

import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class ExtraApprDocuTypeToken extends TypeToken<ArrayList<ExtraAPPR_DOCU_REC>> {
    public ExtraApprDocuTypeToken(CreateBizTripDocumentActivity activity) {}
}
