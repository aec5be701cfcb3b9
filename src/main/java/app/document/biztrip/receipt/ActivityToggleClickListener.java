package app.document.biztrip.receipt;

import android.view.View;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

/**
 * Click listener that calls {@link CreateBizTripDocumentActivity#setLoadingOverlayStatic}
 * with a hard-coded {@code false}.
 */
public class ActivityToggleClickListener implements View.OnClickListener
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
    public ActivityToggleClickListener(CreateBizTripDocumentActivity activity)
    {
        this.activity = activity;
    }

    // ---------------------------------------------------------------
    // View.OnClickListener
    // ---------------------------------------------------------------

    /**
     * Passes {@code false} to the activity; view is ignored.
     *
     * @param view the clicked view (ignored)
     */
    @Override
    public void onClick(android.view.View view)
    {
        // The view argument is not used, so the same listener instance can be shared across
        // several views.
        CreateBizTripDocumentActivity.setLoadingOverlayStatic(activity, false);
    }
}
