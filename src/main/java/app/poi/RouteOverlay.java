/*
 * Draws one route from a RouteStyle onto a TMapView canvas: the centre line as a path, then
 * waypoint, start and end icons loaded from assets. setMapView must be called before draw, because
 * it creates the paint and loads the icons through this overlay's context. The visible flag
 * chooses between icons drawn on a canvas rotated with the map and icons drawn upright; the line
 * itself always uses unrotated screen coordinates.
 */
package app.poi;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.skt.Tmap.TMapView;

import java.io.InputStream;

public class RouteOverlay implements Overlay {

    public RouteStyle style = new RouteStyle();
    public boolean visible = true;

    public TMapView mapView;
    public DisplayMetrics metrics;
    public Context context = null;
    public Paint paint = null;
    public Bitmap startIcon;
    public Bitmap endIcon;
    public Bitmap passIcon;


    public RouteOverlay(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, RectF bounds, boolean isDraw) {
        // Locking on style lets code that edits its points and colours under the same monitor
        // avoid changing them mid-draw.
        synchronized( style ) {
            paint.setColor(style.color);
            paint.setAlpha(style.alpha);
            paint.setStrokeWidth(style.strokeWidth);
            paint.setPathEffect(style.dashEffect);
            Path path = new Path();

            float x;
            float y;

            for (int i = 0; i < style.points.size(); i++) {
                // Line points use screen coordinates with lon passed first, the argument order
                // that toScreenX and geoToScreenY take here.
                x = mapView.toScreenX(style.points.get(i).lon, style.points.get(i).lat);
                y = mapView.geoToScreenY(style.points.get(i).lon, style.points.get(i).lat);

                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
            // An empty route draws an empty path and stops here, which also keeps the start and
            // end lookups from indexing an empty list.
            if (style.points.size() <= 0) return;

            if (this.visible) {

                // A null icon, such as one whose asset failed to load, skips that icon type
                // entirely.
                if (passIcon != null) {
                    // 경유지 그리기
                    int numPass = style.passPoints.size();
                    // Icons are drawn in the order waypoints, start, end, so the end icon lands on
                    // top where they overlap.
                    for (int i = 0; i < numPass; i++) {

                        //역방향 적용
                        x = mapView.geoToPixelX(style.passPoints.get(i).lat, style.passPoints.get(i).lon);
                        y = mapView.geoToPixelY(style.passPoints.get(i).lat, style.passPoints.get(i).lon);

                        //회전각도 적용
                        canvas.save();
                        canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());  // 지도가 회전될 경우 캔버스 회전
                        // Translating by half the width and the full height puts the icon's
                        // bottom-centre on the point.
                        canvas.translate(x - passIcon.getWidth() / 2, y - passIcon.getHeight());
                        canvas.drawBitmap(passIcon, 0, 0, null);
                        canvas.restore();

                    }
                }

                if (startIcon != null) {
                    //역방향 적용
                    x = mapView.geoToPixelX(style.points.get(0).lat, style.points.get(0).lon);
                    y = mapView.geoToPixelY(style.points.get(0).lat, style.points.get(0).lon);

                    //회전각도 적용
                    canvas.save();
                    canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());  // 지도가 회전될 경우 캔버스 회전
                    canvas.translate(x - startIcon.getWidth() / 2, y - startIcon.getHeight());
                    canvas.drawBitmap(startIcon, 0, 0, null);
                    canvas.restore();
                }

                if (endIcon != null) {
                    //역방향 적용
                    x = mapView.geoToPixelX(style.points.get(style.points.size() - 1).lat, style.points.get(style.points.size() - 1).lon);
                    y = mapView.geoToPixelY(style.points.get(style.points.size() - 1).lat, style.points.get(style.points.size() - 1).lon);

                    //회전각도 적용
                    canvas.save();
                    canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());  // 지도가 회전될 경우 캔버스 회전
                    canvas.translate(x - endIcon.getWidth() / 2, y - endIcon.getHeight());
                    canvas.drawBitmap(endIcon, 0, 0, null);
                    canvas.restore();
                }
            } else {

                if (passIcon != null) {
                    // 경유지 그리기
                    int numPass = style.passPoints.size();
                    for (int i = 0; i < numPass; i++) {
                        //역방향 적용
                        x = mapView.geoToPixelX(style.passPoints.get(i).lat, style.passPoints.get(i).lon);
                        y = mapView.geoToPixelY(style.passPoints.get(i).lat, style.passPoints.get(i).lon);

                        canvas.drawBitmap(passIcon, x - passIcon.getWidth() / 2, y - passIcon.getHeight(), null);
                    }
                }


                if (startIcon != null) {
                    x = mapView.toScreenX(style.points.get(0).lon, style.points.get(0).lat);
                    y = mapView.geoToScreenY(style.points.get(0).lon, style.points.get(0).lat);

                    canvas.drawBitmap(startIcon, x - startIcon.getWidth() / 2, y - startIcon.getHeight(), null);
                }

                if (endIcon != null) {
                    x = mapView.toScreenX(style.points.get(style.points.size() - 1).lon, style.points.get(style.points.size() - 1).lat);
                    y = mapView.geoToScreenY(style.points.get(style.points.size() - 1).lon, style.points.get(style.points.size() - 1).lat);

                    canvas.drawBitmap(endIcon, x - endIcon.getWidth() / 2, y - endIcon.getHeight(), null);
                }
            }
        }
    }

    /**
     * Loads the asset assetPath + ".png" and scales it by density, so a 24×32 image at density 2.0
     * becomes 48×64. Any exception is swallowed; a missing asset or an undecodable stream fails
     * before scaling and returns null.
     */
    public final Bitmap loadIcon( String assetPath, float density ) {
        Bitmap icon = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(assetPath+".png", AssetManager.ACCESS_BUFFER);
            icon = BitmapFactory.decodeStream(is);
            icon = Bitmap.createScaledBitmap(icon, (int)(icon.getWidth()*density), (int)(icon.getHeight()*density), true);
        } catch(Exception e) {
        }
        return icon;
    }


    @Override
    public void setMapView(TMapView mv) {
        mapView = mv;
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)mv.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Icons are scaled by the display density so their on-screen size follows the screen's
        // density.
        float density = metrics.density;

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);

        startIcon = loadIcon("start", density);
        endIcon = loadIcon("end", density);
        passIcon = loadIcon("pass", density);
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
