package app.receipt.photo;

import android.graphics.Bitmap;

import c.e.a.a.h_2;

import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

/**
 * CameraView 리스너. 대상 CameraActivity 를 보관한다.
 */
public class CameraListener implements h_2.g_2 {
    public final CameraActivity activity;

    /**
     * The activity is held for tasks such as saving and preview.
     */
    public CameraListener(CameraActivity activity) {
        this.activity = activity;
    }

    /** A picture was taken: preview it at once, then rotate and save it (PhotoSaveTask). */
    @Override
    public void a(Bitmap bitmap, int rotationDegrees) {
        activity.runOnUiThread(new PhotoSaveTask(this, bitmap, rotationDegrees));
    }
}
