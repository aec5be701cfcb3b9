/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.skt.Tmap.TMapView;

/**
 * Stand-in for the TMap SDK's map layer type: a layer TMapView draws in z order on each frame
 * (markers, POIs, routes, traffic). The canvas arrives rotated by the map angle unless the layer
 * ignores rotation.
 */
public interface Overlay {

    void draw(Canvas canvas, RectF mapBounds, boolean shadow);

    /** Called by TMapView.addLayer; the default hands the view to setMapView. */
    default void attach(TMapView mapView) {
        setMapView(mapView);
    }

    default void setMapView(TMapView mapView) {
    }

    default boolean ignoresRotation() {
        return false;
    }

    default boolean isVisible() {
        return true;
    }

    default boolean isClickable() {
        return false;
    }
}
