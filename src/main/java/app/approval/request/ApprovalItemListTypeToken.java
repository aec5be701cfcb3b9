/*
 * Captures the generic type ArrayList of CardApprovalRecord for Gson, so a JSON array can be read
 * into that list. The activity argument is ignored.
 */
package app.approval.request;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import app.receipt.card.CardApprovalRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ApprovalItemListTypeToken extends TypeToken<ArrayList<CardApprovalRecord>> {
    public ApprovalItemListTypeToken(RequestApprovalActivity activity) {
        // Empty implementation
    }
}
