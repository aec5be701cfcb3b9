/*
 * Runnable that asks the activity's view model to reload the card list; the BPCD_MBL_L020 reply
 * then republishes cardListLiveData.
 */
package app.card.mycard.ui;

import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public class PagerRefreshTask implements Runnable {
    public final MyCardActivity.MyCardActivityRefresher refresher;

    public PagerRefreshTask(MyCardActivity.MyCardActivityRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        refresher.activity.viewModel.requestCardList();
    }
}
