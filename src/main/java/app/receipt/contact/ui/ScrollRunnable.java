/*
 * Each time it runs, scrolls the held horizontal scroll view all the way to its right end with
 * fullScroll(FOCUS_RIGHT).
 */
package app.receipt.contact.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class ScrollRunnable implements Runnable {
    public final HorizontalScrollView scrollView;


    public ScrollRunnable(ReceiptListContactActivity activity, HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
