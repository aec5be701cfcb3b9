package app.map;

import app.poi.w;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class ZoomEnableListener implements TMapView.l {

    public ZoomEnableListener(MapManager mapManager) {
    }

    @Override
    public void a(float v, w latLon) {
        // Builds a log text and discards it; nothing is shown or stored.
        String message = "MainActivity onEnableScrollWithZoomLevelEvent " + v + " " + latLon.b + " " + latLon.a;
    }
}
