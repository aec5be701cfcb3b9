// Stands in for com.google.android.cameraview.CameraView (CameraViewPlus, not served). The camera is a device
// part: this view has no camera behind it; a picture taken is a frame it draws, as a sensor would give it.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.a.a.h_2;

/**
 * A camera preview area without a camera: it keeps the listeners; taking a picture while started
 * reports the shutter, then hands over a landscape sensor frame (a receipt on a desk) turned by
 * 90 degrees, as a phone held upright gives it. Switching cameras reports that there is no other.
 */
public class CameraView extends FrameLayout {
    public h_2.g_2 pictureTakenListener;
    public h_2.d_2 focusLockedListener;
    public h_2.h_3 turnCameraFailListener;
    public h_2.c_2 cameraErrorListener;
    public boolean started;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /**
     * Always false in this stub, even after start(); the library's view reports true while its
     * camera is open.
     */
    public boolean isCameraOpened() {
        return false;
    }

    public void takePicture() {
        if (!started) {
            if (cameraErrorListener != null) {
                cameraErrorListener.a(new IllegalStateException("The camera is not started."));
            }
            return;
        }
        if (focusLockedListener != null) {
            focusLockedListener.a();
        }
        post(() -> {
            if (pictureTakenListener != null) {
                pictureTakenListener.a(frame(), 90);
            }
        });
    }

    /** The sensor's frame: a desk with a receipt lying across it, printed lines on the receipt. */
    static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(120, 90, 60));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(240, 200, 1040, 760, paint);
        paint.setColor(Color.DKGRAY);
        for (int y = 260; y < 720; y += 60) {
            canvas.drawRect(300, y, y % 120 == 20 ? 980 : 760, y + 18, paint);
        }
        return bitmap;
    }

    public void switchCamera() {
        if (turnCameraFailListener != null) {
            turnCameraFailListener.a(new IllegalStateException("No camera is available."));
        }
    }

    public void setOnPictureTakenListener(h_2.g_2 listener) {
        pictureTakenListener = listener;
    }

    public void setOnFocusLockedListener(h_2.d_2 listener) {
        focusLockedListener = listener;
    }

    public void setOnTurnCameraFailListener(h_2.h_3 listener) {
        turnCameraFailListener = listener;
    }

    public void setOnCameraErrorListener(h_2.c_2 listener) {
        cameraErrorListener = listener;
    }
}
