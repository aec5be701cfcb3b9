/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.skt.Tmap.TMapView;

/**
 * Stand-in for the TMap SDK's overlay marker with a callout: an icon at a map position that
 * TMapView hit-tests on tap; tapping it toggles its callout.
 */
public class CalloutItem extends BaseOverlay {
    public String id;
    public Bitmap icon;
    /** Anchor as a fraction of the icon size; 0 means the icon centre. */
    public float anchorX = 0;
    public float anchorY = 0;
    public boolean calloutVisible = false;
    /** Screen area of the callout while it is shown, else null. */
    public Rect calloutRect;
    public LatLon position;

    public LatLon getPosition() {
        return position;
    }

    @Override
    public void draw(Canvas canvas, TMapView mapView) {
        if (icon == null || position == null) {
            return;
        }
        // The canvas is already rotated with the map, so the unrotated screen point is used.
        int x = mapView.toScreenX(position.lon, position.lat);
        int y = mapView.geoToScreenY(position.lon, position.lat);
        float dx = anchorX == 0 ? icon.getWidth() / 2f : anchorX * icon.getWidth();
        float dy = anchorY == 0 ? icon.getHeight() / 2f : anchorY * icon.getHeight();
        canvas.drawBitmap(icon, x - dx, y - dy, null);
    }

    @Override
    public void onTap() {
        calloutVisible = !calloutVisible;
    }
}
