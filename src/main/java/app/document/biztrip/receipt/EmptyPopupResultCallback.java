package app.document.biztrip.receipt;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

import java.util.ArrayList;

import app.network.api.GsonUtil;
import app.receipt.card.CardApprovalRecord;

/**
 * Observer for the view model's message stream.  When the
 * {@code "CREATE_DOC_EMPTY_POPUP"} message arrives, the activity finishes with
 * {@link android.app.Activity#RESULT_OK} and an intent that carries the current
 * receipt list as a JSON string.
 */
public class EmptyPopupResultCallback implements Observer
{
    // ---------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------

    public final CreateBizTripDocumentActivity activity;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    public EmptyPopupResultCallback(CreateBizTripDocumentActivity activity)
    {
        this.activity = activity;
    }

    // ---------------------------------------------------------------
    // Observer
    // ---------------------------------------------------------------

    @Override
    public void onChanged(Object msg)
    {
        // The cast means any non-String message on this stream would throw here; other strings are
        // ignored and the activity stays open.
        if ("CREATE_DOC_EMPTY_POPUP".equals((String) msg))
        {
            // Build the result intent with the receipt list as JSON.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("APPRLINE_SEQ_NO",  "Y");
            resultIntent.putExtra("ADD_MORE_RECEIPT", "N");

            // The list is read at the moment of the message, so whatever the live data holds now
            // is what the caller receives; a null value is passed to toJson as is.
            ArrayList<CardApprovalRecord> receiptList =
                    (ArrayList<CardApprovalRecord>)
                            activity.viewModel.getReceiptListLiveData().getValue();
            String receiptJson = GsonUtil.toJson(receiptList);
            resultIntent.putExtra("PRE_RECEIPT_LIST", receiptJson);

            // The result must be set before finish so the caller's onActivityResult sees RESULT_OK
            // and these extras.
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
