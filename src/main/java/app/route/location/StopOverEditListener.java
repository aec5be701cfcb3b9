/*
 * Handles a click on a stop-over's address text: it reports its position and the id it was given,
 * held as address, to onStopOverAddressChanged.
 */
package app.route.location;

import android.view.View;

public class StopOverEditListener implements View.OnClickListener {
    public final int position;
    public final StopOverAdapter adapter;
    public final String address;

    public StopOverEditListener(StopOverAdapter adapter, int position, String address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onStopOverAddressChanged(position, address);
    }
}
