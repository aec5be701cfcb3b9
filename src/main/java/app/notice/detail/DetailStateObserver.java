/*
 * Pushes each emitted value into the detail screen's binding as its item; because of the cast, any
 * emitted value that is not a Notice throws ClassCastException.
 */
package app.notice.detail;

import androidx.lifecycle.Observer;

import notice.list.Notice;

import com.telvavia.bizplay.ui.notice.detail.NoticeDetailActivity;

public class DetailStateObserver implements Observer {

    public final NoticeDetailActivity activity;

    public DetailStateObserver(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Notice n = (Notice) o;
        activity.binding.setItem(n);
    }
}
