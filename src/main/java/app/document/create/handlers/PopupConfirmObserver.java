/*
 * Observes the empty-popup key. On CREATE_DOC_EMPTY_POPUP it finishes the activity with RESULT_OK
 * and an extra APPRLINE_SEQ_NO set to "Y"; other values are ignored.
 */
package app.document.create.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.document.create.CreateDocumentActivity;

public class PopupConfirmObserver implements Observer {
    public final CreateDocumentActivity activity;

    public PopupConfirmObserver(CreateDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        // Values must be non-null Strings, because both the cast and the string switch throw
        // otherwise.
        switch ((String)object) {
            case "CREATE_DOC_EMPTY_POPUP":
                Intent intent = new Intent();
                intent.putExtra("APPRLINE_SEQ_NO", "Y");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
        }
    }
}
