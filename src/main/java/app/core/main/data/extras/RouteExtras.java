/*
 * Builds on RouteData's bundle. The inner RouteHolder reads and writes the map id under
 * BaseData.KEY_ROUTE_ID, so the sending and receiving screens share one key.
 */
package app.core.main.data.extras;

import android.app.Activity;
import android.content.Intent;

import app.form.state.BaseData;
import app.form.state.RouteData;

/**
 * Route extras passed between the transport receipt, route registration and route detail screens:
 * the map id (under ROUTE_ID) plus the TOTAL_DISTANCE_KM / ROUTE_INFO values read by getString.
 */
public class RouteExtras extends RouteData {

    public RouteHolder routeData = new RouteHolder();

    /**
     * A non-static inner class, so it reaches the enclosing instance's bundle and getString. Each
     * RouteExtras has exactly one holder.
     */
    public class RouteHolder {
        public String getMapId() {
            return RouteExtras.this.getString(BaseData.KEY_ROUTE_ID);
        }

        public void setMapId(String mapId) {
            RouteExtras.this.bundle.putString(BaseData.KEY_ROUTE_ID, mapId);
        }
    }

    public RouteExtras(Activity activity) {
        super(activity);
    }

    public RouteExtras(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
