/*
 * Draws a list of point markers onto a TMapView canvas and finds which markers lie near a touched
 * screen point. setMapView must run first, because draw needs mapView and getMarkersAt reads the
 * display density that setMapView loads. Both draw and getMarkersAt lock the markers list, so code
 * that edits it should hold the same monitor.
 */
package app.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.skt.Tmap.TMapView;

import java.util.ArrayList;

public class MarkerOverlay implements Overlay {
    public ArrayList<Marker> markers = new ArrayList<>();
    public TMapView mapView = null;
    public DisplayMetrics metrics = null;

    public boolean visible = true;
    /**
     * Reused result list of getMarkersAt; each call clears it, so a caller that keeps the returned
     * list sees it overwritten by the next call.
     */
    public ArrayList<Marker> visibleMarkers = new ArrayList<>();

    public MarkerOverlay() {
    }

    @Override
    public void draw(Canvas canvas, RectF bounds, boolean isDraw) {
        synchronized (markers) {
            for( int i=0; i<markers.size(); i++ ) {

                Bitmap icon = markers.get(i).icon;

                if( icon == null ) {
                    icon = mapView.getDefaultIcon();
                }

                try {
                    // With visible set, pixel coordinates are drawn on a canvas rotated about the
                    // map centre by the map's rotation; otherwise screen coordinates are drawn
                    // upright.
                    if( visible ) {
                        int x = mapView.geoToPixelX(Double.parseDouble(markers.get(i).latitude), Double.parseDouble(markers.get(i).longitude));
                        int y = mapView.geoToPixelY(Double.parseDouble(markers.get(i).latitude), Double.parseDouble(markers.get(i).longitude));

                        canvas.save();
                        canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());  // 지도가 회전될 경우 캔버스 회전
                        // The offsets place the icon's bottom-centre on the point, so a 40×60 icon
                        // at (100, 200) is drawn from (80, 140).
                        canvas.translate(x-icon.getWidth()/2, y-icon.getHeight());
                        canvas.drawBitmap(icon, 0, 0, null);
                        canvas.restore();
                    }
                    else {
                        //회전 미적용 - 정방향 적용
                        int x = mapView.toScreenX(Double.parseDouble(markers.get(i).longitude), Double.parseDouble(markers.get(i).latitude));
                        int y = mapView.geoToScreenY(Double.parseDouble(markers.get(i).longitude), Double.parseDouble(markers.get(i).latitude));
                        canvas.drawBitmap(icon, x-icon.getWidth()/2, y-icon.getHeight(), null);
                    }
                } catch ( Exception e ) {}
            }
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    public ArrayList<Marker> getMarkersAt( PointF point ) {
        visibleMarkers.clear();
        synchronized( markers ) {
            if( markers.size() > 0 ) {
                // The search radius starts at 15 dp in pixels and shrinks to each hit's larger
                // axis distance, so later hits must be at least as close while earlier hits stay
                // in the list. With density 2 it starts at 30, a hit at (10, -20) cuts it to 20,
                // and a marker 25 px away then fails.
                float distance = 15*metrics.density;
                int x = (int)point.x;
                int y = (int)point.y;
                int mx = 0;
                int my = 0;
                int mindx = 0;
                int mindy = 0;
                for( int i=0; i<markers.size(); i++ ) {
                    //회전 적용
                    mx = mapView.geoToPixelX(Double.parseDouble(markers.get(i).latitude), Double.parseDouble(markers.get(i).longitude));
                    my = mapView.geoToPixelY(Double.parseDouble(markers.get(i).latitude), Double.parseDouble(markers.get(i).longitude));

                    mindx = mx-x;
                    if( Math.abs(mindx) > distance ) continue;
                    mindy = my-y;
                    if( Math.abs(mindy) > distance ) continue;

                    distance = Math.max(Math.abs(mindx), Math.abs(mindy));
                    visibleMarkers.add(markers.get(i));
                }
            }
        }
        return visibleMarkers;
    }

    @Override
    public void setMapView(TMapView mv) {
        mapView = mv;
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)mv.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
    }
}
