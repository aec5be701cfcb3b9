/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.skt.Tmap.TMapView;

/**
 * Stand-in for the TMap SDK's current-location layer: draws the location icon (and, with
 * sightVisible, a translucent circle around it) at the view's location point.
 */
public class IconOverlay implements Overlay {
    public Bitmap icon = null;
    public boolean visible = false;
    public boolean sightVisible = false;
    public TMapView mapView;
    public Paint sightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconOverlay() {
        sightPaint.setColor(0x303D7BE0);
    }

    @Override
    public void setMapView(TMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void draw(Canvas canvas, RectF mapBounds, boolean shadow) {
        if (!visible || icon == null || mapView == null) {
            return;
        }
        int x = mapView.toScreenX(mapView.locationLongitude, mapView.locationLatitude);
        int y = mapView.geoToScreenY(mapView.locationLongitude, mapView.locationLatitude);
        if (sightVisible) {
            canvas.drawCircle(x, y, icon.getWidth() * 1.5f, sightPaint);
        }
        canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
    }
}
