/*
 * After a confirm dialog, removes an attached document from the activity's attachedDocs and its
 * row view from the attached layout.
 */
package app.document.create.handlers;

import android.app.Activity;
import android.view.View;

import app.comm.alert.DialogButtonListener;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.document.create.CreateDocumentActivity;

import java.util.ArrayList;

public class DocumentDeleteClickListener implements View.OnClickListener {
    public final CreateDocumentActivity activity;
    public final ArrayList list;
    public final int position;
    /**
     * Row view that was added to attachedLayout; it is the view removed on confirm.
     */
    public final View view;

    public DocumentDeleteClickListener(CreateDocumentActivity activity, ArrayList list, int position, View view) {
        this.activity = activity;
        this.list = list;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Activity context = activity;
        AlertDialogHolder.showConfirmDialog(context, "", context.getString(R.string.popup_20), activity.getString(R.string.alert_02), activity.getString(R.string.alert_18), new DialogButtonListener() {
            @Override
            public void onButtonClick(int button, DlgAlert.DIALOG_BTN type) {
                // Button 1 confirms. The element taken from list at the captured position is
                // removed from attachedDocs by object, dropping its first equal match even if the
                // indices of the two lists differ.
                if (button == 1) {
                    activity.attachedDocs.remove(list.get(position));
                    // The qualified field is needed because onClick's parameter shadows the view
                    // field.
                    activity.documentBinding.attachedLayout.removeView(DocumentDeleteClickListener.this.view);
                }
            }
        }, false);
    }
}
