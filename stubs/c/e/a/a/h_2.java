// Stands in for com.google.android.cameraview.CameraViewImpl (CameraViewPlus) under the shrunk name c.e.a.a.h_2.
package c.e.a.a;

import android.graphics.Bitmap;

/**
 * Holder of the camera view's listener interfaces under their shrunk names.
 */
public abstract class h_2 {

    /** OnPictureTakenListener: a(bitmap, rotationDegrees) = onPictureTaken. */
    public interface g_2 {
        void a(Bitmap bitmap, int rotationDegrees);
    }

    /** OnFocusLockedListener: a() = onFocusLocked (the shutter moment). */
    public interface d_2 {
        void a();
    }

    /** OnTurnCameraFailListener: a(e) = onTurnCameraFail. */
    public interface h_3 {
        void a(Exception e);
    }

    /** OnCameraErrorListener: a(e) = onCameraError. */
    public interface c_2 {
        void a(Exception e);
    }
}
