/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Stand-in for the TMap SDK's label layer. Map labels come with the tile images, so this layer
 * only keeps its place in TMapView's draw order and paints nothing.
 */
public class LabelOverlay implements Overlay {

    @Override
    public void draw(Canvas canvas, RectF mapBounds, boolean shadow) {
    }
}
