/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import com.skt.Tmap.TMapView;

/**
 * Stand-in for the TMap SDK's tracking loop: while running, it keeps the map centred on the
 * view's current location, checking once a second. Dragging the map stops it.
 */
public class TrackingRunnable implements Runnable {
    public TMapView mapView;
    public Thread runningThread = null;
    public boolean stopped = true;

    public TrackingRunnable(TMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void run() {
        runningThread = Thread.currentThread();
        while (!stopped) {
            if (mapView.latitude != mapView.locationLatitude || mapView.longitude != mapView.locationLongitude) {
                mapView.moveCenterTo(mapView.locationLongitude, mapView.locationLatitude);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (runningThread == Thread.currentThread()) {
            runningThread = null;
        }
    }

    public void stop() {
        stopped = true;
        if (runningThread != null) {
            runningThread.interrupt();
        }
    }
}
