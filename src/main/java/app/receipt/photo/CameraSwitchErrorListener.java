/*
 * Handles a failed camera switch by showing a fixed short toast on the camera activity. The
 * exception itself is neither shown nor logged.
 */
package app.receipt.photo;

import android.widget.Toast;

import c.e.a.a.h_2;

import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

/**
 * 카메라 전환 실패 시 에러 처리
 */
public class CameraSwitchErrorListener implements h_2.h_3 {
    public final CameraActivity activity;

    public CameraSwitchErrorListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        Toast.makeText(activity, "Switch Camera Failed. Does you device has a front camera?", Toast.LENGTH_SHORT).show();
    }
}
