package app.document.biztrip.receipt;

import android.os.Handler;
import android.view.View;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

/**
 * Click listener that first calls {@code setLoadingOverlayStatic(false)} and
 * then posts a {@link android.os.Handler} runnable that runs
 * {@link CreateBizTripDocumentActivity#startApprovalStatic} after 150 ms.
 */
public class DelayedRefreshClickListener implements View.OnClickListener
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
    public DelayedRefreshClickListener(CreateBizTripDocumentActivity activity)
    {
        this.activity = activity;
    }

    // ---------------------------------------------------------------
    // View.OnClickListener
    // ---------------------------------------------------------------

    @Override
    public void onClick(android.view.View view)
    {
        // The overlay is cleared at once, before the delayed step, so the user sees it close
        // immediately.
        CreateBizTripDocumentActivity.setLoadingOverlayStatic(activity, false);

        // Delay 150 ms before running the follow-up step.
        new android.os.Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // This runs 150 ms after the click; the activity reference is kept until then,
                // even if the activity is finishing by that time.
                CreateBizTripDocumentActivity.startApprovalStatic(activity);
            }
        }, 150L);
    }
}
