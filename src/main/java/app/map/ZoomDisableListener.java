package app.map;

import app.poi.w;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class ZoomDisableListener implements TMapView.k {

    public ZoomDisableListener(MapManager mapManager) {
    }

    @Override
    public void a(float v, w latLon) {
        // Builds a log text and discards it, so the event has no effect.
        String message = "MainActivity onDisableScrollWithZoomLevelEvent " + v + " " + latLon.b + " " + latLon.a;
    }
}
