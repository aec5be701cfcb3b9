/*
 * Forwards a tapped list position to the more activity, storing it in the activity's install field
 * before calling openApp with the same position.
 */
package app.ui.more;

import android.view.View;
import android.widget.AdapterView;

import com.telvavia.bizplay.ui.more.MoreActivity;

public class MoreItemClickListener implements AdapterView.OnItemClickListener {

    public final MoreActivity activity;

    public MoreItemClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.install = i;
        activity.openApp(i);
    }
}
