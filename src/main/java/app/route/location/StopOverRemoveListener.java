/*
 * Handles a click on a stop-over's remove button: it reports only its position to
 * onStopOverRemoved, and the listener does the removal.
 */
package app.route.location;

import android.view.View;

public class StopOverRemoveListener implements View.OnClickListener {
    public final int position;
    public final StopOverAdapter adapter;

    public StopOverRemoveListener(StopOverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onStopOverRemoved(position);
    }
}
