package app.map;

import app.poi.q;
import app.poi.t;
import app.poi.w;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

import java.util.ArrayList;

public class LongPressListener implements TMapView.m {

    public LongPressListener(MapManager mapManager) {
    }

    @Override
    public void a(ArrayList<q> arrayList, ArrayList<t> arrayList1, w latLon) {
        // Logs the POI count only as discarded text; arrayList must not be null.
        String message = "MainActivity onLongPressEvent " + arrayList.size();
    }
}
