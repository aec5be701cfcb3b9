/*
 * Captures ArrayList of ApprovalItem as a Gson type, so JSON can be parsed into that list. The
 * activity parameter is unused.
 */
package app.approval.request;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import app.approval.ApprovalItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ApprovalLineTypeToken extends TypeToken<ArrayList<ApprovalItem>> {
    public ApprovalLineTypeToken(RequestApprovalActivity activity) {
        // Empty implementation
    }
}
