/*
 * Handles a click on one route row: it records the row's position as the selection and passes it
 * to the listener.
 */
package app.route.kilometer;

import android.view.View;

public class KilometerClickListener implements View.OnClickListener {
    public final int position;
    public final KilometerAdapter adapter;

    public KilometerClickListener(KilometerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        // Rebinds all rows so the previous selection loses its highlight.
        adapter.notifyDataSetChanged();
        adapter.listener.onItemSelected(position);
    }
}
