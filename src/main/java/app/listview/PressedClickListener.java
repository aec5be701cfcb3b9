/*
 * Runs the list view's clickRunnable after the platform's pressed-state duration instead of at
 * once; the clicked view is not used.
 */
package app.listview;

import android.view.View;
import android.view.ViewConfiguration;

import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;

public class PressedClickListener implements View.OnClickListener {

    public final FloatingGroupExpandableListView listView;

    public PressedClickListener(FloatingGroupExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        final long delay = ViewConfiguration.getPressedStateDuration();
        // Each click adds another post.
        listView.postDelayed(listView.clickRunnable, delay);
    }
}
