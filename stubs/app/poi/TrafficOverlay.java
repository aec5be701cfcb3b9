/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Stand-in for the TMap SDK's traffic layer. Traffic segments are added to the multi-route layer
 * (TMapView.addTrafficItem), so this layer only keeps its place in the draw order and paints
 * nothing.
 */
public class TrafficOverlay implements Overlay {

    @Override
    public void draw(Canvas canvas, RectF mapBounds, boolean shadow) {
    }
}
