/*
 * Scrolls the given horizontal scroll view fully to its right end, and is meant to be posted so it
 * runs after layout.
 */
package app.receipt.detail.expenseacct;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class ScrollToEndRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    public ScrollToEndRunnable(ExpenseAcctSelectActivity activity, HorizontalScrollView view) {
        this.scrollView = view;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
