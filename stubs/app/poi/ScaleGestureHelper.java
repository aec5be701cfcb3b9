/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.skt.Tmap.TMapView;

import java.lang.reflect.Method;

/**
 * Stand-in for the TMap SDK's pinch-zoom state: TMapView reads the pointers through the
 * MotionEvent methods held here, keeps the pinch centre, start distance and scale in it and
 * reports the gesture to the listener (the view itself).
 */
public class ScaleGestureHelper {

    /** Receives pinch begin, change and end from TMapView.onTouchEvent. */
    public interface Listener {
        void onScaleBegin(float distance, PointF center);

        void onScale(float distance, float scale);

        void onScaleEnd(float distance, float scale);
    }

    public Listener listener;
    public boolean multiTouchSupported = false;
    public Method pointerCountMethod;
    public Method getXMethod;
    public Method getYMethod;
    public PointF center = new PointF();
    public float scale = 1;
    public float startDistance = 1;
    public boolean scaling = false;

    public ScaleGestureHelper(Context context, TMapView mapView) {
        this.listener = mapView;
        try {
            pointerCountMethod = MotionEvent.class.getMethod("getPointerCount");
            getXMethod = MotionEvent.class.getMethod("getX", int.class);
            getYMethod = MotionEvent.class.getMethod("getY", int.class);
            multiTouchSupported = true;
        } catch (NoSuchMethodException e) {
            multiTouchSupported = false;
        }
    }
}
