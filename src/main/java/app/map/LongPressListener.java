/*
 * Handles TMapView long presses by building a text line with the size of the first marker list;
 * the MapManager argument is not kept.
 */
package app.map;

import app.poi.Marker2;
import app.poi.Marker;
import app.poi.LatLon;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

import java.util.ArrayList;

public class LongPressListener implements TMapView.LongClickListener {

    public LongPressListener(MapManager mapManager) {
    }

    @Override
    public void onLongPressEvent(ArrayList<Marker2> arrayList, ArrayList<Marker> arrayList1, LatLon latLon) {
        String message = "MainActivity onLongPressEvent " + arrayList.size();
    }
}
