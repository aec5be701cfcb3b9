/*
 * Gson TypeToken that captures ArrayList<ApprovalItem> so JSON can be parsed into that list type;
 * the constructor ignores its host.
 */
package app.document.biztrip.receipt;

import app.approval.ApprovalItem;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class AttachedDocumentListTypeToken extends TypeToken<ArrayList<ApprovalItem>> {
    public AttachedDocumentListTypeToken(BizTripPickerHost host) {}
}
