/*
 * Click handler for an attachment row's delete icon. It keeps the activity, the displayed list,
 * the row index and the row view, and passes prompt strings and a DeleteConfirmCallback built from
 * itself to f_2.a, where the callback applies the removal.
 */
package com.telvavia.bizplay.ui.document.create_biztrip;

import android.app.Activity;
import android.view.View;

import b.h.l.f_2;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class DeleteDocClickListener implements View.OnClickListener {
    public final CreateBizTripDocumentActivity activity;
    /**
     * The display-order snapshot from showAttachedDocuments, not attachedDocuments; position
     * indexes into it.
     */
    public final ArrayList documents;
    public final int position;
    public final View rowView;

    public DeleteDocClickListener(CreateBizTripDocumentActivity activity, ArrayList documents, int position, View rowView) {
        this.activity = activity;
        this.documents = documents;
        this.position = position;
        this.rowView = rowView;
    }

    @Override
    public void onClick(View v) {

        Activity host = activity;
        f_2.a(host,
                "",
                host.getString(R.string.popup_20),
                activity.getString(R.string.alert_02),
                activity.getString(R.string.alert_18),
                new DeleteConfirmCallback(this), false);
    }
}
