/*
 * Carries one route id string in a Bundle; setMapId and getMapId read and write the same ROUTE_ID
 * entry under other names.
 */
package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RouteData extends BaseData {
    public RouteAccessor accessor = new RouteAccessor();

    public class RouteAccessor {
        public RouteAccessor() {
        }

        public void setRouteId(String routeId) {
            RouteData.this.bundle.putString(BaseData.KEY_ROUTE_ID, routeId);
        }

        /** Map id of a transport/fuel receipt, under the route id key. */
        public void setMapId(String mapId) {
            setRouteId(mapId);
        }

        public String getMapId() {
            return getRouteId();
        }

        public String getRouteId() {
            // Returns "" when no id was set.
            return RouteData.this.getString(BaseData.KEY_ROUTE_ID);
        }
    }

    public RouteData(Context context) {
        super(context);
    }

    public RouteData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
