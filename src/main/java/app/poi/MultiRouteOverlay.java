/*
 * Draws several routes, each a RouteStyle stored under a string key, as stroked paths on a
 * TMapView canvas. The LinkedHashMap keeps insertion order, so routes added later are painted over
 * earlier ones. setMapView must run before draw because it creates both paints.
 */
package app.poi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.skt.Tmap.TMapView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiRouteOverlay implements Overlay {

    public Map<String, RouteStyle> routes = new LinkedHashMap<>();

    public TMapView mapView = null;
    public DisplayMetrics metrics = null;
    public Paint linePaint = null;
    public Paint borderPaint = null;

    @Override
    public void draw(Canvas canvas, RectF bounds, boolean isDraw) {
        synchronized( routes ) {
            // The keys are copied so the loop indexes a fixed list while it holds the routes lock.
            ArrayList<String> keys = new ArrayList<>(routes.keySet());
            for( int k=0; k<keys.size(); k++ ) {
                linePaint.setColor(routes.get(keys.get(k)).color);
                linePaint.setAlpha(routes.get(keys.get(k)).alpha);
                linePaint.setStrokeWidth(routes.get(keys.get(k)).strokeWidth);
                linePaint.setPathEffect(routes.get(keys.get(k)).dashEffect);
                borderPaint.setColor(routes.get(keys.get(k)).passColor);
                borderPaint.setAlpha(routes.get(keys.get(k)).passAlpha);
                borderPaint.setStrokeWidth(routes.get(keys.get(k)).passStrokeWidth);
                borderPaint.setPathEffect(routes.get(keys.get(k)).passDashEffect);

                Path path = new Path();
                // Points become screen coordinates; the first starts the path and the rest join
                // it, so a route with no points yields an empty path.
                for( int i=0; i<routes.get(keys.get(k)).points.size(); i++ ) {
                    int x = mapView.toScreenX(routes.get(keys.get(k)).points.get(i).lon, routes.get(keys.get(k)).points.get(i).lat);
                    int y = mapView.geoToScreenY(routes.get(keys.get(k)).points.get(i).lon, routes.get(keys.get(k)).points.get(i).lat);
                    if( i == 0 ) path.moveTo(x, y);
                    else path.lineTo(x, y);
                }
                // The border paint is drawn first and the line over it, so with the default widths
                // of 10 and 7 the border shows 1.5 px on each side.
                canvas.drawPath(path, borderPaint);
                canvas.drawPath(path, linePaint);
            }
        }
    }

    @Override
    public void setMapView(TMapView mv) {
        mapView = mv;
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)mv.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
