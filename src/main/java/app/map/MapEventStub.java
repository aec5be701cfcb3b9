/*
 * Answers the API-key result with onSuccess and onFail handlers that do nothing; the MapManager
 * argument is not kept.
 */
package app.map;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class MapEventStub implements ApiKeyResultListener {
    public MapEventStub(MapManager mapManager) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(String s) {
    }
}
