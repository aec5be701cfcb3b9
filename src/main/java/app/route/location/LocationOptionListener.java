/*
 * Handles a click on a result row's option button: it looks up the Marker at its position when
 * clicked and passes it to onLocationAction.
 */
package app.route.location;

import android.view.View;

public class LocationOptionListener implements View.OnClickListener {
    public final int position;
    public final LocationAdapter adapter;

    public LocationOptionListener(LocationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onLocationAction(adapter.locations.get(position));
    }
}
