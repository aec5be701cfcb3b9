/*
 * Gson TypeToken that captures ArrayList<ApprovalItem> so a JSON array can be parsed into that
 * list type; the activity argument is ignored.
 */
package app.document.biztrip.receipt;

import app.approval.ApprovalItem;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class DocumentItemListTypeToken extends TypeToken<ArrayList<ApprovalItem>> {
    public DocumentItemListTypeToken(CreateBizTripDocumentActivity activity) {}
}
