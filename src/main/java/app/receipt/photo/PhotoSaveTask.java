package app.receipt.photo;

import android.graphics.Bitmap;
import android.os.Handler;

import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

/**
 * 촬영된 이미지의 미리보기 표시 후 회전 처리 및 저장을 수행하는 태스크
 */
public class PhotoSaveTask implements Runnable {
    public final CameraListener holder;
    public final Bitmap bitmap;
    public final int rotation;

    public PhotoSaveTask(CameraListener holder, Bitmap bitmap, int rotation) {
        this.holder = holder;
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        // Show preview immediately
        CameraActivity.showCapturedPreview(holder.activity, bitmap, rotation);

        // Rotate and save after 1.5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraActivity.rotateAndSaveStatic(holder.activity, bitmap, rotation);
            }
        }, 1500);
    }
}
