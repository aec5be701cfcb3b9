/*
 * Handles the answer to the delete-attachment prompt. On button 1 it removes the row's record from
 * attachedDocuments, drops the row view, and refreshes the count and the attachedFiles JSON; any
 * other button leaves everything unchanged.
 */
package com.telvavia.bizplay.ui.document.create_biztrip;

import app.comm.alert.DialogButtonListener;

import app.network.api.GsonUtil;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class DeleteConfirmCallback implements DialogButtonListener {
    public final DeleteDocClickListener clickListener;

    public DeleteConfirmCallback(DeleteDocClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN btn) {
        if (i == 1) {
            DeleteDocClickListener listener = this.clickListener;
            // Removes the record by object, taken from the row's display snapshot, so earlier
            // deletions do not shift which record this row removes.
            listener.activity.attachedDocuments.remove(listener.documents.get(listener.position));
            this.clickListener.activity.binding.mLayoutB.removeView(this.clickListener.rowView);

            clickListener.activity.updateDocumentCount(clickListener.activity.attachedDocuments.size());
            clickListener.activity.attachedFiles = GsonUtil.toJson(this.clickListener.activity.attachedDocuments);
        }
    }
}
