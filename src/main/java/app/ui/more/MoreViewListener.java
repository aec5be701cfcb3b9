/*
 * Routes grid menu selections from the more view to the activity. Only index 0 is acted on, by
 * calling openContactUs. Every other index is ignored.
 */
package app.ui.more;

import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.gen_view.MoreView;

/**
 * MoreViewListener
 */
public class MoreViewListener implements MoreView.OnGridViewClickListener {

    public final MoreActivity activity;

    public MoreViewListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected(int index) {
        if(index == 0) activity.openContactUs();
    }
}
