/*
 * Adds success and failure callbacks to the map library's key listener type, so one object
 * receives both outcomes.
 */
package app.map;

import com.skt.Tmap.TMapView;

/** Result of the map API key check started by TMapView.setSKTMapApiKey. */
public interface ApiKeyResultListener extends TMapView.ApiKeyListener {

    void onSuccess();

    void onFail(String message);
}
