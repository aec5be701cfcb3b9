/*
 * Handles TMapView's disable-scroll zoom callback by building a text from the zoom level and the
 * point's lat and lon; a null point throws.
 */
package app.map;

import app.poi.LatLon;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class ZoomDisableListener implements TMapView.DisableScrollWithZoomLevelListener {

    public ZoomDisableListener(MapManager mapManager) {
    }

    @Override
    public void onZoomLevelChange(float v, LatLon latLon) {
        String message = "MainActivity onDisableScrollWithZoomLevelEvent " + v + " " + latLon.lat + " " + latLon.lon;
    }
}
