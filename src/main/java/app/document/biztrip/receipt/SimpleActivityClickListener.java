package app.document.biztrip.receipt;

import android.view.View;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

/**
 * Minimal click listener that calls
 * {@link CreateBizTripDocumentActivity#setLoadingOverlayStatic} with
 * {@code false} and does nothing else.
 */
public class SimpleActivityClickListener implements View.OnClickListener
{
    // ---------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------

    public final CreateBizTripDocumentActivity activity;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    /**
     * Constructs the listener.
     *
     * @param activity host activity
     */
    public SimpleActivityClickListener(CreateBizTripDocumentActivity activity)
    {
        this.activity = activity;
    }

    // ---------------------------------------------------------------
    // View.OnClickListener
    // ---------------------------------------------------------------

    /**
     * Calls {@link CreateBizTripDocumentActivity#setLoadingOverlayStatic} with
     * {@code false}.  The {@code view} argument is intentionally ignored.
     *
     * @param view the clicked view (ignored)
     */
    @Override
    public void onClick(android.view.View view)
    {
        // Only the overlay is cleared; nothing else about the activity's state changes here.
        CreateBizTripDocumentActivity.setLoadingOverlayStatic(activity, false);
    }
}
