/*
 * Scrolls a horizontal scroll view all the way to its right edge when run; the activity argument
 * is not kept and only the view is used.
 */
package app.receipt.detail.itemselect;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;

public class ScrollToEndRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    public ScrollToEndRunnable(ExpenseItemSelectionActivity activity, HorizontalScrollView view) {
        this.scrollView = view;
    }
    @Override public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
