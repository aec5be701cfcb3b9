/*
 * Handles TMapView's enable-scroll zoom callback by building a text from the zoom level and the
 * point's lat and lon; a null point throws.
 */
package app.map;

import app.poi.LatLon;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class ZoomEnableListener implements TMapView.EnableScrollWithZoomLevelListener {

    public ZoomEnableListener(MapManager mapManager) {
    }

    @Override
    public void onScrollWithZoom(float v, LatLon latLon) {
        String message = "MainActivity onEnableScrollWithZoomLevelEvent " + v + " " + latLon.lat + " " + latLon.lon;
    }
}
