/*
 * Scrolls the given horizontal scroll view fully to its right edge when run. The activity argument
 * is not kept.
 */
package app.receipt.detail.employee;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;

public class ScrollToEndRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    public ScrollToEndRunnable(EmployeeSelectionActivity activity, HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
