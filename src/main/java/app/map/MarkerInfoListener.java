/*
 * Handles a callout's right-button click by building a text from the marker's markerId and title;
 * a null poi throws.
 */
package app.map;

import app.poi.Marker2;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class MarkerInfoListener implements TMapView.CalloutRightButtonClickListener {
    public MarkerInfoListener(MapManager mapManager) {
    }

    @Override
    public void onCalloutRightButton(Marker2 poi) {
        String message = "ID: " + poi.markerId + " Title " + poi.title;
    }
}
