/*
 * Captures ArrayList of ExtraAPPR_DOCU_REC as a Gson type token, so a JSON array can be read into
 * that list. The activity is unused.
 */
package app.approval.request;

import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraApprovalDocTypeToken extends TypeToken<ArrayList<ExtraAPPR_DOCU_REC>> {
    public ExtraApprovalDocTypeToken(RequestApprovalActivity activity) {
        // Empty implementation
    }
}
