/*
 * Applies a newly emitted notice list to the list screen. The adapter takes the list and redraws,
 * and the screen shows either the RecyclerView or the container depending on whether any notices
 * came back.
 */
package app.notice.list;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.notice.L021_REC;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;

import java.util.ArrayList;

public class NoticeListObserver implements Observer {

    public final NoticeListActivity activity;

    public NoticeListObserver(NoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<L021_REC> notices = (ArrayList)o;

        NoticeListActivity.getAdapter(activity).items = notices;
        NoticeListActivity.getAdapter(activity).notifyDataSetChanged();
        // An empty list hides the RecyclerView and shows the container in its place.
        if(notices.size()>0)
        {
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.container.setVisibility(View.GONE);
        }
        else
        {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.container.setVisibility(View.VISIBLE);
        }

    }
}
