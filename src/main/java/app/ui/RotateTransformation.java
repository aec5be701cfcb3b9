package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 이미지 회전 처리를 위한 Transformation
 */
public class RotateTransformation extends BitmapTransformation {

    public float angle = 0;

    public RotateTransformation(float angle){
        this.angle = angle;
    }

    /**
     * Writes the class id and angle to the key, so cached results vary with angle.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("app.ui.RotateTransformation" + angle).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // Returns a new rotated bitmap at the source size, ignoring outWidth and outHeight;
        // filtering smooths the edges.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

}
