/*
 * Shows or hides the receipt list's filter layout when a visibility flag changes. In both cases it
 * then refreshes the summary text with the checked count and the total amount.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import b.h.l.f_2;
import common.handler.HandlerHelper;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ListVisibilityObserver implements Observer {
    public final ReceiptListActivity activity;

    public ListVisibilityObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The Boolean is unboxed, so a null value would throw; only true and false are handled.
        Boolean visible = (Boolean) value;
        if (visible) {
            // Acts only when the layout is GONE, so a repeated true value neither restarts the
            // fade-in nor reposts the delayed runnable.
            if (activity.filterLayout.getVisibility() == View.GONE) {
                activity.animatorHelper.hideCallback =
                        KeyboardUtil.createFadeInAnimator(activity.filterLayout);
                HandlerHelper.getHandler(activity.animatorHelper).postDelayed(new ReceiptListProgressRunnable(activity), 500);
                activity.filterLayout.setVisibility(View.VISIBLE);
                activity.binding.floatingButton.setEnabled(false);
                activity.appBar.setExpanded(false);
                activity.scrollView.setNestedScrollingEnabled(false);
            }
        } else {
            ReceiptListActivity.hideFilterLayout(activity);
        }
        // Both branches reach this line, so the summary reflects the view model's current
        // selection even when the layout state did not change.
        activity.binding.summaryText.setText(String.format(activity.getString(R.string.create_document_02),
                activity.viewModel.getCheckedCount(), f_2.k(String.valueOf(activity.viewModel.getTotalAmount()))));
    }
}
