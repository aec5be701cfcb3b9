/*
 * Shows a drawable through an image matrix and updates that matrix from touch gestures. fitToView
 * builds baseMatrix so the picture is centred and fully visible, and copies it into drawMatrix.
 * Pinch and double tap go through zoomBy, and one-finger drags go through onTouchEvent. Both then
 * call keepInBounds, which re-centres or clamps the picture and pushes drawMatrix to the view. A
 * new drawable, a size change or resetZoom returns the view to the fitted state at scale 1.
 */
package com.telvavia.bizplay.comm.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for photos: pinch to zoom (1x to 4x), drag to pan when zoomed, double tap to toggle
 * zoom; resetZoom() fits the whole picture again.
 */
public class TouchImageView extends AppCompatImageView {

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 4f;

    /**
     * The fitted matrix, with no zoom or pan applied.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * The matrix actually shown. Zoom and pan post their changes onto it, and fitToView overwrites
     * it.
     */
    public final Matrix drawMatrix = new Matrix();
    /**
     * The zoom relative to the fitted picture, kept between MIN_SCALE and MAX_SCALE.
     */
    public float currentScale = 1f;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * The last pointer position. Drag deltas are measured from here.
     */
    public float lastX;
    public float lastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The view uses setImageMatrix only in MATRIX scale mode, so fitting and zooming depend on
        // this.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous scale event, so each call
                // multiplies onto currentScale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap on a zoomed picture returns it to the fit. At 1x it zooms to 2x
                // around the tapped point.
                if (currentScale > MIN_SCALE) {
                    resetZoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Shows the whole picture, centred, at 1x. */
    public void resetZoom() {
        currentScale = 1f;
        fitToView();
    }

    public float getCurrentZoom() {
        return currentScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Any new picture starts fitted at 1x, dropping the previous zoom and pan.
        currentScale = 1f;
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize discards the zoom and refits.
        currentScale = 1f;
        fitToView();
    }

    private void fitToView() {
        // Called from the super constructor too, before the fields exist.
        if (baseMatrix == null) return;
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is fitted until the view has a size and the drawable has a positive intrinsic
        // size. Drawables without an intrinsic size report -1 and are skipped.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.reset();
        // CENTER scales uniformly and centres the picture. For example, a 2000x1000 picture in a
        // 1000x1000 area scales by 0.5 to 1000x500, with 250px above and below. The origin is the
        // content corner, because the view applies the padding offset itself.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        setImageMatrix(drawMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The requested scale is clamped to the allowed range. For example, at 3x a factor of 2
        // gives a target of 4, not 6.
        float target = Math.max(MIN_SCALE, Math.min(currentScale * factor, MAX_SCALE));
        // The factor is recomputed from the clamped target, so the matrix grows only by 4/3 in
        // that example. At 1x, a pinch-out factor of 0.8 becomes 1, which leaves the matrix
        // unchanged.
        factor = target / currentScale;
        currentScale = target;
        drawMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
    }

    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(r);
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0, dy = 0;
        // On each axis, a picture no wider than the view is centred. A wider one is shifted only
        // when an edge leaves a gap. For example, with a 1000px view and the picture at 50..1550,
        // dx is -50.
        if (r.width() <= vw) dx = (vw - r.width()) / 2 - r.left;
        else if (r.left > 0) dx = -r.left;
        else if (r.right < vw) dx = vw - r.right;
        // The vertical rule matches the horizontal one above, using the top and bottom edges.
        if (r.height() <= vh) dy = (vh - r.height()) / 2 - r.top;
        else if (r.top > 0) dy = -r.top;
        else if (r.bottom < vh) dy = vh - r.bottom;
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // While zoomed, the parent is asked not to intercept this gesture, so dragging
                // pans the picture. At 1x, the parent may take the drag.
                getParent().requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs one finger, no pinch in progress and a zoom above 1x. A drag on a
                // fitted picture moves nothing.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && currentScale > MIN_SCALE) {
                    drawMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInBounds();
                }
                // The position updates on every move, even when nothing pans, so the first drag
                // after a pinch does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag continues from a pointer that stays down: index 1 when pointer 0 lifts,
                // otherwise index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }
}
