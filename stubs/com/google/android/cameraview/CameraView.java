// Stands in for com.google.android.cameraview.CameraView (CameraViewPlus, not served). The camera is a device
// part: this view has no camera behind it.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.a.a.h_2;

/**
 * A camera preview area without a camera: it keeps the listeners, and taking a picture or
 * switching cameras reports to them that no camera is available.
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

    public boolean isCameraOpened() {
        return false;
    }

    public void takePicture() {
        if (cameraErrorListener != null) {
            cameraErrorListener.a(new IllegalStateException("No camera is available."));
        }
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
