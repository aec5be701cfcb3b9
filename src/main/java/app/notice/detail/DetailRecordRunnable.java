/*
 * Wraps one notice record so that a detail request for it can run later, calling requestDetail on
 * the activity's viewModel with that record when run.
 */
package app.notice.detail;

import com.telvavia.bizplay.model.notice.L021_REC;
import com.telvavia.bizplay.ui.notice.detail.NoticeDetailActivity;

public class DetailRecordRunnable implements Runnable {

    public final NoticeDetailActivity activity;
    public final L021_REC rec;

    public DetailRecordRunnable(NoticeDetailActivity activity, L021_REC rec) {
        this.activity = activity;
        this.rec = rec;
    }

    @Override
    public void run() {
        activity.viewModel.requestDetail(rec);
    }
}
