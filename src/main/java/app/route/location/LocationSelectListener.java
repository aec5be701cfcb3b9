/*
 * Handles a click on a result row's select area: it looks up the Marker at its position when
 * clicked and passes it to onLocationSelected.
 */
package app.route.location;

import android.view.View;

public class LocationSelectListener implements View.OnClickListener {
    public final int position;
    public final LocationAdapter adapter;

    public LocationSelectListener(LocationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onLocationSelected(adapter.locations.get(position));
    }
}
