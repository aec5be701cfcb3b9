/*
 * Reports camera errors by showing the exception's message as a short toast on the camera
 * activity.
 */
package app.receipt.photo;

import android.widget.Toast;

import c.e.a.a.h_2;

import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

/**
 * CameraView 에러 발생 시 토스트 메시지를 표시한다.
 */
public class CameraErrorListener implements h_2.c_2 {
    public final CameraActivity activity;

    public CameraErrorListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
