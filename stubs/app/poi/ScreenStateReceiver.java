/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.skt.Tmap.TMapView;

/**
 * Stand-in for the TMap SDK's screen on/off receiver: while the screen is off the map view's
 * renderEnabled flag is set, which makes onDraw defer drawing until the screen is back on.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    public TMapView mapView;

    public ScreenStateReceiver(TMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mapView.renderEnabled = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        if (!mapView.renderEnabled) {
            mapView.postInvalidate();
        }
    }
}
