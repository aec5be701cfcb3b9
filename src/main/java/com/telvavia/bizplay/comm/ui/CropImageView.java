/*
 * Draws a movable, resizable crop frame over the image fitted in the view, and cuts the framed
 * part out of the source bitmap. The frame lives in view coordinates in cropRect. It is put back
 * over the image's drawn bounds whenever a drawable is set or the view's size changes, so it
 * starts inside the picture. A touch picks a drag mode on down, moves or resizes the frame within
 * the image bounds on each move, and clears the mode on up or cancel. getCroppedBitmap inverts the
 * image matrix to turn the frame into bitmap pixels.
 */
package com.telvavia.bizplay.comm.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with a crop frame over the picture: the area outside the frame is dimmed, the frame
 * is moved by dragging inside it and resized by dragging a corner. getCroppedBitmap() returns the
 * framed part of the image.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * When false, onDraw draws only the image and every touch goes to the ImageView as usual.
     */
    public boolean cropEnabled = true;
    /**
     * Frame in view coordinates, padding included; empty while there is no image to frame, which
     * turns off both drawing and dragging.
     */
    public final RectF cropRect = new RectF();
    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half the side of the square around each corner that counts as grabbing that corner.
     */
    public float touchSlop;
    /**
     * Smallest width and height that a corner drag may leave the frame.
     */
    public float minSize;
    /** 0 none, 1 move, 2-5 corners (top-left, top-right, bottom-right, bottom-left). */
    public int dragMode;
    /**
     * Previous touch point, so each move applies only the change since the last event.
     */
    public float lastX;
    public float lastY;

    /**
     * Each constructor calls init, so the paints and sizes are set whichever constructor inflation
     * uses.
     */
    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // getImageBounds and getCroppedBitmap both read the image matrix that this scale type
        // produces.
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));
        // dp converts density-independent units to pixels with the display metrics, so the grab
        // area and minimum size keep the same physical size on every screen.
        touchSlop = dp(24);
        minSize = dp(48);
    }

    public void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
        invalidate();
    }

    /** Where the image is drawn inside the view. */
    public RectF getImageBounds() {
        // The drawable's intrinsic size is mapped through the image matrix, then shifted by the
        // padding, because the matrix places the image inside the content area. For example, a
        // 2000x1000 bitmap fit at scale 0.5 into a 1000x1000 area maps to (0,250)-(1000,750), and
        // 16px padding moves it to (16,266)-(1016,766).
        RectF bounds = new RectF();
        Drawable d = getDrawable();
        if (d == null) return bounds;
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    /** A new size puts the frame back, once ImageView has refit the image matrix (after onSizeChanged). */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Compared before super.setFrame runs, because afterwards getWidth and getHeight already
        // report the new size. Only a real size change resets the frame, so simply moving the view
        // keeps the user's crop.
        boolean resized = r - l != getWidth() || b - t != getHeight();
        boolean changed = super.setFrame(l, t, r, b);
        if (resized) resetCropRect();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture gets a frame over its own bounds; the previous frame could lie outside it.
        resetCropRect();
    }

    /** Puts the frame over the whole image, inset a little. */
    public void resetCropRect() {
        // Called from the super constructor too, before the fields exist.
        if (cropRect == null) return;
        RectF image = getImageBounds();
        if (image.isEmpty()) {
            cropRect.setEmpty();
        } else {
            // The inset is 5% of the shorter side on every edge: an image drawn at 1000x600 gets a
            // 30px inset and a 940x540 frame.
            float inset = Math.min(image.width(), image.height()) * 0.05f;
            cropRect.set(image.left + inset, image.top + inset, image.right - inset, image.bottom - inset);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!cropEnabled || cropRect.isEmpty()) return;
        // Filling the whole view rectangle plus the frame rectangle with the even-odd rule paints
        // only the ring between them, so the framed part stays undimmed.
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropEnabled || cropRect.isEmpty()) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // The gesture is claimed only when the down lands on a corner or inside the frame;
                // otherwise the ImageView handles it, so its normal touch handling still works
                // outside the frame.
                return dragMode != 0 || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) break;
                // lastX and lastY follow the finger even when the clamped frame stops at an edge.
                moveFrame(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != 0) {
                    dragMode = 0;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private int hitTest(float x, float y) {
        // Corners are tested before the interior, so a touch near a corner resizes even though it
        // is also inside the frame. Where corners overlap on a small frame, the order decides
        // which corner wins.
        if (near(x, y, cropRect.left, cropRect.top)) return 2;
        if (near(x, y, cropRect.right, cropRect.top)) return 3;
        if (near(x, y, cropRect.right, cropRect.bottom)) return 4;
        if (near(x, y, cropRect.left, cropRect.bottom)) return 5;
        return cropRect.contains(x, y) ? 1 : 0;
    }

    private boolean near(float x, float y, float px, float py) {
        // The grab area is a square of touchSlop on each side of the point, not a circle.
        return Math.abs(x - px) <= touchSlop && Math.abs(y - py) <= touchSlop;
    }

    private void moveFrame(float dx, float dy) {
        RectF image = getImageBounds();
        // The change is worked out on a copy and written back in one step at the end.
        RectF r = new RectF(cropRect);
        switch (dragMode) {
            case 1:
                // A move keeps the frame's size and clamps the shift so the whole frame stays on
                // the image: with the frame 10px right of the image's left edge, a dx of -25
                // becomes -10.
                dx = Math.max(image.left - r.left, Math.min(dx, image.right - r.right));
                dy = Math.max(image.top - r.top, Math.min(dy, image.bottom - r.bottom));
                r.offset(dx, dy);
                break;
            case 2:
                // A corner drag clamps each moved edge between the image edge and the opposite
                // edge less minSize, so the frame can neither flip nor shrink below minSize.
                r.left = clamp(r.left + dx, image.left, r.right - minSize);
                r.top = clamp(r.top + dy, image.top, r.bottom - minSize);
                break;
            case 3:
                r.right = clamp(r.right + dx, r.left + minSize, image.right);
                r.top = clamp(r.top + dy, image.top, r.bottom - minSize);
                break;
            case 4:
                r.right = clamp(r.right + dx, r.left + minSize, image.right);
                r.bottom = clamp(r.bottom + dy, r.top + minSize, image.bottom);
                break;
            case 5:
                r.left = clamp(r.left + dx, image.left, r.right - minSize);
                r.bottom = clamp(r.bottom + dy, r.top + minSize, image.bottom);
                break;
        }
        cropRect.set(r);
    }

    private static float clamp(float v, float min, float max) {
        // min is applied last, so if max is below min the result is min.
        return Math.max(min, Math.min(v, max));
    }

    /** The framed part of the image at the image's own resolution, or null without a bitmap. */
    public Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        // Only a BitmapDrawable has a bitmap to cut; any other drawable gives null.
        if (!(d instanceof BitmapDrawable)) return null;
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        // With no frame, the source bitmap itself is returned.
        if (cropRect.isEmpty()) return source;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF inImage = new RectF(cropRect);
        // Padding is removed before the inverse mapping because getImageBounds added it on top of
        // the matrix.
        inImage.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(inImage);
        // Left and top are kept inside the bitmap, and width and height between 1 and what remains
        // from there, so float rounding never hands createBitmap bounds past an edge. For example,
        // on an 800px-wide source, a left of -0.4 becomes 0 and a width of 800.3 becomes 800.
        int left = (int) clamp(inImage.left, 0, source.getWidth() - 1);
        int top = (int) clamp(inImage.top, 0, source.getHeight() - 1);
        int width = (int) clamp(inImage.width(), 1, source.getWidth() - left);
        int height = (int) clamp(inImage.height(), 1, source.getHeight() - top);
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
