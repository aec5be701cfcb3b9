/*
 * Shows or collapses the search screen's body layout when a visibility flag changes. In both cases
 * it then rewrites the title with the checked count and the total amount.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import b.h.l.f_2;
import common.handler.HandlerHelper;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class SearchVisibilityObserver implements Observer {
    public final ReceiptSearchActivity activity;

    public SearchVisibilityObserver(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        if (visible) {
            // Acts only on a GONE body, so a repeated true leaves the layout, the posted runnable
            // and the stored hideCallback as they are.
            if (activity.bodyLayout.getVisibility() == View.GONE) {
                activity.delayedRunner.hideCallback =
                        KeyboardUtil.createFadeInAnimator(activity.bodyLayout);
                // The delay comes from activity.hideDelayMillis, unlike the list screen's fixed value.
                HandlerHelper.getHandler(activity.delayedRunner).postDelayed(new ReceiptSearchProgressRunnable(activity), activity.hideDelayMillis);
                activity.bodyLayout.setVisibility(View.VISIBLE);
                activity.searchBinding.addButton.setEnabled(false);
                activity.appBarLayout.setExpanded(false);
                activity.scrollView.setNestedScrollingEnabled(false);
            }
        } else {
            // A false value collapses the layout whatever its current state.
            ReceiptSearchActivity.collapseSearchLayout(activity);
        }
        // Both branches reach this line, so the title tracks the view model's count and total even
        // when nothing else changed.
        activity.searchBinding.titleText.setText(String.format(activity.getString(R.string.create_document_02),
                activity.receiptListViewModel.getCheckedCount(), f_2.k(String.valueOf(activity.receiptListViewModel.getTotalAmount()))));
    }
}
