/*
 * Runnable that hides the activity's overlay layout when run; because it changes a view, it must
 * run on the main thread.
 */
package app.card.mycard.ui;

import android.view.View;

import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public class HidePanelTask implements Runnable {
    public final MyCardActivity activity;

    public HidePanelTask(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.layoutOverlay.setVisibility(View.GONE);
    }
}
