/*
 * Collects each emitted list into the activity's priceItems and applies the fuel price once a
 * route is selected.
 */
package app.receipt.transport;

import androidx.lifecycle.Observer;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import java.util.ArrayList;

public class RouteListObserver2 implements Observer {
    public final ReceiptTransportActivity activity;

    public RouteListObserver2(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList list = (ArrayList) o;
        // Appends rather than replaces, so every emission adds to whatever priceItems already
        // holds.
        this.activity.priceItems.addAll(list);
        if (ReceiptTransportActivity.isRouteSelected(this.activity)) {
            this.activity.applyFuelPrice();
        }
    }
}
