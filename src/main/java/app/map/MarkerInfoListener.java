package app.map;

import app.poi.q;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class MarkerInfoListener implements TMapView.h_2 {
    public MarkerInfoListener(MapManager mapManager) {
    }

    @Override
    public void a(q poi) {
        // Builds id and title text and drops it, so a marker click does nothing visible.
        String message = "ID: " + poi.a + " Title " + poi.j;
    }
}
